/*
 * Declares named int constants for dimensions in three prefix groups, compat, map-specific and
 * notification, in strictly ascending order; every value differs from every other, and the 0x7f07
 * prefix keeps them apart from the 0x7f06 color and 0x7f08 drawable constants.
 */
package com.evtetro.sdk.maps;

/**
 * As compile-time constants these are inlined into readers and can serve as switch case labels;
 * editing a value without recompiling readers leaves stale copies.
 */
public final class DimensionIds {

  /**
   * Seven compat entries run consecutively from 0x7f07005e to 0x7f070064.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f07005e;
  public static final int compat_button_inset_vertical_material = 0x7f07005f;
  public static final int compat_button_padding_horizontal_material = 0x7f070060;
  public static final int compat_button_padding_vertical_material = 0x7f070061;
  public static final int compat_control_corner_material = 0x7f070062;
  public static final int compat_notification_large_icon_max_height = 0x7f070063;
  public static final int compat_notification_large_icon_max_width = 0x7f070064;
  /**
   * The map-specific block runs without gaps from 0x7f0701fc to 0x7f070210, twenty-one entries in
   * alphabetical order, so a new entry placed by name would shift the values after it.
   */
  public static final int evtetro_defaultMultiTapMovementThreshold = 0x7f0701fc;
  public static final int evtetro_defaultScaleSpanSinceStartThreshold = 0x7f0701fd;
  public static final int evtetro_defaultShovePixelThreshold = 0x7f0701fe;
  /**
   * The two internalMinSpan entries differ only by suffix and hold adjacent values, 0x7f0701ff and
   * 0x7f070200.
   */
  public static final int evtetro_internalMinSpan23 = 0x7f0701ff;
  public static final int evtetro_internalMinSpan24 = 0x7f070200;
  public static final int evtetro_maps_angular_velocity_multiplier = 0x7f070201;
  public static final int evtetro_maps_density_constant = 0x7f070202;
  public static final int evtetro_maps_eight_dp = 0x7f070203;
  public static final int evtetro_maps_four_dp = 0x7f070204;
  public static final int evtetro_maps_infowindow_margin = 0x7f070205;
  public static final int evtetro_maps_infowindow_tipview_width = 0x7f070206;
  /**
   * Both tracking thresholds sit next to each other, 0x7f070207 for the initial move and
   * 0x7f070208 for the multi-finger move.
   */
  public static final int evtetro_maps_locationComponentTrackingInitialMoveThreshold = 0x7f070207;
  public static final int evtetro_maps_locationComponentTrackingMultiFingerMoveThreshold = 0x7f070208;
  public static final int evtetro_maps_minimum_angled_scale_speed = 0x7f070209;
  public static final int evtetro_maps_minimum_angular_velocity = 0x7f07020a;
  public static final int evtetro_maps_minimum_scale_span_when_rotating = 0x7f07020b;
  public static final int evtetro_maps_minimum_scale_speed = 0x7f07020c;
  public static final int evtetro_maps_minimum_scale_velocity = 0x7f07020d;
  public static final int evtetro_maps_my_locationview_outer_circle = 0x7f07020e;
  public static final int evtetro_maps_ninety_two_dp = 0x7f07020f;
  public static final int evtetro_maps_ui_floor_button_size = 0x7f070210;
  /**
   * The notification block jumps to 0x7f070300 and then runs consecutively through 0x7f07030e,
   * fifteen entries.
   */
  public static final int notification_action_icon_size = 0x7f070300;
  public static final int notification_action_text_size = 0x7f070301;
  public static final int notification_big_circle_margin = 0x7f070302;
  public static final int notification_content_margin_start = 0x7f070303;
  public static final int notification_large_icon_height = 0x7f070304;
  public static final int notification_large_icon_width = 0x7f070305;
  public static final int notification_main_column_padding_top = 0x7f070306;
  public static final int notification_media_narrow_margin = 0x7f070307;
  public static final int notification_right_icon_size = 0x7f070308;
  public static final int notification_right_side_padding_top = 0x7f070309;
  public static final int notification_small_icon_background_padding = 0x7f07030a;
  public static final int notification_small_icon_size_as_large = 0x7f07030b;
  public static final int notification_subtext_size = 0x7f07030c;
  public static final int notification_top_pad = 0x7f07030d;
  public static final int notification_top_pad_large_text = 0x7f07030e;
}
