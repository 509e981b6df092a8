// Stand-in for the map SDK's image helpers (the vendor SDK is not available). Written from its callers
// LocationIconFactory and LocationLayerController.
package com.evtetro.sdk.maps.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** The drawable, tinted with color when one is given; null when the id is unknown. */
    public static Drawable getDrawable(Context context, int drawableRes, Integer color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null || color == null) return drawable;
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /** Draws the drawable at its intrinsic size (at least 1x1); null for null. */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) return null;
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A copy of background with foreground drawn on it at (dx, dy). */
    public static Bitmap mergeBitmaps(Bitmap background, Bitmap foreground, float dx, float dy) {
        Bitmap out = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, dx, dy, null);
        return out;
    }
}
