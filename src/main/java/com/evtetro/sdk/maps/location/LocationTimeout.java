/*
 * Tracks a timeout with an Android Handler: start and resume queue a delayed message, and if it
 * arrives before being cancelled the active flag turns true and, when timeouts are enabled, the
 * LocationEngine hears onStateChanged. start arms the timer; stop cancels it.
 */
package com.evtetro.sdk.maps.location;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

final class LocationTimeout {

  private final LocationEngine listener;
  private final WeakHandler handler;

  /**
   * Starts true, so resume does nothing before start.
   */
  private boolean active = true;
  private boolean timeoutEnabled;
  private long timeoutMillis;

  LocationTimeout(@NonNull LocationEngine listener, @NonNull LocationComponentOptions options) {
    this.listener = listener;
    this.handler = new WeakHandler(this);
    timeoutEnabled = options.isTimeoutEnabled();
    timeoutMillis = options.getTimeoutMillis();
  }

  private void restartTimer() {
    // Drops any pending timeout first, so at most one is queued.
    handler.removeCallbacksAndMessages(null);
    handler.sendEmptyMessageDelayed(WeakHandler.MESSAGE_TIMEOUT, timeoutMillis);
  }

  private void setActive(boolean active) {
    if (active != this.active) {
      this.active = active;
      if (timeoutEnabled) {
        listener.onStateChanged(active);
      }
    }
  }

  final void resume() {
    if (!active) {
      restartTimer();
    }
  }

  final void setTimeout(long timeoutMillis) {
    this.timeoutMillis = timeoutMillis;
    // A new duration takes effect at once only while a timeout is pending; otherwise it waits for
    // the next start or resume.
    if (handler.hasMessages(WeakHandler.MESSAGE_TIMEOUT)) {
      restartTimer();
    }
  }

  final void setEnabled(boolean enabled) {
    if (enabled) {
      setActive(active);
    } else if (timeoutEnabled) {
      // stop timer
      handler.removeCallbacksAndMessages(null);
      listener.onStateChanged(false);
    }
    timeoutEnabled = enabled;
  }

  final void start() {
    setActive(false);
    restartTimer();
  }

  final void stop() {
    handler.removeCallbacksAndMessages(null);
  }

  private static final class WeakHandler extends Handler {

    private static final int MESSAGE_TIMEOUT = 1;

    /**
     * A weak reference keeps a queued message from holding the LocationTimeout reachable; if it
     * was collected, the message is ignored.
     */
    private final WeakReference<LocationTimeout> locationTimeout;

    WeakHandler(LocationTimeout locationTimeout) {
      this.locationTimeout = new WeakReference<>(locationTimeout);
    }

    @Override
    public void handleMessage(Message msg) {
      LocationTimeout timeout = locationTimeout.get();
      if (timeout != null) {
        timeout.setActive(true);
      }
    }
  }
}
