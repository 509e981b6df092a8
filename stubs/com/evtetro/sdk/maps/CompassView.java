// Stand-in for the map SDK's compass view (the vendor SDK is not available). Written from its callers
// (CompassClickListener, CameraIdleAdapter): setAnimating(boolean), and posted as a Runnable that
// hides the compass once the reset has ended and the map faces north.
package com.evtetro.sdk.maps;

import android.content.Context;
import android.view.View;

public class CompassView extends View implements Runnable {

    private boolean animating;
    private double bearing;

    public CompassView(Context context) {
        super(context);
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void update(double bearing) {
        this.bearing = bearing;
        setRotation((float) -bearing);
        if (bearing != 0) setVisibility(VISIBLE);
    }

    @Override
    public void run() {
        if (!animating && bearing == 0) setVisibility(GONE);
    }
}
