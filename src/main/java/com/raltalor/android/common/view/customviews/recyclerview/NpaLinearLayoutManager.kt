package com.raltalor.android.common.view.customviews.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager that disables predictive item animations
 */
class NpaLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * False makes RecyclerView skip the predictive pre-layout pass, so changes animate simply.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
