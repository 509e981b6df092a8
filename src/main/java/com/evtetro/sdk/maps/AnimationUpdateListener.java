/*
 * Rotates the map camera during an animation: each update adds the animator's float value to the
 * current bearing, pivoting around a focal point fixed at construction.
 */
package com.evtetro.sdk.maps;

import android.animation.ValueAnimator;
import android.graphics.PointF;

final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final CameraAnimator.AnimationHolder owner;
  final PointF point;

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    owner.animator.camera.setBearing(owner.animator.camera.getBearing() + (double) ((Float) animation.getAnimatedValue()).floatValue(), point.x, point.y, 0);
  }

  /**
   * focalPoint is stored by reference, so later changes to that PointF also move the pivot.
   */
  AnimationUpdateListener(CameraAnimator.AnimationHolder holder, PointF focalPoint) {
    owner = holder;
    point = focalPoint;
  }
}
