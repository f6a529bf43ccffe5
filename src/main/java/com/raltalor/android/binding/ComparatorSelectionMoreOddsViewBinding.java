/*
 * Holds the two required children of R.layout.comparator_selection_more_odds_view, a LinearLayout
 * container and a TextView title, together with the root. inflate builds the layout and bind
 * resolves the children by id. The holder is created only once both children are found.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class ComparatorSelectionMoreOddsViewBinding implements ViewBinding {
  public final LinearLayout mgsbSelectionsContainer;

  public final TextView mgsbTitle;

  private final LinearLayout rootView;

  private ComparatorSelectionMoreOddsViewBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final LinearLayout mgsbSelectionsContainer,
      @NonNull final TextView mgsbTitle
  ) {
    this.rootView = rootView;
    this.mgsbSelectionsContainer = mgsbSelectionsContainer;
    this.mgsbTitle = mgsbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorSelectionMoreOddsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the inflater never attaches. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.comparator_selection_more_odds_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorSelectionMoreOddsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mgsbSelectionsContainer;
      LinearLayout mgsbSelectionsContainer = rootView.findViewById(id);
      if (mgsbSelectionsContainer == null) {
        break missingId;
      }

      id = R.id.mgsbTitle;
      TextView mgsbTitle = rootView.findViewById(id);
      if (mgsbTitle == null) {
        break missingId;
      }

      return new ComparatorSelectionMoreOddsViewBinding((LinearLayout) rootView,
          mgsbSelectionsContainer, mgsbTitle);
    }
    // Example: if mgsbSelectionsContainer is absent, id still holds R.id.mgsbSelectionsContainer
    // and mgsbTitle is never looked up. The message then ends with that id's full name, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
