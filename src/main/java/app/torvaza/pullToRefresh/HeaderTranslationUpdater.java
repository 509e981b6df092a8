package app.torvaza.pullToRefresh;

import android.animation.ValueAnimator;

final class HeaderTranslationUpdater implements ValueAnimator.AnimatorUpdateListener {

    final PullToRefreshLayout layout;

    HeaderTranslationUpdater(PullToRefreshLayout layout){
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Keeps the layout disabled on every frame while the animator moves the target view.
        layout.setEnabled(false);
        layout.targetView.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
