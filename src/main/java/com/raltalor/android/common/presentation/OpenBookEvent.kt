/*
 * Command to open a book, with its id, name and position.
 */
package com.raltalor.android.common.presentation

class OpenBookEvent(val bookId: Int, val bookName: String, val position: Int) : ViewCommand()
