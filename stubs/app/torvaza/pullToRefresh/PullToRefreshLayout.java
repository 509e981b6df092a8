// Stand-in for the pull-to-refresh layout of the GearLoadingProject library, under the package the app
// uses (not on the registry). Written from its callers, the first commit's HeaderTranslationUpdater
// (targetView) and LayoutAnimatorListener (onAnimationFinished). A FrameLayout whose first child is
// the target view: setRefreshing(false) animates the target back to the top with those two classes.
package app.torvaza.pullToRefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    /** Called when the target is back at the top after a refresh. */
    public interface OnRefreshFinishedListener {
        void onRefreshFinished();
    }

    View targetView;
    private boolean refreshing;
    private OnRefreshFinishedListener listener;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) targetView = getChildAt(0);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (targetView == null) targetView = child;
    }

    public void setOnRefreshFinishedListener(OnRefreshFinishedListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** true: the target moves down by the header height; false: it animates back up. */
    public void setRefreshing(boolean refreshing) {
        if (targetView == null) return;
        this.refreshing = refreshing;
        float header = 64 * getResources().getDisplayMetrics().density;
        if (refreshing) {
            targetView.setTranslationY(header);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(targetView.getTranslationY(), 0f);
        animator.setDuration(300);
        animator.addUpdateListener(new HeaderTranslationUpdater(this));
        animator.addListener(new LayoutAnimatorListener(this));
        animator.start();
    }

    /** End of the return animation: the layout takes touches again. */
    static void onAnimationFinished(PullToRefreshLayout layout) {
        layout.setEnabled(true);
        layout.refreshing = false;
        if (layout.listener != null) layout.listener.onRefreshFinished();
    }
}
