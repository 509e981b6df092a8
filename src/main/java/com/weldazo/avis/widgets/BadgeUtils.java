package com.weldazo.avis.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.MenuItem;

/**
 * Unread-count badge on a menu item: the item's icon gets a red circle with the count in its top
 * right corner. A count of 0 or less shows the icon alone.
 */
public final class BadgeUtils {
    private BadgeUtils() {
    }

    /** Sets the badge count of the item. */
    public static void setCount(Context context, MenuItem item, int count) {
        if (item == null) {
            return;
        }
        Drawable icon = item.getIcon();
        if (icon == null) {
            return;
        }
        if (icon instanceof LayerDrawable && ((LayerDrawable) icon).getNumberOfLayers() == 2
                && ((LayerDrawable) icon).getDrawable(1) instanceof CountDrawable) {
            // badge added by an earlier call: keep its base icon
            icon = ((LayerDrawable) icon).getDrawable(0);
        }
        CountDrawable badge = new CountDrawable(context, count);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{icon, badge});
        item.setIcon(layers);
    }

    /** Same as setCount (AddExpensesActivity's name for it). */
    public static void setBadgeCount(Context context, MenuItem item, int count) {
        setCount(context, item, count);
    }

    /** The red circle with the count. */
    static final class CountDrawable extends Drawable {
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;
        private final int count;

        CountDrawable(Context context, int count) {
            this.count = count;
            this.text = count > 99 ? "99+" : String.valueOf(count);
            float density = context.getResources().getDisplayMetrics().density;
            circlePaint.setColor(Color.RED);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(10 * density);
            textPaint.setFakeBoldText(true);
        }

        int getCount() {
            return count;
        }

        @Override
        public void draw(Canvas canvas) {
            if (count <= 0) {
                return;
            }
            Rect bounds = getBounds();
            float radius = Math.min(bounds.width(), bounds.height()) / 4f;
            float cx = bounds.right - radius;
            float cy = bounds.top + radius;
            canvas.drawCircle(cx, cy, radius, circlePaint);
            Rect textBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            canvas.drawText(text, cx, cy + textBounds.height() / 2f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
