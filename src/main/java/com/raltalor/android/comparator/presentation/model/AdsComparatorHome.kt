/*
 * A stateless single instance of ComparatorHomePresentation; having no fields, it is compared by
 * identity.
 */
package com.raltalor.android.comparator.presentation.model

object AdsComparatorHome : ComparatorHomePresentation()
