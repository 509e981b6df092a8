// Stand-in for the map SDK's camera animation controller (the vendor SDK is not available). Written
// from its callers: GestureHandler (zoomIn/zoomOut about a point), the animation listeners
// (AnimationHolder.animator.camera/stateController, notifyAnimationEnd).
package com.evtetro.sdk.maps;

import android.graphics.PointF;

public class CameraAnimator {

    final MapCamera camera;
    final CameraStateController stateController;
    private int runningAnimations;

    public CameraAnimator(MapCamera camera, CameraStateController stateController) {
        this.camera = camera;
        this.stateController = stateController;
    }

    /** What the animation listeners hold on to. */
    static final class AnimationHolder {
        final CameraAnimator animator;

        AnimationHolder(CameraAnimator animator) {
            this.animator = animator;
        }
    }

    /** Called when one animation of this animator ended; the camera is idle once none runs. */
    static void notifyAnimationEnd(CameraAnimator animator) {
        if (animator.runningAnimations > 0) animator.runningAnimations--;
        if (animator.runningAnimations == 0) animator.stateController.onCameraIdle();
    }

    public void zoomIn(PointF focalPoint, boolean animated) {
        zoomBy(1, animated);
    }

    public void zoomOut(PointF focalPoint, boolean animated) {
        zoomBy(-1, animated);
    }

    private void zoomBy(double delta, boolean animated) {
        camera.cancelTransitions();
        runningAnimations++;
        stateController.onCameraMoveStarted(1);
        camera.setZoom(camera.getZoom() + delta);
        stateController.onCameraMove();
        notifyAnimationEnd(this);
    }
}
