// Stand-in for the map SDK's location-component activation options, under the minified names its
// caller uses (MapActivity: new m.a(context, style).b(options).c(request).a()).
package com.evtetro.sdk.maps.location;

import android.content.Context;

import com.evtetro.sdk.maps.location.engine.h;
import com.evtetro.sdk.maps.y0;

public final class m {

    final Context context;
    final y0 style;
    final LocationComponentOptions options;
    final h request;

    m(a builder) {
        context = builder.context;
        style = builder.style;
        options = builder.options;
        request = builder.request;
    }

    /** Builder. */
    public static final class a {
        private final Context context;
        private final y0 style;
        private LocationComponentOptions options;
        private h request;

        public a(Context context, y0 style) {
            this.context = context;
            this.style = style;
        }

        /** locationComponentOptions. */
        public a b(LocationComponentOptions options) {
            this.options = options;
            return this;
        }

        /** locationEngineRequest. */
        public a c(h request) {
            this.request = request;
            return this;
        }

        /** build. */
        public m a() {
            return new m(this);
        }
    }
}
