/*
 * Decides once, after the guest number is first laid out, whether its text was cut off. If the
 * last line has ellipsized characters the 'more' view is shown; otherwise it is hidden, including
 * when there is no layout or no lines. The listener then removes itself, so later layouts leave
 * the view's visibility alone.
 */
package com.weldazo.avis.fragments;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

final class EllipsisLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ERADetailFragment fragment;

    @Override

    public final void onGlobalLayout() {
        Layout layout = fragment.guestMobile.getLayout();

        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                // Only the last line is checked, since the view truncates at the end.
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    fragment.guestMobileMore.setVisibility(View.VISIBLE);
                } else {
                    fragment.guestMobileMore.setVisibility(View.GONE);
                }
            } else {
                fragment.guestMobileMore.setVisibility(View.GONE);
            }
        } else {
            fragment.guestMobileMore.setVisibility(View.GONE);
        }

        fragment.guestMobile.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    }

    EllipsisLayoutListener(ERADetailFragment eraDetailFragment) {
        super();
        fragment = eraDetailFragment;
    }
}
