// The directions plugin's shared icon drawing parts that its painters (IconStyleA/B, DeleteIcon,
// SignIcon, PencilIcon) use: the IconRenderer interface, the reusable shape holders and the frame
// fitting of their 32x32 art. Icons draw into a box of size.x by size.y pixels.
package com.evtetro.sdk.plugin.directions.view

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** A maneuver icon painter. The painters implement one of the two entry points; draw hands on to render. */
interface IconRenderer {
    fun draw(canvas: Canvas, color: Int?, haloColor: Int?, center: PointF, radiusPx: Float?) {
        render(canvas, color, haloColor, center, radiusPx)
    }

    fun render(canvas: Canvas, primaryColor: Int?, secondaryColor: Int?, size: PointF, scaledSize: Float?) {
    }
}

/** Reused drawing state of one icon (paths, rectangles, paint), so a draw allocates nothing. */
class IconShape {
    @JvmField val paint = Paint()
    @JvmField val matrix = Matrix()
    @JvmField val targetRect = RectF()
    @JvmField val resizedRect = RectF()
    @JvmField val boundsRect = RectF()
    @JvmField val clipRect = RectF()
    @JvmField val firstPath = Path()
    @JvmField val secondPath = Path()
    @JvmField val thirdPath = Path()
    @JvmField val fourthPath = Path()
    @JvmField val firstRect = RectF()
    @JvmField val secondRect = RectF()
    @JvmField val thirdRect = RectF()
    @JvmField val fourthRect = RectF()
    @JvmField val firstBounds = RectF()
    @JvmField val secondBounds = RectF()
    @JvmField val thirdBounds = RectF()
}

@JvmField val deleteShape = IconShape()
@JvmField val signShape = IconShape()
@JvmField val pencilShape = IconShape()

/**
 * Fits the art frame into the target frame into result. Behaviour 0 = aspect fit, 1 = aspect fill,
 * 2 = stretch, else centre at scale 1. An empty target keeps the art frame as it is.
 */
private fun fitFrame(behavior: Int, target: RectF, art: RectF, result: RectF) {
    if (target.isEmpty || art.isEmpty) {
        result.set(art)
        return
    }
    if (behavior == 2) {
        result.set(target)
        return
    }
    val sx = abs(target.width() / art.width())
    val sy = abs(target.height() / art.height())
    val s = when (behavior) {
        0 -> min(sx, sy)
        1 -> max(sx, sy)
        else -> 1f
    }
    val w = abs(art.width() * s) / 2f
    val h = abs(art.height() * s) / 2f
    result.set(target.centerX() - w, target.centerY() - h, target.centerX() + w, target.centerY() + h)
}

/** Fits art into frame (frame in, result out) and sets matrix to the same mapping. */
fun mapRect(behavior: Int, matrix: Matrix, art: RectF, frame: RectF) {
    fitFrame(behavior, RectF(frame), art, frame)
    matrix.setRectToRect(art, frame, Matrix.ScaleToFit.FILL)
}

object IconShapes {
    @JvmField val TURN_SHAPE = IconShape()
    @JvmField val ARROW_SHAPE = IconShape()
    @JvmField val FLAG_SHAPE = IconShape()

    /** Fits art into target, into result (see mapRect). */
    @JvmStatic
    fun resizeFrame(behavior: Int, target: RectF, art: RectF, result: RectF) = fitFrame(behavior, target, art, result)
}
