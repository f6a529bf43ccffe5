/*
 * Callback for a click on a book user item, given the item and its position.
 */
package com.raltalor.android.e.c.listener;

import com.raltalor.android.common.presentation.model.BookUserPresentation;

public interface BookUserListener {
    void onBookUserClicked(BookUserPresentation bookUserPresentation, int position);
}
