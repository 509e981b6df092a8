/*
 * Turns key presses and touch events into camera moves and zooms. Arrow keys and touch moves pan
 * through MapCamera after cancelling any running transition, but only while scroll gestures are
 * allowed. Enter and DPAD center zoom about the viewport centre through CameraAnimator: key up
 * zooms in and handleCenterKey zooms out. A touch that lifts before the long-press timeout zooms
 * in, and one held past it zooms out; the pending long press is the only state kept between calls.
 */
package com.evtetro.sdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class GestureHandler {

  private final MapCamera mapController;
  private final MapViewport viewport;
  private final CameraAnimator cameraController;
  private LongPressTask longPressTask;

  GestureHandler(MapCamera mapController, MapViewport viewport, CameraAnimator cameraController) {
    this.mapController = mapController;
    this.viewport = viewport;
    this.cameraController = cameraController;
  }

  final boolean handleKeyDown(int keyCode, KeyEvent event) {
    // Held keys speed up: a repeat count of 5 or more, which is the sixth and later events of one
    // hold, moves 50 per event instead of 10.
    double multiplier = event.getRepeatCount() >= 5 ? 50.0D : 10.0D;
    switch (keyCode) {
      // Down and right pass negative offsets, and up and left pass positive ones; each direction
      // returns false without moving when scroll gestures are off.
      case KeyEvent.KEYCODE_DPAD_DOWN:
        if (viewport != null
            && !viewport.isScrollGesturesEnabled()) {
          return false;
        }

        mapController.cancelTransitions();
        mapController.moveBy(0.0D, -multiplier, 0);
        return true;

      case KeyEvent.KEYCODE_DPAD_UP:
        if (viewport != null
            && !viewport.isScrollGesturesEnabled()) {
          return false;
        }

        mapController.cancelTransitions();
        mapController.moveBy(0.0D, multiplier, 0);
        return true;

      case KeyEvent.KEYCODE_DPAD_LEFT:
        if (viewport != null
            && !viewport.isScrollGesturesEnabled()) {
          return false;
        }

        mapController.cancelTransitions();
        mapController.moveBy(multiplier, 0.0D, 0);
        return true;

      case KeyEvent.KEYCODE_DPAD_RIGHT:
        if (viewport != null
            && !viewport.isScrollGesturesEnabled()) {
          return false;
        }

        mapController.cancelTransitions();
        mapController.moveBy(-multiplier, 0.0D, 0);
        return true;

      case KeyEvent.KEYCODE_DPAD_CENTER:
      case KeyEvent.KEYCODE_ENTER:
        // Tracking the press lets the framework report a long press and the matching key up for
        // this key.
        event.startTracking();
        return true;
    }

    return false;
  }

  /**
   * Zooms out about the viewport centre for the same two keys whose key up zooms in; any other key
   * code returns false.
   */
  final boolean handleCenterKey(int keyCode) {
    if (keyCode == KeyEvent.KEYCODE_ENTER
      || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
      if (viewport != null
          && !viewport.isZoomGesturesEnabled()) {
        return false;
      }
      PointF pointF = new PointF(viewport.getWidth() / 2f, viewport.getHeight() / 2f);
      cameraController.zoomOut(pointF, true);
      return true;
    }
    return false;
  }

  final boolean handleKeyUp(int keyCode, KeyEvent event) {
    // A cancelled key up returns false and does not zoom.
    if(event.isCanceled()){
      return false;
    }
    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
      if (!viewport.isZoomGesturesEnabled()) {
        return false;
      }
      PointF pointF = new PointF(viewport.getWidth() / 2f, viewport.getHeight() / 2f);
      cameraController.zoomIn(pointF, true);
      return true;
    }
    return false;
  }

  final boolean handleTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:

        // Cancelling only sets the old task's flag; its posted run still fires later and does
        // nothing.
        if(longPressTask != null){
          longPressTask.cancel();
          longPressTask = null;
        }
        longPressTask = new LongPressTask();
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted through a new main-looper Handler, so run executes on the main thread once the
        // system long-press timeout has passed.
        handler.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
        return true;

      case MotionEvent.ACTION_CANCEL:

        if(longPressTask != null){
          longPressTask.cancel();
          longPressTask = null;
        }
        return true;

      case MotionEvent.ACTION_UP:
        if (!viewport.isZoomGesturesEnabled()) {
          return false;
        }
        // A non-null task means the long-press timeout has not fired yet, so this is a short tap
        // and zooms in; its long press is cancelled so that it does not zoom out afterwards.
        if(longPressTask != null) {
          longPressTask.cancel();
          PointF pointF = new PointF(viewport.getWidth() / 2f, viewport.getHeight() / 2f);
          cameraController.zoomIn(pointF, true);
        }
        return true;

      case MotionEvent.ACTION_MOVE:
        if (!viewport.isScrollGesturesEnabled()) {
          return false;
        }

        mapController.cancelTransitions();
        // The offsets are minus ten times the pointer's position in the view; for example, a
        // pointer at (5, 2) moves by (-50, -20).
        mapController.moveBy(-10.0D * event.getX(), -10.0D * event.getY(), 0);
        return true;
    }
    return false;
  }



  /**
   * Zooms out when the timeout passes unless it was cancelled first. A task that runs clears the
   * field, so a later ACTION_UP finds null and skips the zoom in.
   */
  private final class LongPressTask implements Runnable{

    private boolean cancelled = false;

    LongPressTask() {
    }


    @Override
    public final void run() {
      if(!cancelled) {
        PointF pointF = new PointF(viewport.getWidth() / 2f, viewport.getHeight() / 2f);
        cameraController.zoomOut(pointF, true);
        longPressTask = null;
      }
    }

    public final void cancel(){
      this.cancelled = true;
    }
  }
}
