/*
 * Draws a delete icon onto a Canvas in one of several styles chosen by the integer type, sized by
 * the given point. Types 0 and 2, and any value other than 0, 1 and 2, pass their arguments on to
 * drawOutline, drawScaled and drawBin; type 1 draws inline. The inline branch first fits a 32-unit
 * viewport into deleteShape's target rect. It then centers and uniformly scales the icon's own
 * coordinates before drawing a stroked bar and a filled shape with deleteShape's paint and path.
 * Each branch force-unwraps the nullable arguments it uses, so a null one throws there.
 */
package com.evtetro.sdk.plugin.directions.view

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import java.util.Stack
import kotlin.math.min

/**
 * type is fixed at construction and picks the branch on every render; the four companion instances
 * cover 0 to 3.
 */
class DeleteIcon(@JvmField val type: Int) : IconRenderer {

    companion object {
        @JvmField
        val TYPE_ZERO = DeleteIcon(0)
        @JvmField
        val TYPE_ONE = DeleteIcon(1)
        @JvmField
        val TYPE_TWO = DeleteIcon(2)
        @JvmField
        val TYPE_THREE = DeleteIcon(3)
    }

    override fun render(
        canvas: Canvas,
        primaryColor: Int?,
        secondaryColor: Int?,
        size: PointF,
        scaledSize: Float?
    ) {
        when (type) {
            0 -> {
                drawOutline(canvas, primaryColor!!, size)
            }
            1 -> {
                val primary = primaryColor!!
                // The artwork is laid out for a 32×32 unit viewport, which is the source rect of
                // the first mapping.
                val viewport = RectF(0f, 0f, 32f, 32f)

                val matrixStack = Stack<Matrix>()
                matrixStack.push(Matrix())

                // Paint and paths belong to deleteShape and are not created here, so each shape
                // below resets them before setting its own style.
                val renderPaint = deleteShape.paint

                // Taking the smaller ratio keeps the aspect ratio: for size 64×48, scale is min(2,
                // 1.5) = 1.5 and the center is (32, 24).
                val scale = min(size.x / 32f, size.y / 32f)
                val centerX = size.x / 2f

                // Fit the 32x32 viewport into the target rect
                canvas.save()
                val clipRect = deleteShape.targetRect
                mapRect(1, deleteShape.matrix, viewport, clipRect)
                // After this translate and scale, viewport units 0 to 32 span clipRect; the view
                // transform below is stacked on top of it.
                canvas.translate(clipRect.left, clipRect.top)
                canvas.scale(clipRect.width() / 32f, clipRect.height() / 32f)

                deleteShape.clipRect.set(
                    0f,
                    0f,
                    size.x,
                    size.y
                )

                // Compute view transform
                canvas.save()
                val centerY = size.y / 2f
                // Shape coordinates are centered on the origin, so this puts (0, 0) at the middle
                // of size, one unit lower; for 64×48 that is (32, 25), before the scale is
                // applied.
                canvas.translate(centerX, centerY + (1 * 1))
                matrixStack.peek().postTranslate(centerX, centerY + (1 * 1))
                canvas.scale(scale, scale)
                matrixStack.peek().postScale(scale, scale)
                // firstPath holds the bar first and is reset for the second shape, which only
                // works because the bar is drawn before that reset.
                val shapePath = deleteShape.firstPath
                shapePath.reset()
                shapePath.moveTo(-9.00f, 4.00f)
                shapePath.lineTo(9.00f, 4.00f)
                shapePath.close()

                // Reset drops the stroke width and style left from earlier use, so each shape
                // starts from defaults plus anti-aliasing.
                renderPaint.reset()
                renderPaint.flags = Paint.ANTI_ALIAS_FLAG

                renderPaint.strokeWidth = 3.00f

                // The save and restore around each draw leave the view transform in place for the
                // next shape.
                canvas.save()
                renderPaint.style = Paint.Style.STROKE

                val shapeColor = primary

                renderPaint.color = shapeColor
                canvas.drawPath(shapePath, renderPaint)
                canvas.restore()

                deleteShape.firstBounds.set(-9.0f, -15.02f, 9.0f, 15.02f)
                // The closed outline runs from an apex at (0, -15.02) down to a 4-unit-wide stem
                // ending at y = 15.02, and is filled in the primary color.
                val lidPath: Path = deleteShape.firstPath
                lidPath.reset()
                lidPath.moveTo(8.86f, -2.82f)
                lidPath.lineTo(0.0f, -15.02f)
                lidPath.lineTo(-8.86f, -2.82f)
                lidPath.cubicTo(-8.95f, -2.73f, -9.0f, -2.62f, -9.0f, -2.48f)
                lidPath.cubicTo(-9.0f, -2.21f, -8.78f, -1.98f, -8.5f, -1.98f)
                lidPath.cubicTo(-8.46f, -1.98f, -8.39f, -2.0f, -8.39f, -2.0f)
                lidPath.lineTo(-2.64f, -3.96f)
                lidPath.cubicTo(-2.6f, -3.98f, -2.55f, -3.98f, -2.5f, -3.98f)
                lidPath.cubicTo(-2.23f, -3.98f, -2.0f, -3.76f, -2.0f, -3.5f)
                lidPath.lineTo(-2.0f, 15.02f)
                lidPath.lineTo(2.0f, 15.02f)
                lidPath.cubicTo(2.0f, 15.02f, 2.0f, -3.14f, 2.0f, -3.5f)
                lidPath.cubicTo(2.0f, -3.76f, 2.23f, -3.98f, 2.5f, -3.98f)
                lidPath.cubicTo(2.55f, -3.98f, 2.6f, -3.98f, 2.64f, -3.96f)
                lidPath.lineTo(8.39f, -2.0f)
                lidPath.cubicTo(8.39f, -2.0f, 8.46f, -1.98f, 8.5f, -1.98f)
                lidPath.cubicTo(8.78f, -1.98f, 9.0f, -2.21f, 9.0f, -2.48f)
                lidPath.cubicTo(9.0f, -2.62f, 8.95f, -2.73f, 8.86f, -2.82f)
                lidPath.close()

                renderPaint.reset()
                renderPaint.flags = Paint.ANTI_ALIAS_FLAG

                renderPaint.style = Paint.Style.FILL

                val lidPaintColor = primary
                renderPaint.color = lidPaintColor
                canvas.drawPath(lidPath, renderPaint)
                // These two restores pair with the two saves above: first the view transform, then
                // the viewport fit, so the caller's canvas comes back unchanged.
                canvas.restore()

                canvas.restore()
            }
            2 -> {
                // Type 2 needs both colors and scaledSize; any null among them throws here.
                drawScaled(canvas, primaryColor!!, secondaryColor!!, size, scaledSize!!)
            }
            else -> {
                // Type 3 and every value not matched above end up here.
                drawBin(canvas, primaryColor!!, size)
            }
        }
    }
}
