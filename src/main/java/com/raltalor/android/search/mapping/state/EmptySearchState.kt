package com.raltalor.android.search.mapping.state

/**
 * Only instance, so callers may compare it by identity.
 */
object EmptySearchState : SearchStateAction()
