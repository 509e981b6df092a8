package app.torvaza.pullToRefresh;

import android.animation.Animator;

/**
 * Only the end matters; cancel, repeat and start are ignored, and a cancelled animation still
 * reaches onAnimationEnd.
 */
final class LayoutAnimatorListener implements Animator.AnimatorListener {

    final PullToRefreshLayout layout;

    LayoutAnimatorListener(PullToRefreshLayout layout){
        this.layout = layout;
    }

    @Override
    public final void onAnimationCancel(android.animation.Animator animator) {

    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animator) {
        PullToRefreshLayout.onAnimationFinished(layout);
    }

    @Override
    public final void onAnimationRepeat(android.animation.Animator animator) {

    }

    @Override
    public final void onAnimationStart(android.animation.Animator animator) {

    }
}
