package com.weldazo.avis.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery outline filled up to the level. showPercentage() turns on the percentage text,
 * useLevelColours() the colour by level (red below 20, amber below 45, green above); setLevel(level)
 * sets the level (0-100).
 */
public class BatteryView extends View {
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int level;
    private boolean showText;
    private boolean levelColours;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4f);
        outlinePaint.setColor(Color.DKGRAY);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28f);
    }

    /** Shows the level as a percentage inside the battery. */
    public void showPercentage() {
        showText = true;
        invalidate();
    }

    /** Colours the fill by level. */
    public void useLevelColours() {
        levelColours = true;
        invalidate();
    }

    /** Sets the level, clamped to 0-100. */
    public void setLevel(int level) {
        this.level = Math.max(0, Math.min(100, level));
        invalidate();
    }

    public int getLevel() {
        return level;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float cap = h / 10f;
        // terminal on top, body below
        rect.set(w * 0.35f, 0, w * 0.65f, cap);
        canvas.drawRect(rect, outlinePaint);
        rect.set(2, cap, w - 2, h - 2);
        canvas.drawRect(rect, outlinePaint);
        if (levelColours) {
            fillPaint.setColor(level < 20 ? Color.RED : level < 45 ? Color.rgb(255, 160, 0) : Color.rgb(46, 125, 50));
        }
        float top = (h - 2) - (h - 2 - cap) * level / 100f;
        rect.set(6, top, w - 6, h - 6);
        canvas.drawRect(rect, fillPaint);
        if (showText) {
            canvas.drawText(level + "%", w / 2f, cap + (h - cap) / 2f, textPaint);
        }
    }
}
