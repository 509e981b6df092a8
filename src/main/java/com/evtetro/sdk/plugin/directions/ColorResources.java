/*
 * Holds fixed int constants under color-style names for the directions plugin; no code here reads
 * or computes them, so other code can only pass them along as opaque identifiers.
 */
package com.evtetro.sdk.plugin.directions;

/**
 * Every field is a static final int set from a literal, so Java inlines each value into the code
 * that uses it, and changing one means recompiling those callers too.
 */
public final class ColorResources {
  public static final int androidx_core_ripple_material_light = 2131099679;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131099680;
  
  public static final int ripple_material_light = 2131100381;
  
  public static final int secondary_text_default_material_light = 2131100417;
  
  /**
   * The evtetro_maps values are not declared in numeric order: gray_dark sits numerically between
   * gray and light_gray.
   */
  public static final int evtetro_maps_blue_indoor = 2131100165;
  
  public static final int evtetro_maps_blue = 2131100164;
  
  public static final int evtetro_maps_dim_gray = 2131100166;
  
  public static final int evtetro_maps_gray = 2131100167;
  
  public static final int evtetro_maps_light_gray = 2131100169;
  
  public static final int evtetro_maps_location_layer_blue = 2131100170;
  
  public static final int evtetro_maps_location_layer_gray = 2131100171;
  
  public static final int evtetro_maps_gray_dark = 2131100168;
  
  public static final int white = 2131100435;
  
  public static final int darkGrey = 2131099725;
  
  /**
   * The sign-in button text colors come in dark and light pairs, each with default, disabled,
   * focused and pressed variants.
   */
  public static final int common_google_signin_btn_text_dark = 2131099714;
  
  public static final int common_google_signin_btn_text_light = 2131099719;
  
  public static final int common_google_signin_btn_text_dark_default = 2131099715;
  
  public static final int common_google_signin_btn_text_light_default = 2131099720;
  
  public static final int common_google_signin_btn_text_dark_disabled = 2131099716;
  
  public static final int common_google_signin_btn_text_light_disabled = 2131099721;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131099717;
  
  public static final int common_google_signin_btn_text_light_focused = 2131099722;
  
  public static final int common_google_signin_btn_text_dark_pressed = 2131099718;
  
  public static final int common_google_signin_btn_text_light_pressed = 2131099723;
  
  public static final int common_google_signin_btn_tint = 2131099724;
  
  public static final int notification_action_color_filter = 2131100359;
  
  public static final int notification_icon_bg_color = 2131100361;
}
