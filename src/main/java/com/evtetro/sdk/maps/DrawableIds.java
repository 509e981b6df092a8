/*
 * Declares named int constants for drawables, grouped by name prefix in strictly ascending order
 * from 0x7f08009e to 0x7f0801ed; each value is distinct, and the 0x7f08 prefix keeps them apart
 * from the color and dimension constants.
 */
package com.evtetro.sdk.maps;

/**
 * Being compile-time constants, these are inlined into every reading class, so renumbering one
 * here leaves older compiled readers with the old value; they also work as switch case labels.
 */
public final class DrawableIds {

  /**
   * The first block runs consecutively from 0x7f08009e to 0x7f0800b0, nineteen entries, with icon
   * variants before text variants.
   */
  public static final int common_full_open_on_phone = 0x7f08009e;
  /**
   * Each button base entry is followed by its focused and normal states, and each normal state by
   * a matching background entry.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f08009f;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800a0;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800a1;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800a2;
  public static final int common_google_signin_btn_icon_disabled = 0x7f0800a3;
  public static final int common_google_signin_btn_icon_light = 0x7f0800a4;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800a5;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800a6;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800a7;
  public static final int common_google_signin_btn_text_dark = 0x7f0800a8;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800a9;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800aa;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800ab;
  public static final int common_google_signin_btn_text_disabled = 0x7f0800ac;
  public static final int common_google_signin_btn_text_light = 0x7f0800ad;
  public static final int common_google_signin_btn_text_light_focused = 0x7f0800ae;
  public static final int common_google_signin_btn_text_light_normal = 0x7f0800af;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800b0;
  /**
   * These two entries skip ahead to 0x7f0800bd and 0x7f0800be, leaving the values between them and
   * the block above undeclared here.
   */
  public static final int googleg_disabled_color_18 = 0x7f0800bd;
  public static final int googleg_standard_color_18 = 0x7f0800be;
  /**
   * The map-specific block starts at 0x7f080182 and runs without gaps to 0x7f0801a1, thirty-two
   * entries sorted by name.
   */
  public static final int evtetro_maps_action_danger = 0x7f080182;
  public static final int evtetro_maps_action_normal = 0x7f080183;
  public static final int evtetro_maps_action_safe = 0x7f080184;
  public static final int evtetro_maps_arrow_down = 0x7f080185;
  public static final int evtetro_maps_bhuwan_logo_icon = 0x7f080186;
  public static final int evtetro_maps_compass_bg = 0x7f080187;
  public static final int evtetro_maps_compass_icon = 0x7f080188;
  public static final int evtetro_maps_danger = 0x7f080189;
  public static final int evtetro_maps_fab_corona = 0x7f08018a;
  public static final int evtetro_maps_floor_layer_bg = 0x7f08018b;
  public static final int evtetro_maps_info_bg_selector = 0x7f08018c;
  public static final int evtetro_maps_info_icon_default = 0x7f08018d;
  public static final int evtetro_maps_info_icon_selected = 0x7f08018e;
  public static final int evtetro_maps_logo_icon = 0x7f08018f;
  public static final int evtetro_maps_logo_icon_global = 0x7f080190;
  public static final int evtetro_maps_marker_icon_default = 0x7f080191;
  public static final int evtetro_maps_markerview_icon_default = 0x7f080192;
  public static final int evtetro_maps_mylocation_bg_shape = 0x7f080193;
  public static final int evtetro_maps_mylocation_icon_bearing = 0x7f080194;
  public static final int evtetro_maps_mylocation_icon_default = 0x7f080195;
  public static final int evtetro_maps_poi_eloc_grey = 0x7f080196;
  public static final int evtetro_maps_popup_window_transparent = 0x7f080197;
  public static final int evtetro_maps_rounded_corner = 0x7f080198;
  public static final int evtetro_maps_safe = 0x7f080199;
  public static final int evtetro_maps_safety = 0x7f08019a;
  public static final int evtetro_maps_text_selector = 0x7f08019b;
  public static final int evtetro_maps_user_bearing_icon = 0x7f08019c;
  /**
   * Plain, shadow and stale user icon entries are adjacent, 0x7f08019d to 0x7f08019f.
   */
  public static final int evtetro_maps_user_icon = 0x7f08019d;
  public static final int evtetro_maps_user_icon_shadow = 0x7f08019e;
  public static final int evtetro_maps_user_icon_stale = 0x7f08019f;
  public static final int evtetro_maps_user_puck_icon = 0x7f0801a0;
  public static final int evtetro_maps_user_stroke_icon = 0x7f0801a1;
  /**
   * Notification entries resume at 0x7f0801e1, well past the end of the map block.
   */
  public static final int notification_action_background = 0x7f0801e1;
  public static final int notification_bg = 0x7f0801e2;
  public static final int notification_bg_low = 0x7f0801e3;
  public static final int notification_bg_low_normal = 0x7f0801e4;
  public static final int notification_bg_low_pressed = 0x7f0801e5;
  public static final int notification_bg_normal = 0x7f0801e6;
  public static final int notification_bg_normal_pressed = 0x7f0801e7;
  public static final int notification_icon_background = 0x7f0801e8;
  /**
   * 0x7f0801e8 is followed by 0x7f0801ea, so 0x7f0801e9 has no constant here and the last run ends
   * at 0x7f0801ed.
   */
  public static final int notification_template_icon_bg = 0x7f0801ea;
  public static final int notification_template_icon_low_bg = 0x7f0801eb;
  public static final int notification_tile_bg = 0x7f0801ec;
  public static final int notify_panel_notification_icon_bg = 0x7f0801ed;
}
