// Stand-in for the map SDK's shadow generator (the vendor SDK is not available). Written from its caller
// LocationIconFactory: the drawable drawn on a bitmap grown by the elevation, as a translucent shadow.
package com.evtetro.sdk.maps.location;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

final class BitmapShadow {

    private BitmapShadow() {
    }

    static Bitmap generateShadow(Drawable drawable, float elevation) {
        int pad = Math.max(0, Math.round(elevation));
        int w = Math.max(1, drawable == null ? 1 : drawable.getIntrinsicWidth()) + 2 * pad;
        int h = Math.max(1, drawable == null ? 1 : drawable.getIntrinsicHeight()) + 2 * pad;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(pad, pad, w - pad, h - pad);
            drawable.setColorFilter(Color.argb(0x40, 0, 0, 0), PorterDuff.Mode.SRC_IN);
            drawable.draw(canvas);
        }
        return bitmap;
    }
}
