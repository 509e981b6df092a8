/*
 * Wraps every subclass layout inside the progress_activity frame, with a progress bar and a
 * transparent overlay stacked with it, toggled by showProgress and hideProgress. Both views are
 * assigned only in setContentView, so it must run before either toggle. setVisible is a no-op, so
 * the calls in onResume and onPause change nothing.
 */
package com.weldazo.avis;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.weldazo.avis.driver.R;

public abstract class ProgressActivity extends BaseActivity {

    private ProgressBar progressBar;
    private View transparentView;

    @Override
    protected void onResume() {
        setVisible(true);
        super.onResume();
    }

    @Override
    protected void onPause() {
        setVisible(false);
        super.onPause();
    }

    @Override
    public final void setVisible(boolean vissible) {
        // no op
    }

    private ViewGroup setupContentFrame() {
        super.setContentView(R.layout.progress_activity);
        progressBar = (ProgressBar) findViewById(R.id.activity_bar);
        transparentView = findViewById(R.id.transparent_view);
        return (ViewGroup) findViewById(R.id.activity_frame);
    }

    public final void hideProgress() {

        progressBar.setVisibility(View.GONE);
        // The overlay's alpha is reset to fully opaque each time it is hidden.
        androidx.core.view.ViewCompat.setAlpha(transparentView, 1.0f);
        transparentView.setVisibility(View.GONE);
    }

    public final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        transparentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setContentView(View view) {
        ViewGroup mFrameLayout = setupContentFrame();
        // Unlike the other two overloads this one is not final. All three rebuild the frame before
        // adding content.
        mFrameLayout.addView(view);
    }

    @Override
    public final void setContentView(int id) {
        ViewGroup mFrameLayout = setupContentFrame();
        getLayoutInflater().inflate(id, mFrameLayout, true);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        ViewGroup mFrameLayout = setupContentFrame();
        mFrameLayout.addView(view, layoutParams);
    }
}
