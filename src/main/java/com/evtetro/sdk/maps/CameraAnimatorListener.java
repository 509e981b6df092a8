/*
 * Links a camera animator's lifecycle to the map: on start it cancels running camera transitions
 * and reports a camera move start with code 1, on cancel it only cancels transitions, and on end
 * it hands off to CameraAnimator.notifyAnimationEnd.
 */
package com.evtetro.sdk.maps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class CameraAnimatorListener extends AnimatorListenerAdapter {
  final CameraAnimator.AnimationHolder owner;

  @Override
  public final void onAnimationStart(Animator animation) {
    owner.animator.camera.cancelTransitions();
    // Runs after cancelTransitions, so the move-start report follows the stop of any earlier
    // transition.
    owner.animator.stateController.onCameraMoveStarted(1);
  }

  CameraAnimatorListener(CameraAnimator.AnimationHolder holder) {
    owner = holder;
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    owner.animator.camera.cancelTransitions();
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    CameraAnimator.notifyAnimationEnd(owner.animator);
  }
}
