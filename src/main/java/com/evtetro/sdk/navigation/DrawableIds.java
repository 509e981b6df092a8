/*
 * Holds integer ids for drawable resources as public static final int fields, ordered by name,
 * with values rising in that same name order. Most fields get their value in the declaration. This
 * makes them compile-time constants: callers copy the value in when compiled, and they can serve
 * as switch case labels. The close-icon, maneuver and navigation fields are instead blank finals
 * filled in by the static initializer at the end of the class. Reading one of those reads the
 * field at run time and first runs class initialization. Those fields cannot be used as case
 * labels.
 */
package com.evtetro.sdk.navigation;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
  /**
   * Each initialized field here is a constant variable, so a class that reads it holds its own
   * copy of the number. After changing any value in this class, recompile every caller, or old
   * callers keep using the old number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;

  public static final int abc_action_bar_item_background_material = 2131230762;

  public static final int abc_btn_borderless_material = 2131230763;

  public static final int abc_btn_check_material = 2131230764;

  public static final int abc_btn_check_material_anim = 2131230765;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;

  public static final int abc_btn_colored_material = 2131230768;

  public static final int abc_btn_default_mtrl_shape = 2131230769;

  public static final int abc_btn_radio_material = 2131230770;

  public static final int abc_btn_radio_material_anim = 2131230771;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;

  public static final int abc_cab_background_internal_bg = 2131230776;

  public static final int abc_cab_background_top_material = 2131230777;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230778;

  public static final int abc_control_background_material = 2131230779;

  public static final int abc_dialog_material_background = 2131230780;

  public static final int abc_edit_text_material = 2131230781;

  public static final int abc_ic_ab_back_material = 2131230782;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;

  public static final int abc_ic_clear_material = 2131230784;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;

  public static final int abc_ic_go_search_api_material = 2131230786;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;

  public static final int abc_ic_menu_overflow_material = 2131230789;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;

  public static final int abc_ic_search_api_material = 2131230793;

  public static final int abc_ic_voice_search_api_material = 2131230794;

  public static final int abc_item_background_holo_dark = 2131230795;

  public static final int abc_item_background_holo_light = 2131230796;

  public static final int abc_list_divider_material = 2131230797;

  public static final int abc_list_divider_mtrl_alpha = 2131230798;

  public static final int abc_list_focused_holo = 2131230799;

  public static final int abc_list_longpressed_holo = 2131230800;

  public static final int abc_list_pressed_holo_dark = 2131230801;

  public static final int abc_list_pressed_holo_light = 2131230802;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230803;

  public static final int abc_list_selector_background_transition_holo_light = 2131230804;

  public static final int abc_list_selector_disabled_holo_dark = 2131230805;

  public static final int abc_list_selector_disabled_holo_light = 2131230806;

  public static final int abc_list_selector_holo_dark = 2131230807;

  public static final int abc_list_selector_holo_light = 2131230808;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;

  public static final int abc_popup_background_mtrl_mult = 2131230810;

  public static final int abc_ratingbar_indicator_material = 2131230811;

  public static final int abc_ratingbar_material = 2131230812;

  public static final int abc_ratingbar_small_material = 2131230813;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230818;

  public static final int abc_seekbar_thumb_material = 2131230819;

  public static final int abc_seekbar_tick_mark_material = 2131230820;

  public static final int abc_seekbar_track_material = 2131230821;

  public static final int abc_spinner_mtrl_am_alpha = 2131230822;

  public static final int abc_spinner_textfield_background_material = 2131230823;

  public static final int abc_star_black_48dp = 2131230824;

  public static final int abc_star_half_black_48dp = 2131230825;

  public static final int abc_switch_thumb_material = 2131230826;

  public static final int abc_switch_track_mtrl_alpha = 2131230827;

  public static final int abc_tab_indicator_material = 2131230828;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230829;

  public static final int abc_text_cursor_material = 2131230830;

  public static final int abc_text_select_handle_left_mtrl = 2131230831;

  public static final int abc_text_select_handle_middle_mtrl = 2131230832;

  public static final int abc_text_select_handle_right_mtrl = 2131230833;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230834;

  public static final int abc_textfield_default_mtrl_alpha = 2131230835;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;

  public static final int abc_textfield_search_material = 2131230838;

  /**
   * After this value the sequence skips one number: no field in this class holds the value between
   * abc_vector_test and avd_hide_password. Ids are not guaranteed to be contiguous, so code should
   * not compute one id by adding an offset to another.
   */
  public static final int abc_vector_test = 2131230839;

  public static final int avd_hide_password = 2131230841;

  public static final int avd_show_password = 2131230842;

  /**
   * A longer gap opens here, from 2131230842 to 2131230868. Field order still follows the names,
   * so the btn_ group sorts after avd_ and gets larger values.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230868;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230869;

  public static final int btn_checkbox_unchecked_mtrl = 2131230870;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230871;

  public static final int btn_radio_off_mtrl = 2131230872;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230873;

  public static final int btn_radio_on_mtrl = 2131230874;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230875;

  /**
   * The common_ fields pick up at 2131230878, two numbers above btn_radio_on_to_off_mtrl_animation
   * at 2131230875.
   */
  public static final int common_full_open_on_phone = 2131230878;

  public static final int common_google_signin_btn_icon_dark = 2131230879;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230880;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230881;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230882;

  public static final int common_google_signin_btn_icon_disabled = 2131230883;

  public static final int common_google_signin_btn_icon_light = 2131230884;

  public static final int common_google_signin_btn_icon_light_focused = 2131230885;

  public static final int common_google_signin_btn_icon_light_normal = 2131230886;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230887;

  public static final int common_google_signin_btn_text_dark = 2131230888;

  public static final int common_google_signin_btn_text_dark_focused = 2131230889;

  public static final int common_google_signin_btn_text_dark_normal = 2131230890;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230891;

  public static final int common_google_signin_btn_text_disabled = 2131230892;

  public static final int common_google_signin_btn_text_light = 2131230893;

  public static final int common_google_signin_btn_text_light_focused = 2131230894;

  public static final int common_google_signin_btn_text_light_normal = 2131230895;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230896;

  /**
   * The design_ fields run from 2131230897 to 2131230901, straight after the last common_ value,
   * 2131230896. The googleg_ fields then jump to 2131230909.
   */
  public static final int design_fab_background = 2131230897;

  public static final int design_ic_visibility = 2131230898;

  public static final int design_ic_visibility_off = 2131230899;

  public static final int design_password_eye = 2131230900;

  public static final int design_snackbar_background = 2131230901;

  public static final int googleg_disabled_color_18 = 2131230909;

  public static final int googleg_standard_color_18 = 2131230910;

  /**
   * The ic_ group starts here. It mixes initialized constants, such as this one, with blank finals
   * such as the next field.
   */
  public static final int ic_clock_black_24dp = 2131230965;

  /**
   * Blank final with no initializer. The static block gives it 2131230966, one above
   * ic_clock_black_24dp at 2131230965, so it keeps the name order. It is not a constant
   * expression, so it cannot be a switch case label.
   */
  public static final int ic_close_white_24dp;

  /**
   * ic_keyboard_black_24dp is set in its declaration. Its value, 2131230978, leaves a gap above
   * the 2131230966 given to ic_close_white_24dp.
   */
  public static final int ic_keyboard_black_24dp = 2131230978;

  /**
   * Starts a run of blank-final maneuver fields, all assigned in the static initializer. The run
   * goes from 2131230983 for ic_maneuver_arrive up to 2131231026 for ic_maneuver_turn_75_left,
   * each one more than the field before it. Code that maps maneuver types to these ids must use
   * if/else or a map rather than switch case labels, because these fields are not compile-time
   * constants.
   */
  public static final int ic_maneuver_arrive;

  public static final int ic_maneuver_arrive_left;

  public static final int ic_maneuver_arrive_right;

  public static final int ic_maneuver_depart;

  public static final int ic_maneuver_depart_left;

  public static final int ic_maneuver_depart_right;

  public static final int ic_maneuver_end_of_road_left;

  public static final int ic_maneuver_end_of_road_right;

  /**
   * ic_maneuver_fork (2131230991) sorts before its _left, _right, _slight_ and _straight variants
   * and comes first of them in the static block. The number order matches the name order here too.
   */
  public static final int ic_maneuver_fork;

  public static final int ic_maneuver_fork_left;

  public static final int ic_maneuver_fork_right;

  public static final int ic_maneuver_fork_slight_left;

  public static final int ic_maneuver_fork_slight_right;

  public static final int ic_maneuver_fork_straight;

  public static final int ic_maneuver_merge_left;

  public static final int ic_maneuver_merge_right;

  public static final int ic_maneuver_off_ramp_left;

  public static final int ic_maneuver_off_ramp_right;

  public static final int ic_maneuver_off_ramp_slight_left;

  public static final int ic_maneuver_off_ramp_slight_right;

  /**
   * Each roundabout direction from here on has a plain field and a field ending in
   * _left_driving_side, and the plain one always sorts first. For example,
   * ic_maneuver_roundabout_left is 2131231004 and ic_maneuver_roundabout_left_left_driving_side is
   * 2131231005.
   */
  public static final int ic_maneuver_roundabout;

  public static final int ic_maneuver_roundabout_left;

  public static final int ic_maneuver_roundabout_left_left_driving_side;

  public static final int ic_maneuver_roundabout_right;

  public static final int ic_maneuver_roundabout_right_left_driving_side;

  public static final int ic_maneuver_roundabout_sharp_left;

  public static final int ic_maneuver_roundabout_sharp_left_left_driving_side;

  public static final int ic_maneuver_roundabout_sharp_right;

  public static final int ic_maneuver_roundabout_sharp_right_left_driving_side;

  public static final int ic_maneuver_roundabout_slight_left;

  public static final int ic_maneuver_roundabout_slight_left_left_driving_side;

  public static final int ic_maneuver_roundabout_slight_right;

  public static final int ic_maneuver_roundabout_slight_right_left_driving_side;

  /**
   * ic_maneuver_roundabout_straight is 2131231016 and its _left_driving_side partner is
   * 2131231017. These are the last of the roundabout fields.
   */
  public static final int ic_maneuver_roundabout_straight;

  public static final int ic_maneuver_roundabout_straight_left_driving_side;

  /**
   * The turn fields keep the name order, not the numeric angle order. ic_maneuver_turn_0
   * (2131231018) is followed by turn_180 (2131231019) and only then by turn_30 (2131231021),
   * because "180" sorts before "30" as text. Only 180 has a _left_driving_side variant. Angles 30,
   * 45 and 75 have a _left variant instead.
   */
  public static final int ic_maneuver_turn_0;

  public static final int ic_maneuver_turn_180;

  public static final int ic_maneuver_turn_180_left_driving_side;

  public static final int ic_maneuver_turn_30;

  public static final int ic_maneuver_turn_30_left;

  public static final int ic_maneuver_turn_45;

  public static final int ic_maneuver_turn_45_left;

  public static final int ic_maneuver_turn_75;

  public static final int ic_maneuver_turn_75_left;

  /**
   * Initialized constants resume here. The ic_mtrl_ value 2131231027 is one above
   * ic_maneuver_turn_75_left, which was assigned in the static block. The numbers therefore run on
   * in sequence across both ways of assigning them.
   */
  public static final int ic_mtrl_checked_circle = 2131231027;

  public static final int ic_mtrl_chip_checked_black = 2131231028;

  public static final int ic_mtrl_chip_checked_circle = 2131231029;

  public static final int ic_mtrl_chip_close_circle = 2131231030;

  /**
   * Blank final set to 2131231033 in the static block. That leaves 2131231031 and 2131231032
   * unused between ic_mtrl_chip_close_circle (2131231030) and this field.
   */
  public static final int ic_navigation;

  /**
   * The ic_step_ fields sort by their names as text, not by the number in the name. ic_step_0 is
   * 2131231039, ic_step_1 is 2131231040 and ic_step_10 is 2131231041. ic_step_19 reaches
   * 2131231050, and only then does ic_step_2 follow at 2131231051. Arithmetic such as ic_step_0 +
   * n does not give the field for step n.
   */
  public static final int ic_step_0 = 2131231039;

  public static final int ic_step_1 = 2131231040;

  public static final int ic_step_10 = 2131231041;

  public static final int ic_step_11 = 2131231042;

  public static final int ic_step_12 = 2131231043;

  public static final int ic_step_13 = 2131231044;

  public static final int ic_step_14 = 2131231045;

  public static final int ic_step_15 = 2131231046;

  public static final int ic_step_16 = 2131231047;

  public static final int ic_step_17 = 2131231048;

  public static final int ic_step_18 = 2131231049;

  public static final int ic_step_19 = 2131231050;

  public static final int ic_step_2 = 2131231051;

  public static final int ic_step_20 = 2131231052;

  public static final int ic_step_21 = 2131231053;

  public static final int ic_step_22 = 2131231054;

  public static final int ic_step_23 = 2131231055;

  public static final int ic_step_24 = 2131231056;

  public static final int ic_step_25 = 2131231057;

  public static final int ic_step_3 = 2131231058;

  /**
   * The step numbers are not continuous. After ic_step_3 comes ic_step_36, and no fields exist for
   * 26 through 35, 38, 39 or 42 through 49. A lookup by step number has to handle values that have
   * no field.
   */
  public static final int ic_step_36 = 2131231059;

  public static final int ic_step_37 = 2131231060;

  public static final int ic_step_4 = 2131231061;

  public static final int ic_step_40 = 2131231062;

  public static final int ic_step_41 = 2131231063;

  public static final int ic_step_5 = 2131231064;

  /**
   * ic_step_50 through ic_step_59 are ten consecutive values, 2131231065 to 2131231074. ic_step_6
   * comes next at 2131231075, because of the text ordering.
   */
  public static final int ic_step_50 = 2131231065;

  public static final int ic_step_51 = 2131231066;

  public static final int ic_step_52 = 2131231067;

  public static final int ic_step_53 = 2131231068;

  public static final int ic_step_54 = 2131231069;

  public static final int ic_step_55 = 2131231070;

  public static final int ic_step_56 = 2131231071;

  public static final int ic_step_57 = 2131231072;

  public static final int ic_step_58 = 2131231073;

  public static final int ic_step_59 = 2131231074;

  public static final int ic_step_6 = 2131231075;

  public static final int ic_step_60 = 2131231076;

  public static final int ic_step_61 = 2131231077;

  public static final int ic_step_62 = 2131231078;

  public static final int ic_step_63 = 2131231079;

  public static final int ic_step_64 = 2131231080;

  public static final int ic_step_65 = 2131231081;

  public static final int ic_step_66 = 2131231082;

  public static final int ic_step_67 = 2131231083;

  public static final int ic_step_68 = 2131231084;

  public static final int ic_step_69 = 2131231085;

  public static final int ic_step_7 = 2131231086;

  public static final int ic_step_70 = 2131231087;

  public static final int ic_step_71 = 2131231088;

  public static final int ic_step_72 = 2131231089;

  public static final int ic_step_73 = 2131231090;

  public static final int ic_step_74 = 2131231091;

  public static final int ic_step_75 = 2131231092;

  /**
   * ic_step_8 at 2131231093 is the last ic_step_ field. No ic_step_9 is declared, and no ic_step_
   * name ends in 8 or 9 other than this one.
   */
  public static final int ic_step_8 = 2131231093;

  /**
   * The evtetro_maps_ fields form one unbroken run from 2131231106 to 2131231137. It starts 13
   * numbers above ic_step_8.
   */
  public static final int evtetro_maps_action_danger = 2131231106;

  public static final int evtetro_maps_action_normal = 2131231107;

  public static final int evtetro_maps_action_safe = 2131231108;

  public static final int evtetro_maps_arrow_down = 2131231109;

  public static final int evtetro_maps_bhuwan_logo_icon = 2131231110;

  public static final int evtetro_maps_compass_bg = 2131231111;

  public static final int evtetro_maps_compass_icon = 2131231112;

  public static final int evtetro_maps_danger = 2131231113;

  public static final int evtetro_maps_fab_corona = 2131231114;

  public static final int evtetro_maps_floor_layer_bg = 2131231115;

  public static final int evtetro_maps_info_bg_selector = 2131231116;

  public static final int evtetro_maps_info_icon_default = 2131231117;

  public static final int evtetro_maps_info_icon_selected = 2131231118;

  public static final int evtetro_maps_logo_icon = 2131231119;

  public static final int evtetro_maps_logo_icon_global = 2131231120;

  public static final int evtetro_maps_marker_icon_default = 2131231121;

  public static final int evtetro_maps_markerview_icon_default = 2131231122;

  /**
   * The mylocation fields keep the name order: the _bg_shape field (2131231123) comes before
   * _icon_bearing (2131231124) and _icon_default (2131231125).
   */
  public static final int evtetro_maps_mylocation_bg_shape = 2131231123;

  public static final int evtetro_maps_mylocation_icon_bearing = 2131231124;

  public static final int evtetro_maps_mylocation_icon_default = 2131231125;

  public static final int evtetro_maps_poi_eloc_grey = 2131231126;

  public static final int evtetro_maps_popup_window_transparent = 2131231127;

  public static final int evtetro_maps_rounded_corner = 2131231128;

  public static final int evtetro_maps_safe = 2131231129;

  public static final int evtetro_maps_safety = 2131231130;

  public static final int evtetro_maps_text_selector = 2131231131;

  /**
   * The user icon fields again follow the name order rather than any grouping: bearing, plain,
   * shadow, stale, puck and stroke are 2131231132 to 2131231137.
   */
  public static final int evtetro_maps_user_bearing_icon = 2131231132;

  public static final int evtetro_maps_user_icon = 2131231133;

  public static final int evtetro_maps_user_icon_shadow = 2131231134;

  public static final int evtetro_maps_user_icon_stale = 2131231135;

  public static final int evtetro_maps_user_puck_icon = 2131231136;

  public static final int evtetro_maps_user_stroke_icon = 2131231137;

  /**
   * The material_ fields continue straight on from the last evtetro_maps_ value, starting at
   * 2131231138.
   */
  public static final int material_cursor_drawable = 2131231138;

  public static final int material_ic_calendar_black_24dp = 2131231139;

  public static final int material_ic_clear_black_24dp = 2131231140;

  public static final int material_ic_edit_black_24dp = 2131231141;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231142;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231143;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231144;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231145;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231146;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231147;

  /**
   * The mtrl_ fields jump to 2131231174 and have holes of their own. mtrl_ic_error is 2131231182,
   * not one above mtrl_ic_cancel at 2131231178.
   */
  public static final int mtrl_dialog_background = 2131231174;

  public static final int mtrl_dropdown_arrow = 2131231175;

  public static final int mtrl_ic_arrow_drop_down = 2131231176;

  public static final int mtrl_ic_arrow_drop_up = 2131231177;

  public static final int mtrl_ic_cancel = 2131231178;

  public static final int mtrl_ic_error = 2131231182;

  public static final int mtrl_navigation_bar_item_background = 2131231184;

  public static final int mtrl_popupmenu_background = 2131231185;

  /**
   * mtrl_tabs_default_indicator (2131231199) and navigation_empty_icon (2131231200) are adjacent,
   * even though other mtrl_ values are missing in between.
   */
  public static final int mtrl_tabs_default_indicator = 2131231199;

  public static final int navigation_empty_icon = 2131231200;

  public static final int notification_action_background = 2131231201;

  public static final int notification_bg = 2131231202;

  public static final int notification_bg_low = 2131231203;

  public static final int notification_bg_low_normal = 2131231204;

  public static final int notification_bg_low_pressed = 2131231205;

  public static final int notification_bg_normal = 2131231206;

  public static final int notification_bg_normal_pressed = 2131231207;

  public static final int notification_icon_background = 2131231208;

  /**
   * notification_template_icon_bg is 2131231210, one above notification_icon_background at
   * 2131231208. No field here holds 2131231209.
   */
  public static final int notification_template_icon_bg = 2131231210;

  public static final int notification_template_icon_low_bg = 2131231211;

  public static final int notification_tile_bg = 2131231212;

  public static final int notify_panel_notification_icon_bg = 2131231213;

  /**
   * The last three fields jump to 2131231244 and above. tooltip_frame_dark (2131231246) and
   * tooltip_frame_light (2131231247) keep the name order.
   */
  public static final int test_level_drawable = 2131231244;

  public static final int tooltip_frame_dark = 2131231246;

  public static final int tooltip_frame_light = 2131231247;

  static {
    // The static initializer runs once, when the class is initialized. It must give each blank
    // final declared above exactly one value, or the class does not compile. The assignments
    // follow the same name order as the declarations.
    ic_close_white_24dp = 2131230966;
    ic_maneuver_arrive = 2131230983;
    ic_maneuver_arrive_left = 2131230984;
    ic_maneuver_arrive_right = 2131230985;
    ic_maneuver_depart = 2131230986;
    ic_maneuver_depart_left = 2131230987;
    ic_maneuver_depart_right = 2131230988;
    ic_maneuver_end_of_road_left = 2131230989;
    ic_maneuver_end_of_road_right = 2131230990;
    ic_maneuver_fork = 2131230991;
    ic_maneuver_fork_left = 2131230992;
    ic_maneuver_fork_right = 2131230993;
    ic_maneuver_fork_slight_left = 2131230994;
    ic_maneuver_fork_slight_right = 2131230995;
    ic_maneuver_fork_straight = 2131230996;
    ic_maneuver_merge_left = 2131230997;
    ic_maneuver_merge_right = 2131230998;
    ic_maneuver_off_ramp_left = 2131230999;
    ic_maneuver_off_ramp_right = 2131231000;
    ic_maneuver_off_ramp_slight_left = 2131231001;
    ic_maneuver_off_ramp_slight_right = 2131231002;
    // The plain roundabout id comes first in the block, and its left and right variants follow at
    // consecutive values. This matches the pairing described at the declarations.
    ic_maneuver_roundabout = 2131231003;
    ic_maneuver_roundabout_left = 2131231004;
    ic_maneuver_roundabout_left_left_driving_side = 2131231005;
    ic_maneuver_roundabout_right = 2131231006;
    ic_maneuver_roundabout_right_left_driving_side = 2131231007;
    ic_maneuver_roundabout_sharp_left = 2131231008;
    ic_maneuver_roundabout_sharp_left_left_driving_side = 2131231009;
    ic_maneuver_roundabout_sharp_right = 2131231010;
    ic_maneuver_roundabout_sharp_right_left_driving_side = 2131231011;
    ic_maneuver_roundabout_slight_left = 2131231012;
    ic_maneuver_roundabout_slight_left_left_driving_side = 2131231013;
    ic_maneuver_roundabout_slight_right = 2131231014;
    ic_maneuver_roundabout_slight_right_left_driving_side = 2131231015;
    ic_maneuver_roundabout_straight = 2131231016;
    ic_maneuver_roundabout_straight_left_driving_side = 2131231017;
    // The turn assignments continue the sequence from 2131231018 to 2131231026 in name order.
    // turn_180 is set right after turn_0 and before turn_30.
    ic_maneuver_turn_0 = 2131231018;
    ic_maneuver_turn_180 = 2131231019;
    ic_maneuver_turn_180_left_driving_side = 2131231020;
    ic_maneuver_turn_30 = 2131231021;
    ic_maneuver_turn_30_left = 2131231022;
    ic_maneuver_turn_45 = 2131231023;
    ic_maneuver_turn_45_left = 2131231024;
    ic_maneuver_turn_75 = 2131231025;
    ic_maneuver_turn_75_left = 2131231026;
    // ic_navigation is the last blank final assigned. Its value sits between the ic_mtrl_
    // constants and the first ic_step_ constant, which keeps the class's ids rising in name order.
    ic_navigation = 2131231033;
  }
}
