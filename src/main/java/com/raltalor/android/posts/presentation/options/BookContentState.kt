/*
 * Wraps one BookPresentation as a ContentState variant; equality is by reference.
 */
package com.raltalor.android.posts.presentation.options

import com.raltalor.android.bookies.presentation.model.BookPresentation

class BookContentState(val book: BookPresentation) : ContentState()
