/*
 * Sealed parent for the comparator home item types in this package.
 */
package com.raltalor.android.comparator.presentation.model

sealed class ComparatorHomePresentation
