/*
 * Draws one of four icon looks by passing the canvas, colors, center and radius to a matching
 * IconShapes routine. The four shared instances differ only in the variant code set by the private
 * constructor.
 */
package com.evtetro.sdk.plugin.directions.view

import android.graphics.Canvas
import android.graphics.PointF

internal class IconStyleA private constructor(private val variant: Int) : IconRenderer {

    /**
     * Every branch throws NullPointerException on a null color. Only TYPE_LINE also needs
     * haloColor and radiusPx, and any variant outside 0–2 falls to the outline.
     */
    override fun draw(canvas: Canvas, color: Int?, haloColor: Int?, center: PointF, radiusPx: Float?) {
        when (variant) {
            TYPE_DOT     -> IconShapes.drawDot(canvas, color!!, center)
            TYPE_PIN     -> IconShapes.drawPin(canvas, color!!, center)
            TYPE_LINE    -> IconShapes.drawLine(canvas, color!!, haloColor!!, center, radiusPx!!)
            else         -> IconShapes.drawOutline(canvas, color!!, center)
        }
    }

    companion object {
        private const val TYPE_DOT     = 0
        private const val TYPE_PIN     = 1
        private const val TYPE_LINE    = 2
        private const val TYPE_OUTLINE = 3

        @JvmField val DOT_STYLE     = IconStyleA(TYPE_DOT)
        @JvmField val PIN_STYLE     = IconStyleA(TYPE_PIN)
        @JvmField val LINE_STYLE    = IconStyleA(TYPE_LINE)
        @JvmField val OUTLINE_STYLE = IconStyleA(TYPE_OUTLINE)
    }
}
