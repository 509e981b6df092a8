// Stand-in for the pull-to-refresh layout of the GearLoadingProject library, under the package the app
// uses (not on the registry). Written from its callers, the first commit's HeaderTranslationUpdater
// (targetView) and LayoutAnimatorListener (onAnimationFinished). A FrameLayout whose first child is
// the target view.
package app.torvaza.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    View targetView;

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

    /** End of the return animation: the layout takes touches again. */
    static void onAnimationFinished(PullToRefreshLayout layout) {
        layout.setEnabled(true);
    }
}
