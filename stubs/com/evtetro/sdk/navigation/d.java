// Stand-in for the navigation SDK's distance formatter, under the minified name its caller uses
// (NavigationFragment: d.b(metres, context)).
package com.evtetro.sdk.navigation;

import android.content.Context;

import java.util.Locale;

public final class d {

    private d() {
    }

    /** "350 m" below a kilometre, else "1.2 km". */
    public static String b(int metres, Context context) {
        if (metres < 1000) return Math.max(0, metres) + " m";
        return String.format(Locale.US, "%.1f km", metres / 1000f);
    }
}
