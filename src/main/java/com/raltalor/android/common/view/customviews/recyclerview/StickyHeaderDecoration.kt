/*
 * Draws a header item over a RecyclerView's content, just below its top padding. On each
 * onDrawOver it takes the last child's adapter position, searches forward with isHeader for a
 * header position, and binds that header into its own ViewHolder. The holder is cached in
 * currentHeader and dropped whenever the adapter reports a full data-set change or the parent's
 * layout changes. The child just below the drawn header decides how it is painted: a header there
 * pushes it up (clipped, or faded when fadeOnPush is set); otherwise it is drawn at the top
 * padding.
 */
package com.raltalor.android.common.view.customviews.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(
    parent: RecyclerView,
    private val fadeOnPush: Boolean = false,
    private val isHeader: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * save and restore keep the translation from affecting later drawing on the shared canvas.
     */
    private fun View.drawAt(canvas: Canvas, offset: Int) {
        canvas.apply {
            save()
            translate(0f, offset.toFloat())
            this@drawAt.draw(canvas)
            restore()
        }
    }

    /**
     * Measures the view at the host's exact width and an unbounded height, less the host's
     * padding, then lays it out at the origin, because this view is not a child of the
     * RecyclerView and is never laid out by it.
     */
    private fun RecyclerView.ViewHolder.doLayout(hostView: ViewGroup) {
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(hostView.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(hostView.height, View.MeasureSpec.UNSPECIFIED)
        itemView.measure(
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                hostView.paddingLeft + hostView.paddingRight,
                itemView.layoutParams.width
            ),
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                hostView.paddingTop + hostView.paddingBottom,
                itemView.layoutParams.height
            )
        )
        itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)
    }

    init {
        // The observer is registered only if an adapter is already set when the decoration is
        // built.
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                currentHeader = null
            }
        })

        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            currentHeader = null
        }
    }

    /**
     * Scans children from last to first and returns the first whose decorated bounds, margins
     * included, contain y, top inclusive and bottom exclusive; null if no child does.
     */
    private fun RecyclerView.findChildAtY(y: Int): View? {
        for (i in childCount - 1 downTo 0) {
            getChildAt(i).also { child ->
                Rect().also { getDecoratedBoundsWithMargins(child, it) }.also {
                    if (it.bottom > y && it.top <= y) {
                        return child
                    }
                }
            }
        }
        return null
    }

    // Returns -1 when no header is found before the end of the list
    private fun findNextHeaderPosition(position: Int, itemCount: Int): Int {
        // The start position itself is checked first. With headers at 0 and 5 and itemCount 8, a
        // start of 2 checks 2, 3, 4 and 5 and returns 5; a start of 6 checks 6 and 7 and returns
        // -1.
        var pos = position

        while (true) {
            when {
                isHeader(pos) -> return pos
                ++pos >= itemCount -> return -1
            }
        }
    }

    /**
     * Adapter position and holder of the last bound header; reused while both the position and the
     * view type match.
     */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    private fun getHeaderView(
        startPosition: Int,
        parent: RecyclerView
    ): View? =
        parent.adapter?.run {
            // Uses the adapter's own createViewHolder and onBindViewHolder, then lays the holder
            // out against parent.
            findNextHeaderPosition(startPosition, parent.adapter?.itemCount ?: 0).let { position ->
                when (position) {
                    -1 -> null
                    else -> getItemViewType(position).let { viewType ->
                        when {
                            // Cache hit: the same position and view type return the already bound
                            // view without binding again.
                            currentHeader?.first == position && currentHeader?.second?.itemViewType == viewType -> currentHeader?.second?.itemView
                            else -> {
                                createViewHolder(parent, viewType)
                                    .also { parent.adapter?.onBindViewHolder(it, position) }
                                    .also { it.doLayout(parent) }
                                    .also { currentHeader = Pair(position, it) }
                                    ?.itemView
                            }
                        }
                    }
                }
            }
        }

    /**
     * Shifts the sticky header below the parent's top padding instead of drawing it at y = 0.
     */
    private val RecyclerView.paddingOffset: Int get() = paddingTop

    /**
     * Places the header so its bottom meets nextHeader's top. Without fade, drawing is clipped to
     * the band from paddingOffset to paddingOffset + height. With fade, alpha is (nextHeader.top -
     * paddingOffset) / nextHeader.height × 255; for example, top 40, padding 0 and height 80 give
     * 127.
     */
    private fun View.drawPushedHeader(
        canvas: Canvas,
        nextHeader: View,
        paddingOffset: Int
    ) {
        canvas.save()
        if (fadeOnPush.not()) {
            canvas.clipRect(0, paddingOffset, canvas.width, paddingOffset + height)
        } else {
            canvas.saveLayerAlpha(
                RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
                (((nextHeader.top - paddingOffset).toFloat() / nextHeader.height) * 255).toInt()
            )
        }
        // For example, nextHeader.top 30 and a header height of 80 give -50, which lifts the
        // header by 50 pixels.
        canvas.translate(0f, (nextHeader.top - height).toFloat())
        draw(canvas)
        // saveLayerAlpha added a second save level, so with fade two restores are needed to return
        // to the state saved at the start.
        if (fadeOnPush) canvas.restore()
        canvas.restore()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Children without an adapter position are skipped, and then nothing is drawn for that
        // frame.
        parent.getChildAt(parent.childCount - 1)?.let { topChild ->
            parent.getChildAdapterPosition(topChild)
                .takeUnless { it == RecyclerView.NO_POSITION }
                ?.let { topChildPosition ->
                    getHeaderView(topChildPosition, parent)?.let { headerView ->
                        parent.findChildAtY(headerView.bottom + parent.paddingOffset)?.let { nextHeader ->
                            parent.getChildAdapterPosition(nextHeader).also {
                                // A header directly below pushes the sticky header up; any other
                                // item leaves it fixed at the top padding.
                                if (isHeader(it)) {
                                    nextHeader.drawTopAt(
                                        c,
                                        headerView,
                                        parent.paddingOffset
                                    )
                                } else {
                                    headerView.drawAt(c, parent.paddingOffset)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Swaps receiver and argument so the call reads from the next header's side; drawPushedHeader
     * does the drawing.
     */
    private fun View.drawTopAt(
        c: Canvas,
        headerView: View,
        paddingOffset: Int
    ) {
        headerView.drawPushedHeader(c, this, paddingOffset)
    }
}
