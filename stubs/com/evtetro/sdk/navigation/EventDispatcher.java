// Stand-in for the navigation SDK's event dispatcher (the vendor SDK is not available). Written from its
// callers: JunctionRefresher (dispatch(5) = junction info changed) and the first commit's
// NotifyListenersATask/BTask (listeners, Listener.onStarted/onFinished).
package com.evtetro.sdk.navigation;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class EventDispatcher {

    public interface Listener {
        void onStarted();

        void onFinished();

        /** An event code passed to dispatch(). */
        default void onEvent(int code) {
        }
    }

    final ArrayList<Listener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void dispatch(final int code) {
        main.post(() -> {
            for (Listener l : new ArrayList<>(listeners)) l.onEvent(code);
        });
    }
}
