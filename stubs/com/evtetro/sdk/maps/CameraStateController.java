// Stand-in for the map SDK's camera change notifier (the vendor SDK is not available). Written from
// its callers (CameraAnimatorListener, CompassClickListener, CameraIdleAdapter): it tracks whether
// the camera moves and why (reason 1 = animation, 3 = compass reset), and tells its listeners.
package com.evtetro.sdk.maps;

import java.util.concurrent.CopyOnWriteArrayList;

public class CameraStateController {

    /** What a caller learns about camera moves. */
    public interface Listener {
        void onCameraMoveStarted(int reason);

        void onCameraMove();

        void onCameraIdle();
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private boolean moving;
    private int lastReason;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void onCameraMoveStarted(int reason) {
        moving = true;
        lastReason = reason;
        for (Listener l : listeners) l.onCameraMoveStarted(reason);
    }

    public void onCameraMove() {
        for (Listener l : listeners) l.onCameraMove();
    }

    public void onCameraIdle() {
        if (!moving) return;
        moving = false;
        for (Listener l : listeners) l.onCameraIdle();
    }

    public boolean isMoving() {
        return moving;
    }

    public int getLastReason() {
        return lastReason;
    }
}
