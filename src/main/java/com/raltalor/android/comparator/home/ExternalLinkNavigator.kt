package com.raltalor.android.comparator.home

/**
 * Asks the comparator screen to show a competition's external link in a dialog.
 */
class ExternalLinkNavigator(
    val title: String,
    val message: String,
    val link: String,
    val buttonText: String?
) : ViewEvent()
