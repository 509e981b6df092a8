/*
 * Renders four icon styles onto a Canvas, picking the branch from the variant fixed by the private
 * constructor. The route style hands off to IconShapes. The other three map a 32 by 32 unit frame
 * onto the canvas through the rect filled by IconShapes.resizeFrame, move the origin from the
 * center values, scale by the smaller of center.x/32 and center.y/32, and then rebuild and draw
 * their paths. Those branches reuse the Paint, Path and RectF objects held by the matching
 * IconShapes shape, resetting each one before use. Each branch restores the canvas once for every
 * save, so the caller's matrix and clip come back unchanged.
 */
package com.evtetro.sdk.plugin.directions.view

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import java.util.Stack

internal class IconStyleB private constructor(private val variant: Int) : IconRenderer {

    /**
     * color is force-unwrapped in every branch, so a null color throws. Only ARROW reads
     * haloColor, and radiusPx is not read by any branch here.
     */
    override fun draw(canvas: Canvas, color: Int?, haloColor: Int?, center: PointF, radiusPx: Float?) {
        when (variant) {
            TYPE_ROUTE -> IconShapes.drawRoute(canvas, color!!, center)
            // This branch saves three times (frame, centering, stroke) and restores all three at
            // its end.
            TYPE_TURN -> {
                val colorInt = color!!
                val rectF = RectF(0f, 0f, 32f, 32f)
                val matrixStack = Stack<Matrix>()
                matrixStack.push(Matrix())
                val mPaint: Paint = IconShapes.TURN_SHAPE.paint
                canvas.save()
                val rect: RectF = IconShapes.TURN_SHAPE.resizedRect
                IconShapes.resizeFrame(1, IconShapes.TURN_SHAPE.targetRect, rectF, rect)
                // The frame scale comes from whatever resizeFrame left in rect: a rect 64 units
                // wide gives an x scale of 64/32 = 2. Without the earlier save, this transform
                // would leak into the caller's canvas.
                canvas.translate(rect.left, rect.top); canvas.scale(rect.width() / 32f, rect.height() / 32f)
                IconShapes.TURN_SHAPE.boundsRect.set(0f, 0f, center.x, center.y)
                canvas.save()
                // The origin moves to half of center.x and one unit below half of center.y. With
                // center (64, 64) that is (32, 33).
                val f = center.x / 2
                val f2 = (center.y / 2) + 1
                canvas.translate(f, f2)
                val peek = matrixStack.peek()
                peek.postTranslate(f, f2)
                // Taking the minimum keeps the scale uniform so the icon is not stretched. For
                // example, center (64, 32) gives min(2, 1) = 1.
                val idir: Float = minOf(center.x / 32, center.y / 32)
                canvas.scale(idir, idir)
                matrixStack.peek().postScale(idir, idir)
                // The coordinates are relative to the shifted origin, so negative values are
                // expected. The path is closed and filled.
                IconShapes.TURN_SHAPE.firstRect.set(-3.49f, 1.0f, 14.51f, 14.99f)
                val path: Path = IconShapes.TURN_SHAPE.firstPath
                path.reset(); path.moveTo(-3.36f, 2.8f); path.lineTo(5.51f, 14.99f)
                path.lineTo(14.37f, 2.8f)
                path.cubicTo(14.45f, 2.71f, 14.51f, 2.59f, 14.51f, 2.46f)
                path.cubicTo(14.51f, 2.19f, 14.28f, 1.96f, 14.01f, 1.96f)
                path.cubicTo(13.97f, 1.96f, 13.89f, 1.97f, 13.89f, 1.97f)
                path.lineTo(8.15f, 3.94f)
                path.cubicTo(8.11f, 3.95f, 8.06f, 3.96f, 8.01f, 3.96f)
                path.cubicTo(7.74f, 3.96f, 7.51f, 3.76f, 7.51f, 3.5f)
                path.cubicTo(7.51f, 3.13f, 7.51f, 1.0f, 7.51f, 1.0f)
                path.lineTo(5.51f, 1.0f)
                path.lineTo(3.5f, 1.0f)
                path.cubicTo(3.5f, 1.0f, 3.51f, 3.13f, 3.51f, 3.5f)
                path.cubicTo(3.51f, 3.76f, 3.28f, 3.97f, 3.01f, 3.97f)
                path.cubicTo(2.96f, 3.97f, 2.91f, 3.96f, 2.86f, 3.95f)
                path.lineTo(-2.88f, 1.98f)
                path.cubicTo(-2.88f, 1.98f, -2.95f, 1.96f, -2.99f, 1.96f)
                path.cubicTo(-3.27f, 1.96f, -3.49f, 2.19f, -3.49f, 2.46f)
                path.cubicTo(-3.49f, 2.59f, -3.44f, 2.71f, -3.36f, 2.8f)
                path.close()
                // The shared Paint is reset before each use so that settings from an earlier call
                // or an earlier path do not carry into this fill.
                mPaint.reset()
                mPaint.flags = Paint.ANTI_ALIAS_FLAG
                mPaint.style = Paint.Style.FILL
                mPaint.color = colorInt
                canvas.drawPath(path, mPaint)
                val rect2: RectF = IconShapes.TURN_SHAPE.secondRect
                rect2.set(-7.5f, -12f, 5.5f, 15f)
                val path2: Path = IconShapes.TURN_SHAPE.secondPath
                // This path is never closed, so it is drawn only as a 4-unit stroke. Because it
                // comes after the fill, it sits on top of it.
                path2.reset(); path2.moveTo(-7.5f, 15f); path2.lineTo(-7.5f, -5.16f)
                path2.cubicTo(-7.5f, -8.91f, -4.55f, -12f, -1f, -12f)
                path2.cubicTo(2.59f, -12f, 5.5f, -8.72f, 5.5f, -5.15f)
                path2.lineTo(5.5f, 4f)
                mPaint.reset()
                mPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
                mPaint.setStrokeWidth(4f)
                mPaint.setStrokeMiter(10f)
                // This inner save/restore wraps only the stroke. The two restores after it undo
                // the centering and then the frame transform.
                canvas.save()
                mPaint.setStyle(Paint.Style.STROKE)
                mPaint.setColor(colorInt)
                canvas.drawPath(path2, mPaint)
                canvas.restore()
                canvas.restore()
                canvas.restore()
            }
            TYPE_ARROW -> {
                val colorInt = color!!
                // This style also needs a non-null haloColor, which is used for the first stroke.
                val haloColorInt = haloColor!!
                val rectF = RectF(0f, 0f, 32f, 32f)
                val matrixStack = Stack<Matrix>()
                matrixStack.push(Matrix())
                val mPaint: Paint = IconShapes.ARROW_SHAPE.paint
                canvas.save()
                val rect: RectF = IconShapes.ARROW_SHAPE.resizedRect
                IconShapes.resizeFrame(1, IconShapes.ARROW_SHAPE.targetRect, rectF, rect)
                canvas.translate(rect.left, rect.top); canvas.scale(rect.width() / 32f, rect.height() / 32f)
                IconShapes.ARROW_SHAPE.boundsRect.set(0f, 0f, center.x, center.y)
                canvas.save()
                // The x offset is 2.99 units past half of center.x. Center (32, 32) gives a
                // translation of (18.99, 16) and a scale of 1.
                val f = (center.x / 2) + 2.99f
                val f2 = center.y / 2
                canvas.translate(f, f2)
                val peek = matrixStack.peek()
                peek.postTranslate(f, f2)
                val idir: Float = minOf(center.x / 32, center.y / 32)
                canvas.scale(idir, idir)
                matrixStack.peek().postScale(idir, idir)
                IconShapes.ARROW_SHAPE.firstRect.set(-12.57f, -12.73f, -3.99f, 16f)
                val path: Path = IconShapes.ARROW_SHAPE.firstPath
                path.reset(); path.moveTo(-3.99f, 16f); path.lineTo(-3.99f, 9f)
                path.cubicTo(-3.99f, 7.06f, -4.74f, 5.17f, -5.9f, 3.62f)
                path.lineTo(-10.32f, -2.29f)
                path.cubicTo(-11.48f, -3.84f, -12.57f, -5.73f, -12.57f, -7.67f)
                path.lineTo(-12.57f, -12.73f)
                // The first open path is stroked in the halo color with round joins. The later
                // paths in the main color are drawn afterward, so they cover it where they
                // overlap.
                mPaint.reset()
                mPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
                mPaint.setStrokeWidth(4f)
                mPaint.setStrokeJoin(Paint.Join.ROUND)
                mPaint.setStrokeMiter(10f)
                canvas.save()
                mPaint.setStyle(Paint.Style.STROKE)
                mPaint.setColor(haloColorInt)
                canvas.drawPath(path, mPaint)
                canvas.restore()
                val rect2: RectF = IconShapes.ARROW_SHAPE.secondRect
                // The second path ends with the same segment, from (-3.99, 9) to (-3.99, 16), that
                // the first path starts with. Along that segment the main color lies over the
                // halo.
                rect2.set(-3.99f, -2.2f, 2.23f, 16f)
                val path2: Path = IconShapes.ARROW_SHAPE.secondPath
                path2.reset(); path2.moveTo(2.23f, -2.2f); path2.lineTo(-2.2f, 3.7f)
                path2.cubicTo(-3.36f, 5.25f, -3.99f, 7.06f, -3.99f, 9f)
                path2.lineTo(-3.99f, 16f)
                mPaint.reset()
                mPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
                mPaint.setStrokeWidth(4f)
                mPaint.setStrokeJoin(Paint.Join.ROUND)
                mPaint.setStrokeMiter(10f)
                canvas.save()
                mPaint.setStyle(Paint.Style.STROKE)
                mPaint.setColor(colorInt)
                canvas.drawPath(path2, mPaint)
                canvas.restore()
                val rect3: RectF = IconShapes.ARROW_SHAPE.thirdRect
                // The third path is closed and filled last, so it is drawn over both strokes.
                rect3.set(-2.99f, -13.42f, 10.58f, 0f)
                val path3: Path = IconShapes.ARROW_SHAPE.thirdPath
                path3.reset(); path3.moveTo(-2.61f, -9.17f); path3.lineTo(9.54f, -13.42f)
                path3.lineTo(10.57f, -0.59f)
                path3.cubicTo(10.59f, -0.47f, 10.57f, -0.34f, 10.5f, -0.23f)
                path3.cubicTo(10.35f, 0f, 10.04f, 0.07f, 9.81f, -0.08f)
                path3.cubicTo(9.77f, -0.1f, 9.72f, -0.15f, 9.72f, -0.15f)
                path3.lineTo(6.27f, -3.55f)
                path3.cubicTo(6.24f, -3.59f, 6.2f, -3.62f, 6.16f, -3.65f)
                path3.cubicTo(5.94f, -3.8f, 5.49f, -3.53f, 5.35f, -3.31f)
                path3.cubicTo(5.15f, -3.01f, 3.85f, -1f, 3.85f, -1f)
                path3.lineTo(2.17f, -2.09f)
                path3.lineTo(0.49f, -3.19f)
                path3.cubicTo(0.49f, -3.19f, 1.8f, -5.19f, 1.99f, -5.49f)
                path3.cubicTo(2.14f, -5.71f, 2.13f, -6.13f, 1.91f, -6.28f)
                path3.cubicTo(1.87f, -6.3f, 1.85f, -6.37f, 1.81f, -6.39f)
                path3.lineTo(-2.68f, -8.19f)
                path3.cubicTo(-2.68f, -8.19f, -2.74f, -8.23f, -2.77f, -8.26f)
                path3.cubicTo(-3f, -8.41f, -3.06f, -8.72f, -2.91f, -8.95f)
                path3.cubicTo(-2.84f, -9.06f, -2.73f, -9.14f, -2.61f, -9.17f)
                path3.close()
                mPaint.reset()
                mPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
                mPaint.setStyle(Paint.Style.FILL)
                mPaint.setColor(colorInt)
                canvas.drawPath(path3, mPaint)
                // These two restores balance the frame and centering saves. The two inner
                // save/restore pairs were already closed around their strokes.
                canvas.restore()
                canvas.restore()
            }
            else -> {
                // The constructor is private and only the four companion instances exist, so only
                // FLAG_STYLE reaches this branch.
                val colorInt = color!!
                val rectF = RectF(0f, 0f, 32f, 32f)
                val matrixStack = Stack<Matrix>()
                matrixStack.push(Matrix())
                val mPaint: Paint = IconShapes.FLAG_SHAPE.paint
                canvas.save()
                val rect: RectF = IconShapes.FLAG_SHAPE.resizedRect
                IconShapes.resizeFrame(1, IconShapes.FLAG_SHAPE.targetRect, rectF, rect)
                canvas.translate(rect.left, rect.top); canvas.scale(rect.width() / 32f, rect.height() / 32f)
                IconShapes.FLAG_SHAPE.boundsRect.set(0f, 0f, center.x, center.y)
                canvas.save()
                val f = center.x / 2
                val f2 = (center.y / 2) + 1
                canvas.translate(f, f2)
                val peek = matrixStack.peek()
                peek.postTranslate(f, f2)
                val idir: Float = minOf(center.x / 32, center.y / 32)
                canvas.scale(idir, idir)
                matrixStack.peek().postScale(idir, idir)
                // The rect has zero width. The path is a single vertical segment from y 6.6 to y
                // 15, stroked 4 units wide.
                IconShapes.FLAG_SHAPE.firstRect.set(0.06f, 6.6f, 0.06f, 15f)
                val path: Path = IconShapes.FLAG_SHAPE.firstPath
                path.reset(); path.moveTo(0.06f, 6.6f); path.lineTo(0.06f, 15f)
                mPaint.reset()
                mPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
                mPaint.setStrokeWidth(4f)
                mPaint.setStrokeJoin(Paint.Join.ROUND)
                mPaint.setStrokeMiter(10f)
                canvas.save()
                mPaint.setStyle(Paint.Style.STROKE)
                mPaint.setColor(colorInt)
                canvas.drawPath(path, mPaint)
                canvas.restore()
                val rect2: RectF = IconShapes.FLAG_SHAPE.secondRect
                rect2.set(-8f, -9.03f, 8f, 2.48f)
                val path2: Path = IconShapes.FLAG_SHAPE.secondPath
                path2.reset()
                // This path has no close(). A fill still closes it implicitly, from the last point
                // (2, 2.48) back to the start (-2, 2.48).
                path2.moveTo(-2f, 2.48f)
                path2.cubicTo(-2f, 2.48f, -2f, 2.09f, -2f, 1.73f)
                path2.cubicTo(-2f, 1.46f, -2.23f, 1.12f, -2.5f, 1.12f)
                path2.cubicTo(-2.55f, 1.12f, -2.6f, 1.07f, -2.64f, 1.08f)
                path2.lineTo(-7.39f, 2.02f)
                path2.cubicTo(-7.39f, 2.02f, -7.46f, 2.01f, -7.5f, 2.01f)
                path2.cubicTo(-7.78f, 2.01f, -8f, 1.78f, -8f, 1.51f)
                path2.cubicTo(-8f, 1.37f, -7.95f, 1.25f, -7.86f, 1.16f)
                path2.lineTo(0f, -9.03f)
                path2.lineTo(7.86f, 1.16f)
                path2.cubicTo(7.95f, 1.25f, 8f, 1.37f, 8f, 1.5f)
                path2.cubicTo(8f, 1.77f, 7.78f, 2f, 7.5f, 2f)
                path2.cubicTo(7.46f, 2f, 7.39f, 1.99f, 7.39f, 1.99f)
                path2.lineTo(2.64f, 1.02f)
                path2.cubicTo(2.6f, 1.01f, 2.55f, 1f, 2.5f, 1f)
                path2.cubicTo(2.23f, 1f, 2f, 1.46f, 2f, 1.73f)
                path2.cubicTo(2f, 2.09f, 2f, 2.48f, 2f, 2.48f)
                mPaint.reset()
                mPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
                mPaint.setStyle(Paint.Style.FILL)
                mPaint.setColor(colorInt)
                canvas.drawPath(path2, mPaint)
                val rect3: RectF = IconShapes.FLAG_SHAPE.thirdRect
                // Both spans are 6.1 units (-3 to 3.1 and -16.6 to -10.5), so addOval draws a
                // circle 6.1 units across.
                rect3.set(-3f, -16.6f, 3.1f, -10.5f)
                val path3: Path = IconShapes.FLAG_SHAPE.thirdPath
                path3.reset()
                path3.addOval(rect3, Path.Direction.CW)
                mPaint.reset()
                mPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
                mPaint.setStyle(Paint.Style.FILL)
                mPaint.setColor(colorInt)
                canvas.drawPath(path3, mPaint)
                val rect4: RectF = IconShapes.FLAG_SHAPE.fourthRect
                // The path walks rect4's four corners and closes, giving a filled rectangle 4
                // units wide and 1.95 units tall.
                rect4.set(-2f, 3.63f, 2f, 5.58f)
                val path4: Path = IconShapes.FLAG_SHAPE.fourthPath
                path4.reset()
                path4.moveTo(rect4.left, rect4.top)
                path4.lineTo(rect4.right, rect4.top)
                path4.lineTo(rect4.right, rect4.bottom)
                path4.lineTo(rect4.left, rect4.bottom)
                path4.close()
                mPaint.reset()
                mPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
                mPaint.setStyle(Paint.Style.FILL)
                mPaint.setColor(colorInt)
                canvas.drawPath(path4, mPaint)
                // These restores balance the frame and centering saves. The save made for the
                // stroke was restored right after the stroke was drawn.
                canvas.restore()
                canvas.restore()
            }
        }
    }

    /**
     * Only these four instances exist. Each one just fixes the variant that draw switches on.
     */
    companion object {
        private const val TYPE_ROUTE = 0
        private const val TYPE_TURN = 1
        private const val TYPE_ARROW = 2
        private const val TYPE_FLAG = 3

        @JvmField val ROUTE_STYLE = IconStyleB(TYPE_ROUTE)
        @JvmField val TURN_STYLE = IconStyleB(TYPE_TURN)
        @JvmField val ARROW_STYLE = IconStyleB(TYPE_ARROW)
        @JvmField val FLAG_STYLE = IconStyleB(TYPE_FLAG)
    }
}
