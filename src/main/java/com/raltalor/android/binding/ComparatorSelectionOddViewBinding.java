/*
 * Wraps R.layout.comparator_selection_odd_view, a FrameLayout root holding a WidgetBettingHouse, a
 * LinearLayout and a FrameLayout, with two TextViews among the children. inflate creates the tree,
 * and bind finds the five children by id in a fixed order, stopping at the first one that is
 * absent. rootContainer is not looked up: it is the root cast to FrameLayout, so rootContainer and
 * getRoot return the same object. The constructor receives the views in the order bind collects
 * them.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;

public final class ComparatorSelectionOddViewBinding implements ViewBinding {
  public final WidgetBettingHouse oddBookIcon;

  public final LinearLayout oddBookParent;

  public final TextView oddBookSelection;

  public final FrameLayout oddBookSelectionContainer;

  public final TextView oddBookValue;

  public final FrameLayout rootContainer;

  private final FrameLayout rootView;

  private ComparatorSelectionOddViewBinding(
      @NonNull final FrameLayout rootView,
      @NonNull final WidgetBettingHouse oddBookIcon,
      @NonNull final LinearLayout oddBookParent,
      @NonNull final FrameLayout rootContainer,
      @NonNull final TextView oddBookSelection,
      @NonNull final FrameLayout oddBookSelectionContainer,
      @NonNull final TextView oddBookValue
  ) {
    this.rootView = rootView;
    this.oddBookIcon = oddBookIcon;
    this.oddBookParent = oddBookParent;
    this.rootContainer = rootContainer;
    this.oddBookSelection = oddBookSelection;
    this.oddBookSelectionContainer = oddBookSelectionContainer;
    this.oddBookValue = oddBookValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorSelectionOddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comparator_selection_odd_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorSelectionOddViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.oddBookIcon;
      // If this id resolves to a view that is not a WidgetBettingHouse, the assignment throws
      // ClassCastException rather than taking the missing path.
      WidgetBettingHouse oddBookIcon = rootView.findViewById(id);
      if (oddBookIcon == null) {
        break missingId;
      }

      id = R.id.oddBookParent;
      LinearLayout oddBookParent = rootView.findViewById(id);
      if (oddBookParent == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing oddBookIcon or oddBookParent is reported as a
      // missing id. Once those two are found, a root that is not a FrameLayout throws
      // ClassCastException before the remaining three ids are checked.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.oddBookSelection;
      TextView oddBookSelection = rootView.findViewById(id);
      if (oddBookSelection == null) {
        break missingId;
      }

      id = R.id.oddBookSelectionContainer;
      FrameLayout oddBookSelectionContainer = rootView.findViewById(id);
      if (oddBookSelectionContainer == null) {
        break missingId;
      }

      id = R.id.oddBookValue;
      TextView oddBookValue = rootView.findViewById(id);
      if (oddBookValue == null) {
        break missingId;
      }

      return new ComparatorSelectionOddViewBinding((FrameLayout) rootView, oddBookIcon,
          oddBookParent, rootContainer, oddBookSelection, oddBookSelectionContainer, oddBookValue);
    }
    // getResourceName turns the int id into its full resource name, so the error shows which of
    // the five ids is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
