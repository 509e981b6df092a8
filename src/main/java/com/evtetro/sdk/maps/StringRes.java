/*
 * Names int string resource identifiers so that text can be looked up by name; the class has no
 * behaviour. Three fields are blank finals set in the static initializer, so unlike the others
 * they are not inlined into reading classes and cannot be used as case labels.
 */
package com.evtetro.sdk.maps;

public final class StringRes {
  /**
   * This run is consecutive, 2131886180 through 2131886197, with one value per name in listed
   * order.
   */
  public static final int common_google_play_services_enable_button = 2131886180;
  public static final int common_google_play_services_enable_text = 2131886181;
  public static final int common_google_play_services_enable_title = 2131886182;
  public static final int common_google_play_services_install_button = 2131886183;
  public static final int common_google_play_services_install_text = 2131886184;
  public static final int common_google_play_services_install_title = 2131886185;
  public static final int common_google_play_services_notification_channel_name = 2131886186;
  public static final int common_google_play_services_notification_ticker = 2131886187;
  public static final int common_google_play_services_unknown_issue = 2131886188;
  public static final int common_google_play_services_unsupported_text = 2131886189;
  public static final int common_google_play_services_update_button = 2131886190;
  public static final int common_google_play_services_update_text = 2131886191;
  public static final int common_google_play_services_update_title = 2131886192;
  public static final int common_google_play_services_updating_text = 2131886193;
  public static final int common_google_play_services_wear_update_text = 2131886194;
  public static final int common_open_on_phone = 2131886195;
  public static final int common_signin_button_text = 2131886196;
  public static final int common_signin_button_text_long = 2131886197;
  /**
   * The evtetro_maps ids run without gaps from 2131886417 to 2131886435 once the three
   * static-block values, 2131886419, 2131886420 and 2131886422, are placed at their names'
   * positions.
   */
  public static final int evtetro_maps_attributionErrorNoBrowser = 2131886417;
  public static final int evtetro_maps_attributionsDialogTitle = 2131886418;
  /**
   * No initializer here; the value is set in the static block, so reading code fetches it at
   * runtime rather than having it compiled in.
   */
  public static final int evtetro_maps_attributionsIconContentDescription;
  public static final int evtetro_maps_compassContentDescription;
  public static final int evtetro_maps_loading_map = 2131886421;
  public static final int evtetro_maps_mapActionDescription;
  public static final int evtetro_maps_map_link = 2131886423;
  public static final int evtetro_maps_myLocationViewContentDescription = 2131886424;
  public static final int evtetro_maps_offline_error_region_definition_invalid = 2131886425;
  public static final int evtetro_maps_retry = 2131886426;
  public static final int evtetro_maps_something_went_wrong_map_loading = 2131886427;
  public static final int evtetro_maps_total_cases = 2131886428;
  public static final int evtetro_maps_total_death = 2131886429;
  public static final int evtetro_maps_total_recovered = 2131886430;
  public static final int evtetro_maps_txt_district_name = 2131886431;
  public static final int evtetro_maps_txt_location = 2131886432;
  public static final int evtetro_maps_txt_sub_title_danger = 2131886433;
  public static final int evtetro_maps_txt_sub_title_safe = 2131886434;
  public static final int evtetro_maps_txt_title_danger = 2131886435;
  public static final int status_bar_notification_info_overflow = 2131886731;
  
  static {
    // Each blank final must be assigned exactly once in this block, which runs before the fields
    // can be read elsewhere.
    evtetro_maps_attributionsIconContentDescription = 2131886419;
    evtetro_maps_compassContentDescription = 2131886420;
    evtetro_maps_mapActionDescription = 2131886422;
  }
}
