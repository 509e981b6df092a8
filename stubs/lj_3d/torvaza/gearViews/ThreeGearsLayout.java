// Stand-in for the gear loading view of the GearLoadingProject library, under the package the app
// uses (not on the registry). Written from its callers: fragment_loading_dialog (a view in a layout)
// and LoadingDialogFragment, which calls k() (start the gears turning) and l() (show the view).
// A plain View: three gears as circles with teeth, turned by a ValueAnimator while started.
package lj_3d.torvaza.gearViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ThreeGearsLayout extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;

    public ThreeGearsLayout(Context context) {
        this(context, null);
    }

    public ThreeGearsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeGearsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.DKGRAY);
        setVisibility(INVISIBLE);
    }

    /** Starts the gears turning (one turn every 2 s). */
    public void k() {
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Shows the view. */
    public void l() {
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float r = Math.min(w, h) / 5f;
        drawGear(canvas, w * 0.35f, h * 0.4f, r, angle);
        drawGear(canvas, w * 0.35f + 1.9f * r, h * 0.4f, r * 0.8f, -angle * 1.25f);
        drawGear(canvas, w * 0.35f + 0.9f * r, h * 0.4f + 1.8f * r, r * 0.6f, -angle * 1.6f);
    }

    private void drawGear(Canvas canvas, float cx, float cy, float r, float deg) {
        canvas.save();
        canvas.rotate(deg, cx, cy);
        canvas.drawCircle(cx, cy, r * 0.8f, paint);
        for (int i = 0; i < 8; i++) {
            canvas.drawRect(cx - r * 0.12f, cy - r, cx + r * 0.12f, cy - r * 0.7f, paint);
            canvas.rotate(45, cx, cy);
        }
        canvas.restore();
    }
}
