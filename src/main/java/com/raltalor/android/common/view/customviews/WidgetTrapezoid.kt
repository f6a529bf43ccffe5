/*
 * Paints the whole view as a filled, anti-aliased trapezoid in color, with the bottom edge moved
 * inward by size pixels at each end. Changing either property invalidates the view so that it is
 * redrawn.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.widget.FrameLayout

class WidgetTrapezoid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var color: Int = Color.RED
        set(value) {
            field = value
            invalidate()
        }
    var size: Int = 15
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Without this, FrameLayout skips onDraw and the shape never appears.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        val p1 = Point(0, 0)
        val p2 = Point(width, 0)
        // For example, a 100x40 view with size 15 gives the outline (0,0), (100,0), (85,40),
        // (15,40).
        val p3 = Point(p1.x + size, height)
        val p4 = Point(width - size, height)

        val paint = Paint()
        paint.color = color
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        val path = Path()
        path.reset()
        path.moveTo(p1.x.toFloat(), p1.y.toFloat())
        path.lineTo(p2.x.toFloat(), p2.y.toFloat())
        path.lineTo(p4.x.toFloat(), p4.y.toFloat())
        path.lineTo(p3.x.toFloat(), p3.y.toFloat())
        path.lineTo(p1.x.toFloat(), p1.y.toFloat())
        canvas.drawPath(path, paint)
    }
}
