/*
 * Draws a sign icon onto a Canvas, with the style chosen by the integer type. Types 0 and 1 hand
 * off to drawOutline and drawSignStroke. Type 3, and any value other than 0 to 2, go to
 * drawScaled, which also needs outlineColor and density. Type 2 draws inline. It fits a 32-unit
 * viewport into signShape's target rect, then shifts and scales the icon's coordinates around the
 * center. After that it draws a vertical stroke, a slanted stroke over it and a filled shape,
 * reusing signShape's paint and paths. Both outer saves are restored before the method returns.
 */
package com.evtetro.sdk.plugin.directions.view

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import java.util.Stack
import kotlin.math.min

/**
 * type is chosen at construction and selects the branch on every render; the companion offers
 * instances 0 to 3.
 */
class SignIcon(@JvmField val type: Int) : IconRenderer {

    companion object {
        @JvmField
        val TYPE_ZERO = SignIcon(0)
        @JvmField
        val TYPE_ONE = SignIcon(1)
        @JvmField
        val TYPE_TWO = SignIcon(2)
        @JvmField
        val TYPE_THREE = SignIcon(3)
    }

    override fun render(
        canvas: Canvas,
        pathColor: Int?,
        outlineColor: Int?,
        measuredSize: PointF,
        density: Float?
    ) {
        when (type) {
            0 -> {
                drawOutline(canvas, pathColor!!, measuredSize)
            }
            1 -> {
                drawSignStroke(canvas, pathColor!!, measuredSize)
            }
            2 -> {
                // Type 2 force-unwraps both colors, so either being null throws before anything is
                // drawn.
                val primary = pathColor!!
                val secondary = outlineColor!!
                val viewport = RectF(0f, 0f, 32f, 32f)

                val matrixStack = Stack<Matrix>()
                matrixStack.push(Matrix())

                // signShape's paint is reused across shapes and calls, so each shape resets it
                // before setting its stroke or fill.
                val renderPaint = signShape.paint

                val centerX = measuredSize.x / 2f

                // The smaller ratio gives uniform scaling: for 64×64 both ratios are 2, so scale
                // is 2 with the center at (32, 32).
                val scale = min(measuredSize.x / 32f, measuredSize.y / 32f)
                val centerY = measuredSize.y / 2f

                // Fit the 32x32 viewport into the target rect
                canvas.save()
                val clipRect = signShape.targetRect
                // After mapRect fills clipRect, the translate and scale make the 32-unit viewport
                // span it, and the view transform below builds on that.
                mapRect(1, signShape.matrix, viewport, clipRect)
                canvas.translate(clipRect.left, clipRect.top)
                canvas.scale(clipRect.width() / 32f, clipRect.height() / 32f)

                signShape.clipRect.set(
                    0f,
                    0f,
                    measuredSize.x,
                    measuredSize.y
                )

                // Compute view transform
                canvas.save()
                // The 3.38 shift comes before canvas.scale, so it is not multiplied by scale; at
                // scale 2 the vertical line at x -10.38 lands at centerX + 3.38 - 20.76. Unlike
                // the other icons there is no extra vertical offset here.
                canvas.translate(centerX + 3.38f, centerY + (0 * 1))
                matrixStack.peek().postTranslate(centerX + 3.38f, centerY + (0 * 1))
                canvas.scale(scale, scale)
                matrixStack.peek().postScale(scale, scale)
                // The first path is a vertical line at x = -10.38 from y 16 up to -13; the cubic's
                // points all share that x, so it stays straight.
                signShape.firstBounds.set(-10.38f, -13.0f, -10.38f, 16.0f)
                val shapePath = signShape.firstPath
                shapePath.reset()
                shapePath.moveTo(-10.38f, 16.00f)
                shapePath.lineTo(-10.38f, 7.51f)
                shapePath.cubicTo(-10.38f, 5.70f, -10.38f, -13.00f, -10.38f, -13.00f)

                renderPaint.reset()
                renderPaint.flags = Paint.ANTI_ALIAS_FLAG

                renderPaint.strokeWidth = 4.00f
                renderPaint.strokeJoin = Paint.Join.ROUND
                renderPaint.strokeMiter = 10.00f

                canvas.save()
                renderPaint.style = Paint.Style.STROKE

                val shapeColor = secondary
                renderPaint.color = shapeColor
                canvas.drawPath(shapePath, renderPaint)
                canvas.restore()

                // The second stroke runs from (-0.81, -4.4) down and left to x = -10.38, then
                // straight down to y 16, running along the lower part of the first line.
                signShape.secondBounds.set(-10.38f, -4.4f, -0.81f, 16.0f)
                val shapePath2 = signShape.secondPath
                shapePath2.reset()
                shapePath2.moveTo(-0.81f, -4.40f)
                shapePath2.lineTo(-8.35f, 1.79f)
                shapePath2.cubicTo(-9.51f, 3.34f, -10.38f, 5.23f, -10.38f, 7.17f)
                shapePath2.lineTo(-10.38f, 16.00f)

                renderPaint.reset()
                renderPaint.flags = Paint.ANTI_ALIAS_FLAG

                renderPaint.strokeWidth = 4.00f
                renderPaint.strokeJoin = Paint.Join.ROUND
                renderPaint.strokeMiter = 10.00f

                canvas.save()
                renderPaint.style = Paint.Style.STROKE

                // This primary stroke is drawn after the secondary one, so along x = -10.38
                // between y 7.17 and 16 the primary color covers it.
                val shapeColor2 = primary
                renderPaint.color = shapeColor2
                canvas.drawPath(shapePath2, renderPaint)
                canvas.restore()

                // The filled shape spans x -5.38 to 8 and y -12.07 to 0.99; it is closed and drawn
                // last, so it sits above both strokes.
                signShape.thirdBounds.set(-5.38f, -12.07f, 8.0f, 0.99f)
                val shapePath3 = signShape.thirdPath
                shapePath3.reset()
                shapePath3.moveTo(-4.85f, -11.35f)
                shapePath3.lineTo(8.00f, -12.07f)
                shapePath3.lineTo(5.43f, 0.55f)
                shapePath3.cubicTo(5.42f, 0.67f, 5.36f, 0.79f, 5.27f, 0.87f)
                shapePath3.cubicTo(5.06f, 1.05f, 4.74f, 1.03f, 4.56f, 0.82f)
                shapePath3.cubicTo(4.53f, 0.79f, 4.50f, 0.73f, 4.50f, 0.73f)
                shapePath3.lineTo(2.12f, -3.49f)
                shapePath3.cubicTo(2.11f, -3.54f, 2.08f, -3.58f, 2.05f, -3.62f)
                shapePath3.cubicTo(1.87f, -3.82f, 1.37f, -3.69f, 1.17f, -3.52f)
                shapePath3.cubicTo(0.90f, -3.28f, -0.91f, -1.71f, -0.91f, -1.71f)
                shapePath3.lineTo(-2.23f, -3.23f)
                shapePath3.lineTo(-3.54f, -4.74f)
                shapePath3.cubicTo(-3.54f, -4.74f, -1.72f, -6.31f, -1.45f, -6.54f)
                shapePath3.cubicTo(-1.25f, -6.72f, -1.14f, -7.11f, -1.32f, -7.32f)
                shapePath3.cubicTo(-1.35f, -7.36f, -1.34f, -7.43f, -1.38f, -7.45f)
                shapePath3.lineTo(-5.19f, -10.43f)
                shapePath3.cubicTo(-5.19f, -10.43f, -5.24f, -10.49f, -5.26f, -10.52f)
                shapePath3.cubicTo(-5.44f, -10.73f, -5.41f, -11.05f, -5.20f, -11.23f)
                shapePath3.cubicTo(-5.10f, -11.31f, -4.97f, -11.36f, -4.85f, -11.35f)
                shapePath3.close()

                renderPaint.reset()
                renderPaint.flags = Paint.ANTI_ALIAS_FLAG

                renderPaint.style = Paint.Style.FILL

                val shapeColor3 = primary
                renderPaint.color = shapeColor3
                canvas.drawPath(shapePath3, renderPaint)
                // This restore pops the view transform, and the next one pops the viewport fit,
                // leaving the caller's canvas as it was.
                canvas.restore()

                canvas.restore()
            }
            else -> {
                // Type 3 and any other value not matched above come here; outlineColor and density
                // must be non-null or this line throws.
                drawScaled(canvas, pathColor!!, outlineColor!!, measuredSize, density!!)
            }
        }
    }

}
