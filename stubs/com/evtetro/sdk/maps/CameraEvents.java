// Stand-in for the map SDK's camera event source (the vendor SDK is not available). Written from its
// caller CameraIdleAdapter, which implements CameraEvents.Listener.
package com.evtetro.sdk.maps;

import java.util.concurrent.CopyOnWriteArrayList;

public class CameraEvents {

    public interface Listener {
        void onCameraIdle();

        void onCameraChange();
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void add(Listener listener) {
        listeners.add(listener);
    }

    public void fireChange() {
        for (Listener l : listeners) l.onCameraChange();
    }

    public void fireIdle() {
        for (Listener l : listeners) l.onCameraIdle();
    }
}
