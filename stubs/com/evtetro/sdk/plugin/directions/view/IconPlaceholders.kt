// Stand-in for the directions plugin's placeholder shapes (the vendor SDK is not available): the
// simple shapes that the first commit's painters delegate to, written from their calls. Icons draw
// into a box of size.x by size.y pixels.
package com.evtetro.sdk.plugin.directions.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import kotlin.math.min

private fun fill(color: Int): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.color = color
    style = Paint.Style.FILL
}

private fun stroke(color: Int, width: Float): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.color = color
    style = Paint.Style.STROKE
    strokeWidth = width
    strokeCap = Paint.Cap.ROUND
}

/** A ring around the box centre. */
fun drawOutline(canvas: Canvas, color: Int, size: PointF) {
    val r = min(size.x, size.y) / 2f
    canvas.drawCircle(size.x / 2f, size.y / 2f, r * 0.85f, stroke(color, r * 0.15f))
}

/** A filled disc with a ring of the second colour, scaled by density. */
fun drawScaled(canvas: Canvas, color: Int, outlineColor: Int, size: PointF, density: Float) {
    val r = min(size.x, size.y) / 2f
    canvas.drawCircle(size.x / 2f, size.y / 2f, r * 0.8f, fill(color))
    canvas.drawCircle(size.x / 2f, size.y / 2f, r * 0.8f, stroke(outlineColor, 1.5f * density))
}

/** A bin: lid line and body. */
fun drawBin(canvas: Canvas, color: Int, size: PointF) {
    val w = size.x
    val h = size.y
    canvas.drawLine(w * 0.2f, h * 0.25f, w * 0.8f, h * 0.25f, stroke(color, w * 0.08f))
    canvas.drawRect(w * 0.3f, h * 0.3f, w * 0.7f, h * 0.85f, stroke(color, w * 0.06f))
}

/** A signature stroke: a wave across the box. */
fun drawSignStroke(canvas: Canvas, color: Int, size: PointF) {
    val path = Path()
    path.moveTo(size.x * 0.1f, size.y * 0.6f)
    path.cubicTo(size.x * 0.3f, size.y * 0.2f, size.x * 0.5f, size.y * 0.9f, size.x * 0.9f, size.y * 0.4f)
    canvas.drawPath(path, stroke(color, size.x * 0.06f))
}

private fun drawPencil(canvas: Canvas, color: Int, size: PointF, degrees: Float) {
    canvas.save()
    canvas.rotate(degrees, size.x / 2f, size.y / 2f)
    canvas.drawRect(size.x * 0.42f, size.y * 0.15f, size.x * 0.58f, size.y * 0.7f, fill(color))
    val tip = Path()
    tip.moveTo(size.x * 0.42f, size.y * 0.7f)
    tip.lineTo(size.x * 0.5f, size.y * 0.88f)
    tip.lineTo(size.x * 0.58f, size.y * 0.7f)
    tip.close()
    canvas.drawPath(tip, fill(color))
    canvas.restore()
}

fun drawPencilOne(canvas: Canvas, color: Int, size: PointF) = drawPencil(canvas, color, size, 45f)

fun drawPencilTwo(canvas: Canvas, color: Int, size: PointF) = drawPencil(canvas, color, size, 0f)

fun drawPencilThree(canvas: Canvas, color: Int, size: PointF) = drawPencil(canvas, color, size, -45f)

fun IconShapes.drawDot(canvas: Canvas, color: Int, center: PointF) {
    canvas.drawCircle(center.x, center.y, 6f, fill(color))
}

fun IconShapes.drawPin(canvas: Canvas, color: Int, center: PointF) {
    val path = Path()
    path.moveTo(center.x, center.y)
    path.lineTo(center.x - 8f, center.y - 16f)
    path.lineTo(center.x + 8f, center.y - 16f)
    path.close()
    canvas.drawPath(path, fill(color))
    canvas.drawCircle(center.x, center.y - 18f, 8f, fill(color))
}

fun IconShapes.drawLine(canvas: Canvas, color: Int, haloColor: Int, center: PointF, radiusPx: Float) {
    canvas.drawCircle(center.x, center.y, radiusPx + 2f, fill(haloColor))
    canvas.drawCircle(center.x, center.y, radiusPx, fill(color))
}

fun IconShapes.drawOutline(canvas: Canvas, color: Int, center: PointF) {
    canvas.drawCircle(center.x, center.y, 8f, stroke(color, 3f))
}

fun IconShapes.drawRoute(canvas: Canvas, color: Int, center: PointF) {
    canvas.drawLine(center.x, center.y + 12f, center.x, center.y - 12f, stroke(color, 4f))
    canvas.drawCircle(center.x, center.y - 12f, 4f, fill(color))
}
