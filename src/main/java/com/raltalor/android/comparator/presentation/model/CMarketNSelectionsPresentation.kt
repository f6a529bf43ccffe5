/*
 * Base for a market's selections; subclasses supply the hasOnlyOneBookInMore flag.
 */
package com.raltalor.android.comparator.presentation.model

abstract class CMarketNSelectionsPresentation {
    abstract val hasOnlyOneBookInMore: Boolean
}
