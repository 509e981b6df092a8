package com.weldazo.avis.widgets;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.weldazo.avis.driver.R;

/**
 * The app's bold typeface (res/font/avis_bold), loaded once.
 */
public final class FontHelper {

    private static Typeface typeface;

    private FontHelper() {
    }

    /**
     * Falls back to the platform bold face when the font cannot be read.
     */
    public static synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(context, R.font.avis_bold);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (typeface == null) {
                typeface = Typeface.DEFAULT_BOLD;
            }
        }
        return typeface;
    }
}
