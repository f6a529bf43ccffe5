/*
 * Extends the library's bottom navigation item with a title, an icon resource and one of the seven
 * destination types from the nested enum.
 */
package com.raltalor.android.common.view.customviews

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem

open class BottomNavigationItem(
    private val title: String,
    private val icon: Int,
    val bottomNavigationType: BottomNavigationType
) : AHBottomNavigationItem(title, icon) {

    enum class BottomNavigationType {
        TIMELINE,
        SUBSCRIPTIONS,
        COMPETITIONS,
        CHANNELS,
        BANK,
        LIVE_SCORE,
        COMPARATOR
    }
}
