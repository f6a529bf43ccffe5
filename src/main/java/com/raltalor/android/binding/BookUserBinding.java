/*
 * Gives typed access to the logo, name, row container and state text of a book row whose root is a
 * FrameLayout. Only bind is offered, so the caller inflates the layout itself and passes the root
 * view in. bind returns a binding only when all four children are found.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;

public final class BookUserBinding implements ViewBinding {
    public final WidgetBettingHouse bookLogo;
    public final TextView bookName;
    public final LinearLayout bookRow;
    public final TextView bookState;
    private final FrameLayout rootLayout;

    private BookUserBinding(FrameLayout rootView, WidgetBettingHouse bookLogo, TextView bookName, LinearLayout bookRow, TextView bookState) {
        this.rootLayout = rootView;
        this.bookLogo = bookLogo;
        this.bookName = bookName;
        this.bookRow = bookRow;
        this.bookState = bookState;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static BookUserBinding bind(View rootView) {
        // Lookups run in the order logo, name, row, state, and i tracks the current one. For
        // example, with the logo and name present but bookUserRow absent, the exception names
        // bookUserRow.
        int i = R.id.bookUserBookLogo;
        WidgetBettingHouse bookLogo = (WidgetBettingHouse) rootView.findViewById(R.id.bookUserBookLogo);
        if (bookLogo != null) {
            i = R.id.bookUserBookName;
            TextView bookName = (TextView) rootView.findViewById(R.id.bookUserBookName);
            if (bookName != null) {
                i = R.id.bookUserRow;
                LinearLayout bookRow = (LinearLayout) rootView.findViewById(R.id.bookUserRow);
                if (bookRow != null) {
                    i = R.id.bookUserState;
                    TextView bookState = (TextView) rootView.findViewById(R.id.bookUserState);
                    if (bookState != null) {
                        // The root is cast to FrameLayout only after all four lookups succeed. A
                        // root of another type raises ClassCastException here instead of the
                        // missing-view exception.
                        return new BookUserBinding((FrameLayout) rootView, bookLogo, bookName, bookRow, bookState);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
