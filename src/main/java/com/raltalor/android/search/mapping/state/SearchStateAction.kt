/*
 * Sealed root for search state actions, so every subclass must share this module and package.
 */
package com.raltalor.android.search.mapping.state

sealed class SearchStateAction
