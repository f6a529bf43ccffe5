/*
 * A list container that switches among a recycler, an empty view, an error view and a loading bar
 * inside a swipe-to-refresh layout. XML attributes set the layout manager (linear, paginated
 * linear or grid), the span count, the empty-view type and whether pull-to-refresh is allowed, and
 * init reads them before configuring the recycler. Callers drive it by calling resetState before a
 * load, then showDataOrEmpty or showContent with the result. The callbacks are looked up only when
 * fired, and onDetachedFromWindow clears three of them.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.raltalor.android.R
import com.raltalor.android.binding.ItemsLayoutBinding
import com.raltalor.android.common.view.customviews.recyclerview.EndlessRecyclerViewScrollListener
import com.raltalor.android.common.view.customviews.recyclerview.GridEndlessScrollListener
import com.raltalor.android.common.view.customviews.recyclerview.LinearEndlessScrollListener
import com.raltalor.android.common.view.customviews.recyclerview.NpaLinearLayoutManager
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible

class ItemsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ItemsLayoutBinding = ItemsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var retryListener: (() -> Unit)? = null
    var refreshListener: (() -> Unit)? = null
    var loadMoreListener: (() -> Unit)? = null
    var emptyActionListener: (() -> Unit)? = null

    /**
     * Kept so a pull-to-refresh or resetState can restart the endless-scroll paging.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null


    /**
     * Init overwrites this with the attribute, whose default there is LINEAR, so an unset
     * attribute gives a plain linear list.
     */
    private var layoutType = LINEAR_PAGINATED
    private var gridSpanCount = 2
    private var refreshDisabled: Boolean = false
    private val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    /**
     * One decoration instance is reused, so removal finds the same object that was added.
     */
    var enableDecoration: Boolean = false
        get() = field
        set(value) {
            field = value
            if (value) {
                binding.itemsRecycler.addItemDecoration(decoration)
            } else {
                binding.itemsRecycler.removeItemDecoration(decoration)
            }
        }

    private var emptyType = DEFAULT_EMPTY_TYPE

    /**
     * Stores the type and passes it to the empty view at once, so it can be changed after
     * inflation.
     */
    fun setEmptyType(type: Int) {
        emptyType = type
        binding.contentEmpty.setType(type)
    }

    companion object {
        private const val DEFAULT_EMPTY_TYPE = 2

        private const val LINEAR = 0
        private const val GRID = 1
        private const val LINEAR_PAGINATED = 2
    }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ItemsLayout, 0, 0).apply {
            try {
                // Styleable indices: 3 is the layout type, 2 the span count, 1 the empty type and
                // 0 the refresh-disabled flag.
                layoutType = getInt(3, LINEAR)
                gridSpanCount = getInt(2, 2)
                emptyType = getInt(1, DEFAULT_EMPTY_TYPE)
                refreshDisabled = getBoolean(0, false)
            } finally {
                recycle()
            }
        }

        // This has to follow attribute reading, because both setup steps branch on the values just
        // read.
        setupLayoutManager()
        setupRefresh()
        binding.contentError.setRetryListener { retryListener?.invoke() }
        binding.contentEmpty.setType(emptyType)
        binding.contentEmpty.setActionListener { emptyActionListener?.invoke() }
    }

    private fun setupLayoutManager() {
        when (layoutType) {
            // Paginated and plain linear modes differ only in the layout manager class; both
            // attach a linear endless listener that calls loadMoreListener.
            LINEAR_PAGINATED -> {
                val linearLayoutManager = NpaLinearLayoutManager(context)
                scrollListener = LinearEndlessScrollListener(linearLayoutManager, {
                    loadMoreListener?.invoke()
                })

                binding.itemsRecycler.addOnScrollListener(scrollListener as LinearEndlessScrollListener)
                binding.itemsRecycler.layoutManager = linearLayoutManager
            }
            GRID -> {
                val gridLayoutManager = GridLayoutManager(context, gridSpanCount)

                scrollListener = GridEndlessScrollListener(gridLayoutManager) {
                    loadMoreListener?.invoke()
                }

                binding.itemsRecycler.addOnScrollListener(scrollListener as GridEndlessScrollListener)
                binding.itemsRecycler.layoutManager = gridLayoutManager
            }
            else -> {
                val linearLayoutManager = LinearLayoutManager(context)
                scrollListener = LinearEndlessScrollListener(linearLayoutManager, {
                    loadMoreListener?.invoke()
                })

                binding.itemsRecycler.addOnScrollListener(scrollListener as LinearEndlessScrollListener)
                binding.itemsRecycler.layoutManager = linearLayoutManager
            }
        }
    }

    /**
     * When refresh is enabled, a pull first resets the scroll listener so paging starts over, then
     * notifies refreshListener.
     */
    private fun setupRefresh() {
        if (refreshDisabled) {
            binding.swipeRefresh.isEnabled = false
        } else {
            binding.swipeRefresh.isEnabled = true
            binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    scrollListener?.resetState()
                    refreshListener?.invoke()
                }
            })
        }
    }

    /**
     * Ends loading the same way as showDataOrEmpty: a running refresh spinner is stopped,
     * otherwise the progress bar is hidden. Then the error view is shown and the list and empty
     * view are hidden.
     */
    fun showContent() {
        binding.itemsRecycler.gone()
        binding.contentEmpty.gone()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        } else {
            binding.progressBarLoading.gone()
        }
        binding.contentError.visible()
    }

    fun getViewHolderAt(position: Int) = binding.itemsRecycler.findViewHolderForAdapterPosition(position)

    /**
     * Scroll state is always reset. Then, depending on swipeRefresh.isRefreshing, either only the progress
     * bar is hidden, or all content is hidden and the progress bar shown.
     */
    fun resetState() {
        scrollListener?.resetState()

        if (binding.swipeRefresh.isRefreshing) {
            binding.progressBarLoading.gone()
        } else {
            binding.itemsRecycler.gone()
            binding.contentEmpty.gone()
            binding.contentError.gone()

            binding.progressBarLoading.visible()
        }
    }

    /**
     * setData runs only in the non-empty branch, after the recycler is made visible, so adapter
     * updates belong inside it. Example: isEmpty true leaves the recycler hidden, shows the empty
     * view and never calls setData.
     */
    fun showDataOrEmpty(isEmpty: Boolean, setData: () -> Unit) {
        binding.contentError.gone()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        } else {
            binding.progressBarLoading.gone()
        }

        if (isEmpty) {
            binding.itemsRecycler.gone()
            binding.contentEmpty.visible()
        } else {
            binding.contentEmpty.gone()
            binding.itemsRecycler.visible()

            setData.invoke()
        }
    }

    /**
     * Clears three callbacks and detaches the adapter before calling super; emptyActionListener is
     * left as it is.
     */
    override fun onDetachedFromWindow() {
        retryListener = null
        refreshListener = null
        loadMoreListener = null

        binding.itemsRecycler.setAdapter(null)

        super.onDetachedFromWindow()
    }

    /**
     * Hands the inner RecyclerView to the caller, who sets the adapter or anything else on it.
     */
    fun setAdapter(f: (RecyclerView) -> Unit) {
        f.invoke(binding.itemsRecycler)
    }
}
