/*
 * Builds location icon bitmaps from drawable resources, optionally tinted, and a shadow bitmap
 * generated from the shadow drawable using the options' elevation.
 */
package com.evtetro.sdk.maps.location;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.sdk.maps.DrawableIds;
import com.evtetro.sdk.maps.utils.ImageUtils;

final class LocationIconFactory {

  private final Context context;

  LocationIconFactory(@NonNull Context context) {
    this.context = context;
  }

  final Bitmap createIcon(@DrawableRes int drawableResource, @Nullable Integer color) {
    return ImageUtils.toBitmap(ImageUtils.getDrawable(context, drawableResource, color));
  }

  /**
   * The shadow always comes from the same untinted shadow drawable; only the elevation taken from
   * the options varies.
   */
  final Bitmap createShadowIcon(@NonNull LocationComponentOptions options) {
    return BitmapShadow.generateShadow(
            ImageUtils.getDrawable(context, DrawableIds.evtetro_maps_user_icon_shadow, null),
            options.getElevation());
  }
}
