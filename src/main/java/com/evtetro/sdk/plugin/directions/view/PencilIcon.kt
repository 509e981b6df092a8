/*
 * Draws a pencil icon onto a Canvas in one of several styles selected by the integer type. Types
 * 1, 2 and any value other than 0 to 2 hand off to separate draw functions and need only
 * pathColor. Type 0 needs both colors and draws inline in three steps. It fits a 32-unit viewport
 * into pencilShape's target rect, centers and scales the icon's coordinates, then draws two
 * mirrored strokes and a filled head. Paint and paths are reused from pencilShape, and each shape
 * resets them first. Nested canvas saves are all restored before returning.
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
 * type is set once and picks the render branch each time; the companion holds the instances for 0
 * to 3.
 */
class PencilIcon(@JvmField val type: Int) : IconRenderer {

    companion object {
        @JvmField
        val TYPE_ZERO = PencilIcon(0)
        @JvmField
        val TYPE_ONE = PencilIcon(1)
        @JvmField
        val TYPE_TWO = PencilIcon(2)
        @JvmField
        val TYPE_THREE = PencilIcon(3)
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
                // Type 0 force-unwraps both colors, so a null outlineColor throws here even though
                // the other types never read it.
                val primary = pathColor!!
                val secondary = outlineColor!!
                val viewport = RectF(0f, 0f, 32f, 32f)

                val size: PointF = measuredSize

                val matrixStack: Stack<Matrix> = Stack()
                matrixStack.push(Matrix())

                // The paint comes from pencilShape rather than being created per call, which is
                // why every shape below resets it before use.
                val renderPaint = pencilShape.paint

                val centerX = size.x / 2f

                // The smaller ratio keeps the icon square: size 96×64 gives scale min(3, 2) = 2,
                // centered at (48, 32).
                val scale = min(size.x / 32f, size.y / 32f)
                val centerY = size.y / 2f

                // Fit the 32x32 viewport into the target rect
                canvas.save()
                val targetRect = pencilShape.targetRect
                // mapRect fills targetRect, and the translate and scale that follow make viewport
                // units 0 to 32 cover it.
                mapRect(1, pencilShape.matrix, viewport, targetRect)
                canvas.translate(targetRect.left, targetRect.top)
                canvas.scale(targetRect.width() / 32f, targetRect.height() / 32f)
                pencilShape.clipRect.set(
                    0f,
                    0f,
                    size.x,
                    size.y
                )

                // Compute view transform
                canvas.save()
                // Artwork coordinates are centered on zero, so the origin moves to the middle of
                // the size plus one unit down; with 96×64 it lands at (48, 33) before scaling.
                canvas.translate(centerX, centerY + (1 * 1))
                matrixStack.peek().postTranslate(centerX, centerY + (1 * 1))
                canvas.scale(scale, scale)
                matrixStack.peek().postScale(scale, scale)
                // The right-hand curve spans x 0.07 to 8.07 and runs from the bottom (y 15) up to
                // y -10.51; the path is left open so it is stroked as a line and not filled.
                pencilShape.firstBounds.set(0.07f, -10.51f, 8.07f, 15.0f)
                val shapePath = pencilShape.firstPath
                shapePath.reset()
                shapePath.moveTo(8.07f, 15.0f)
                shapePath.lineTo(8.07f, 12.47f)
                shapePath.cubicTo(8.07f, 10.53f, 7.44f, 8.65f, 6.28f, 7.1f)
                shapePath.lineTo(1.86f, 1.19f)
                shapePath.cubicTo(0.69f, -0.36f, 0.07f, -2.25f, 0.07f, -4.19f)
                shapePath.lineTo(0.07f, -10.51f)

                // Reset clears the previous shape's settings so the stroke width, join and style
                // below are the only ones in effect.
                renderPaint.reset()
                renderPaint.flags = Paint.ANTI_ALIAS_FLAG

                renderPaint.strokeWidth = 4.0f
                renderPaint.strokeJoin = Paint.Join.ROUND
                renderPaint.strokeMiter = 10.0f

                canvas.save()
                renderPaint.style = Paint.Style.STROKE

                // The right curve uses the secondary color, while the mirrored left curve and the
                // head use the primary one.
                val shapeColor = secondary
                renderPaint.color = shapeColor
                canvas.drawPath(shapePath, renderPaint)
                canvas.restore()

                // The left curve mirrors the right one about x = 0; with a 4-unit stroke both
                // lines reach past the center, so they overlap near the top.
                pencilShape.secondBounds.set(-8.06f, -10.6f, -0.06f, 15.0f)
                val shapePath2 = pencilShape.secondPath
                shapePath2.reset()
                shapePath2.moveTo(-8.06f, 15.0f)
                shapePath2.lineTo(-8.06f, 12.39f)
                shapePath2.cubicTo(-8.06f, 10.45f, -7.43f, 8.56f, -6.27f, 7.01f)
                shapePath2.lineTo(-1.85f, 1.11f)
                shapePath2.cubicTo(-0.69f, -0.45f, -0.06f, -2.33f, -0.06f, -4.27f)
                shapePath2.lineTo(-0.06f, -10.6f)

                renderPaint.reset()
                renderPaint.flags = Paint.ANTI_ALIAS_FLAG

                renderPaint.strokeWidth = 4.0f
                renderPaint.strokeJoin = Paint.Join.ROUND
                renderPaint.strokeMiter = 10.0f

                canvas.save()
                renderPaint.style = Paint.Style.STROKE

                // The left curve is drawn after the right, so where the two strokes overlap its
                // primary color shows on top.
                val shapeColor2 = primary
                renderPaint.color = shapeColor2
                canvas.drawPath(shapePath2, renderPaint)
                canvas.restore()

                // The head spans y -16.48 to -2.96 and is filled last, covering the upper ends of
                // both strokes, which stop near y -10.5.
                pencilShape.thirdBounds.set(-8.07f, -16.48f, 7.93f, -2.96f)
                val shapePath3 = pencilShape.thirdPath
                shapePath3.reset()
                shapePath3.moveTo(7.8f, -6.29f)
                shapePath3.lineTo(-0.07f, -16.48f)
                shapePath3.lineTo(-7.93f, -6.29f)
                shapePath3.cubicTo(-8.01f, -6.2f, -8.07f, -6.08f, -8.07f, -5.95f)
                shapePath3.cubicTo(-8.07f, -5.67f, -7.84f, -5.45f, -7.57f, -5.45f)
                shapePath3.cubicTo(-7.53f, -5.45f, -7.45f, -5.46f, -7.45f, -5.46f)
                shapePath3.lineTo(-2.71f, -6.43f)
                shapePath3.cubicTo(-2.66f, -6.44f, -2.62f, -6.45f, -2.57f, -6.45f)
                shapePath3.cubicTo(-2.3f, -6.45f, -2.07f, -5.98f, -2.07f, -5.72f)
                shapePath3.cubicTo(-2.07f, -5.36f, -2.07f, -2.96f, -2.07f, -2.96f)
                shapePath3.lineTo(-0.07f, -2.96f)
                shapePath3.lineTo(1.94f, -2.96f)
                shapePath3.cubicTo(1.94f, -2.96f, 1.93f, -5.36f, 1.93f, -5.72f)
                shapePath3.cubicTo(1.93f, -5.98f, 2.16f, -6.33f, 2.43f, -6.33f)
                shapePath3.cubicTo(2.48f, -6.33f, 2.53f, -6.38f, 2.58f, -6.37f)
                shapePath3.lineTo(7.32f, -5.43f)
                shapePath3.cubicTo(7.32f, -5.43f, 7.4f, -5.43f, 7.43f, -5.43f)
                shapePath3.cubicTo(7.71f, -5.43f, 7.93f, -5.66f, 7.93f, -5.94f)
                shapePath3.cubicTo(7.93f, -6.07f, 7.88f, -6.2f, 7.8f, -6.29f)
                shapePath3.close()

                renderPaint.reset()
                renderPaint.flags = Paint.ANTI_ALIAS_FLAG

                renderPaint.style = Paint.Style.FILL

                val shapeColor3 = primary
                renderPaint.color = shapeColor3
                canvas.drawPath(shapePath3, renderPaint)
                // Pops the view transform, and the next restore pops the viewport fit, undoing
                // both outer saves.
                canvas.restore()

                canvas.restore()
            }
            1 -> {
                // Types 1 and 2 use pathColor alone; a null there throws.
                drawPencilOne(canvas, pathColor!!, measuredSize)
            }
            2 -> {
                drawPencilTwo(canvas, pathColor!!, measuredSize)
            }
            else -> {
                // Type 3 and any other unmatched value take this branch.
                drawPencilThree(canvas, pathColor!!, measuredSize)
            }
        }
    }
}
