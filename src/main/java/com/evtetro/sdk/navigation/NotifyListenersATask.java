/*
 * Calls onStarted on each listener in the given EventDispatcher's listeners list when run.
 */
package com.evtetro.sdk.navigation;

import java.util.ArrayList;

final class NotifyListenersATask implements Runnable {
    final EventDispatcher owner;
    NotifyListenersATask(EventDispatcher owner) { this.owner = owner; }
    @Override
    public final void run() {
        // The cast needs owner.listeners to be an ArrayList at run time.
        for (EventDispatcher.Listener listener : (ArrayList<EventDispatcher.Listener>) owner.listeners) {
            listener.onStarted();
        }
    }
}
