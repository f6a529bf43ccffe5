/*
 * Search tabs; activeTab is parcelled by ordinal, so reordering these changes what restores.
 */
package com.raltalor.android.search.presentation.utils

enum class SearchActiveTab {
    USERS, EVENTS, CHANNELS
}
