/*
 * Wraps an already inflated suggestion row whose root is a FrameLayout. It looks up the logo
 * ImageView and the inner row FrameLayout by id once, so callers can reach them as fields. bind
 * checks each child in turn and throws on the first one it cannot find, and getRoot hands back the
 * view passed to bind.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class BookSuggestionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView bookSuggestionLogo;

  public final FrameLayout bookSuggestionRow;

  private BookSuggestionBinding(FrameLayout rootView, ImageView bookSuggestionLogo,
      FrameLayout bookSuggestionRow) {
    this.rootView = rootView;
    this.bookSuggestionLogo = bookSuggestionLogo;
    this.bookSuggestionRow = bookSuggestionRow;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BookSuggestionBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The root cast comes only after both lookups succeed, so a root that is not a FrameLayout
    // fails with ClassCastException rather than this block's NullPointerException.
    missingId: {
      id = R.id.bookSuggestionLogo;
      ImageView bookSuggestionLogo = rootView.findViewById(id);
      if (bookSuggestionLogo == null) {
        break missingId;
      }

      id = R.id.bookSuggestionRow;
      FrameLayout bookSuggestionRow = rootView.findViewById(id);
      if (bookSuggestionRow == null) {
        break missingId;
      }

      return new BookSuggestionBinding((FrameLayout) rootView, bookSuggestionLogo,
          bookSuggestionRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
