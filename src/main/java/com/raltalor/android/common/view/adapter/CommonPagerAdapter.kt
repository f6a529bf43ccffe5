package com.raltalor.android.common.view.adapter

import com.raltalor.android.adapters.TabFragmentAdapter

/**
 * The name the tab screens use for [TabFragmentAdapter].
 */
typealias CommonPagerAdapter = TabFragmentAdapter
