// Stand-in for the map SDK's camera animation controller (the vendor SDK is not available). Written
// from its callers: GestureHandler (zoomIn/zoomOut about a point), NativeMapView (the compass reset's
// turn), the animation listeners (AnimationHolder.animator.camera/stateController, notifyAnimationEnd).
// Each move is a ValueAnimator that carries the first commit's CameraAnimatorListener.
package com.evtetro.sdk.maps;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

public class CameraAnimator {

    final MapCamera camera;
    final CameraStateController stateController;
    private final AnimationHolder holder = new AnimationHolder(this);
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
        zoomBy(1);
    }

    public void zoomOut(PointF focalPoint, boolean animated) {
        zoomBy(-1);
    }

    private void zoomBy(double delta) {
        final double from = camera.getZoom();
        start(ValueAnimator.ofFloat(0f, (float) delta), a -> camera.setZoom(from + (Float) a.getAnimatedValue()));
    }

    /**
     * Turns the camera by degrees about a screen point through the first commit's
     * AnimationUpdateListener, which adds each frame's value to the bearing: the value is that
     * frame's share of the turn, in whole ulps of the turn so that the shares add up to it exactly.
     */
    void rotateBy(double degrees, PointF focalPoint) {
        ValueAnimator turn = ValueAnimator.ofFloat(0f, (float) degrees);
        turn.setEvaluator(new TypeEvaluator<Float>() {
            private float turned;

            @Override
            public Float evaluate(float fraction, Float from, Float to) {
                float at = Math.round(fraction * to / Math.ulp(to)) * Math.ulp(to), share = at - turned;
                turned = at;
                return share;
            }
        });
        start(turn, new AnimationUpdateListener(holder, focalPoint));
    }

    private void start(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener update) {
        animator.setDuration(300);
        animator.addUpdateListener(update);
        animator.addListener(new CameraAnimatorListener(holder));
        runningAnimations++;
        animator.start();
    }
}
