/*
 * Declares named int constants for colors, grouped by name prefix and listed in strictly ascending
 * value order with gaps between groups, so every value is distinct and the set is not one
 * contiguous range.
 */
package com.evtetro.sdk.maps;

/**
 * Fields are compile-time constants, so Java copies their values into any class that reads them;
 * changing a value here needs those readers recompiled too.
 */
public final class ColorIds {

  public static final int androidx_core_ripple_material_light = 0x7f06001f;
  public static final int androidx_core_secondary_text_default_material_light = 0x7f060020;
  /**
   * Default, disabled, focused and pressed variants follow each base entry, one value apart.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f060042;
  public static final int common_google_signin_btn_text_dark_default = 0x7f060043;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060044;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f060045;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060046;
  public static final int common_google_signin_btn_text_light = 0x7f060047;
  public static final int common_google_signin_btn_text_light_default = 0x7f060048;
  public static final int common_google_signin_btn_text_light_disabled = 0x7f060049;
  public static final int common_google_signin_btn_text_light_focused = 0x7f06004a;
  public static final int common_google_signin_btn_text_light_pressed = 0x7f06004b;
  public static final int common_google_signin_btn_tint = 0x7f06004c;
  public static final int evtetro_maps_blue = 0x7f060204;
  public static final int evtetro_maps_blue_indoor = 0x7f060205;
  public static final int evtetro_maps_dim_gray = 0x7f060206;
  public static final int evtetro_maps_gray = 0x7f060207;
  public static final int evtetro_maps_gray_dark = 0x7f060208;
  public static final int evtetro_maps_light_gray = 0x7f060209;
  public static final int evtetro_maps_location_layer_blue = 0x7f06020a;
  public static final int evtetro_maps_location_layer_gray = 0x7f06020b;
  /**
   * Values skip between entries here, for example 0x7f0602c7 then 0x7f0602c9, so no value can be
   * inferred from its neighbour.
   */
  public static final int notification_action_color_filter = 0x7f0602c7;
  public static final int notification_icon_bg_color = 0x7f0602c9;
  public static final int ripple_material_light = 0x7f0602dd;
  public static final int secondary_text_default_material_light = 0x7f060301;
}
