/*
 * Draws a row of page dots under a horizontally paged RecyclerView and reserves bottom space for
 * it on each item. onDrawOver first paints one inactive dot per adapter item, centred across the
 * parent. It then finds the first visible item through the LinearLayoutManager and measures how
 * far that item has scrolled off to the left. That eased fraction places the active dot and a
 * stroke towards the next dot. Sizes are dp constants scaled by the system display density, and
 * one Paint is shared, with its colour switched before each pass.
 */
package com.raltalor.android.common.view.customviews

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicatorDecoration : RecyclerView.ItemDecoration() {
    private val dotActiveColor: Int = Color.parseColor("#FFFFFF")
    private val dotInactiveColor: Int = Color.parseColor("#484848")
    /**
     * Item bottom offset in pixels. For example, at density 2.0, 32 dp gives 64 px, and the dots
     * are centred vertically in that band.
     */
    private val bottomSpacing: Int = (BOTTOM_SPACING * density).toInt()
    private val strokeWidth: Float = STROKE_WIDTH * density
    private val dotSize: Float = DOT_SIZE * density
    private val dotSpacing: Float = DOT_SPACING * density
    private val interpolator = AccelerateDecelerateInterpolator()
    /**
     * Circles are stroked rather than filled, so with an 8 dp stroke around a 2 dp radius each dot
     * covers a disc of radius dotSize/2 + strokeWidth/2.
     */
    private val paint: Paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@PageIndicatorDecoration.strokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    companion object {
        private const val BOTTOM_SPACING = 32
        private const val DOT_SPACING = 12
        private const val DOT_SIZE = 4
        private const val STROKE_WIDTH = 8
        private val density = Resources.getSystem().displayMetrics.density
    }

    private fun drawInactiveDots(canvas: Canvas, xStart: Float, yPos: Float, itemCount: Int) {
        paint.color = dotInactiveColor
        val itemWidth = dotSize + dotSpacing
        var xPost = xStart
        (0 until itemCount).forEach { _ ->
            canvas.drawCircle(xPost, yPos, dotSize / 2, paint)
            xPost += itemWidth
        }
    }

    private fun drawActiveDots(
        canvas: Canvas, xStart: Float, yPos: Float,
        activePosition: Int, activeOffset: Float, itemCount: Int
    ) {
        paint.color = dotActiveColor
        // Each dot step is dotSize + dotSpacing. For example, at density 1 page 2 sits 2 * 16 = 32
        // px to the right of xStart.
        val rightDotX = xStart + (activePosition * (dotSize + dotSpacing))
        // The eased scroll fraction times dotSize, so the active dot slides by at most dotSize
        // over one page swipe.
        val neighbourOffset = activeOffset * dotSize
        if (activeOffset === 0.000000f) {
            canvas.drawCircle(rightDotX, yPos, dotSize / 2, paint)
        } else {
            canvas.drawCircle(rightDotX + neighbourOffset, yPos, dotSize / 2, paint)
            if (activePosition < itemCount - 1) {
                val xPost = rightDotX + (dotSize + dotSpacing)
                canvas.drawLine(xPost, yPos, xPost + neighbourOffset, yPos, paint)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomSpacing
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val itemCount: Int = parent.adapter?.itemCount!!
        // Row width is n dots plus n-1 gaps. For example, 3 items at density 1 give 12 + 24 = 36
        // px, so the first dot starts at (width - 36) / 2.
        val totalLength: Float = (dotSize * itemCount) + (dotSpacing * Math.max(0, itemCount - 1))
        val firstDotPosition = (parent.width - totalLength) / 2f
        val dotsVerticalPosition = parent.height - bottomSpacing / 2f
        drawInactiveDots(canvas, firstDotPosition, dotsVerticalPosition, itemCount)

        val linearLayoutManager: LinearLayoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        if (activePosition === RecyclerView.NO_POSITION) {
            return
        }
        val activeChild: View = linearLayoutManager.findViewByPosition(activePosition)!!
        val left: Int = activeChild.left
        val width: Int = activeChild.width
        // Part of the active page that has been scrolled off to the left
        val progress = ((-left).toFloat()) / width
        // Eased so that the indicator moves slowly at the start and end of a swipe.
        val interpolatedProgress = interpolator.getInterpolation(progress)
        drawActiveDots(canvas, firstDotPosition, dotsVerticalPosition, activePosition, interpolatedProgress, itemCount)
    }
}
