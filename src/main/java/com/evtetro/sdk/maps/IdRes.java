/*
 * Names int resource identifiers for views, tags and other resources so that code can pass them by
 * name; the class holds only these constants and has no behaviour. Values rise strictly down the
 * list. Most fields are compile-time constants, which Java copies into every class that reads
 * them, so changing one means recompiling those readers. Seven fields are blank finals set in the
 * static initializer instead. They are not constant variables, so readers load them at runtime,
 * and they cannot serve as switch case labels.
 */
package com.evtetro.sdk.maps;

public final class IdRes {
  public static final int accessibility_action_clickable_span = 2131296275;
  /**
   * The custom-action ids follow their names in string order, not numeric order, so _10 through
   * _19 come between _1 and _2, and each takes the next value. An id cannot be found by adding the
   * suffix to the value of _0: _2 is 12 above _0, while _10 is only 2 above it.
   */
  public static final int accessibility_custom_action_0 = 2131296276;
  public static final int accessibility_custom_action_1 = 2131296277;
  public static final int accessibility_custom_action_10 = 2131296278;
  public static final int accessibility_custom_action_11 = 2131296279;
  public static final int accessibility_custom_action_12 = 2131296280;
  public static final int accessibility_custom_action_13 = 2131296281;
  public static final int accessibility_custom_action_14 = 2131296282;
  public static final int accessibility_custom_action_15 = 2131296283;
  public static final int accessibility_custom_action_16 = 2131296284;
  public static final int accessibility_custom_action_17 = 2131296285;
  public static final int accessibility_custom_action_18 = 2131296286;
  public static final int accessibility_custom_action_19 = 2131296287;
  public static final int accessibility_custom_action_2 = 2131296288;
  public static final int accessibility_custom_action_20 = 2131296289;
  public static final int accessibility_custom_action_21 = 2131296290;
  public static final int accessibility_custom_action_22 = 2131296291;
  public static final int accessibility_custom_action_23 = 2131296292;
  public static final int accessibility_custom_action_24 = 2131296293;
  public static final int accessibility_custom_action_25 = 2131296294;
  public static final int accessibility_custom_action_26 = 2131296295;
  public static final int accessibility_custom_action_27 = 2131296296;
  public static final int accessibility_custom_action_28 = 2131296297;
  public static final int accessibility_custom_action_29 = 2131296298;
  public static final int accessibility_custom_action_3 = 2131296299;
  public static final int accessibility_custom_action_30 = 2131296300;
  public static final int accessibility_custom_action_31 = 2131296301;
  public static final int accessibility_custom_action_4 = 2131296302;
  public static final int accessibility_custom_action_5 = 2131296303;
  public static final int accessibility_custom_action_6 = 2131296304;
  public static final int accessibility_custom_action_7 = 2131296305;
  public static final int accessibility_custom_action_8 = 2131296306;
  public static final int accessibility_custom_action_9 = 2131296307;
  public static final int action_container = 2131296316;
  public static final int action_divider = 2131296318;
  public static final int action_image = 2131296319;
  public static final int action_text = 2131296325;
  public static final int actions = 2131296327;
  public static final int adjust_height = 2131296344;
  public static final int adjust_width = 2131296345;
  public static final int async = 2131296365;
  public static final int auto = 2131296366;
  public static final int blocking = 2131296384;
  public static final int bottom = 2131296385;
  public static final int chronometer = 2131296427;
  public static final int dark = 2131296462;
  public static final int description = 2131296479;
  public static final int dialog_button = 2131296487;
  public static final int end = 2131296533;
  /**
   * Declared without a value and assigned in the static block, like every field here that lacks an
   * initializer; its value still fits the rising order of its neighbours by name.
   */
  public static final int error_text_view;
  public static final int forever = 2131296573;
  public static final int icon = 2131296638;
  public static final int icon_group = 2131296639;
  public static final int icon_only = 2131296640;
  public static final int image = 2131296644;
  public static final int info = 2131296651;
  public static final int info_window_label = 2131296653;
  public static final int infowindow_description;
  public static final int infowindow_title;
  public static final int italic = 2131296661;
  public static final int layout_total_cases = 2131296673;
  public static final int layout_total_death = 2131296674;
  public static final int layout_total_recover = 2131296675;
  public static final int left = 2131296678;
  public static final int light = 2131296680;
  public static final int line1 = 2131296681;
  public static final int line3 = 2131296682;
  public static final int loading_map_text_view;
  public static final int map_loading_issue_layout;
  public static final int map_retry_button;
  public static final int none = 2131296801;
  public static final int normal = 2131296802;
  public static final int notification_background = 2131296803;
  public static final int notification_main_column = 2131296807;
  public static final int notification_main_column_container = 2131296808;
  public static final int remarks = 2131296879;
  public static final int right = 2131296889;
  public static final int right_icon = 2131296891;
  public static final int right_side = 2131296892;
  public static final int source = 2131296982;
  public static final int splash_view;
  public static final int standard = 2131297002;
  public static final int start = 2131297003;
  /**
   * The tag_ ids form one consecutive run, 2131297030 through 2131297042, with one value per name
   * in listed order.
   */
  public static final int tag_accessibility_actions = 2131297030;
  public static final int tag_accessibility_clickable_spans = 2131297031;
  public static final int tag_accessibility_heading = 2131297032;
  public static final int tag_accessibility_pane_title = 2131297033;
  public static final int tag_on_apply_window_listener = 2131297034;
  public static final int tag_on_receive_content_listener = 2131297035;
  public static final int tag_on_receive_content_mime_types = 2131297036;
  public static final int tag_screen_reader_focusable = 2131297037;
  public static final int tag_state_description = 2131297038;
  public static final int tag_transition_group = 2131297039;
  public static final int tag_unhandled_key_event_manager = 2131297040;
  public static final int tag_unhandled_key_listeners = 2131297041;
  public static final int tag_window_insets_animation_callback = 2131297042;
  public static final int text = 2131297045;
  public static final int text2 = 2131297046;
  public static final int textTitle = 2131297051;
  public static final int time = 2131297071;
  public static final int title = 2131297081;
  public static final int top = 2131297095;
  public static final int total_cases = 2131297101;
  public static final int total_death = 2131297102;
  public static final int total_recovered = 2131297104;
  public static final int txt_total_case = 2131297121;
  public static final int wide = 2131297145;
  
  static {
    // Runs once during class initialisation, before code elsewhere can read any of the seven blank
    // finals. Java requires each of them to be assigned exactly once, so dropping a line here or
    // adding a second assignment fails compilation.
    error_text_view = 2131296542;
    infowindow_description = 2131296654;
    infowindow_title = 2131296655;
    loading_map_text_view = 2131296689;
    map_loading_issue_layout = 2131296696;
    map_retry_button = 2131296697;
    splash_view = 2131296992;
  }
}
