/*
 * Names int layout resource identifiers so that layouts can be inflated by name; the class has no
 * behaviour. Four fields are blank finals set in the static initializer, so they are read at
 * runtime rather than inlined as compile-time constants.
 */
package com.evtetro.sdk.maps;

public final class LayoutRes {
  public static final int custom_dialog = 2131492911;
  public static final int evtetro_maps_attribution_list_item;
  public static final int evtetro_maps_attribution_title;
  public static final int evtetro_maps_info_window = 2131492979;
  public static final int evtetro_maps_infowindow_content;
  public static final int evtetro_maps_splash_layout;
  public static final int evtetro_maps_view_image_marker = 2131492982;
  public static final int notification_action = 2131493033;
  public static final int notification_action_tombstone = 2131493034;
  public static final int notification_template_custom_big = 2131493043;
  public static final int notification_template_icon_group = 2131493044;
  public static final int notification_template_part_chronometer = 2131493048;
  public static final int notification_template_part_time = 2131493049;
  
  static {
    // Assigns the four blank finals once during class initialisation; each must be assigned
    // exactly once here, or the class fails to compile.
    evtetro_maps_attribution_list_item = 2131492977;
    evtetro_maps_attribution_title = 2131492978;
    evtetro_maps_infowindow_content = 2131492980;
    evtetro_maps_splash_layout = 2131492981;
  }
}
