/*
 * Gives typed access to the views of the affiliation layout, whose root is a WidgetSwipeRefresh
 * holding six required children. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order and builds the binding only when all are found. Otherwise bind throws a
 * NullPointerException naming the first missing id. The root doubles as refreshLayout, so getRoot
 * and that field return the same object.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetMonthSales;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetSwipeRefresh;

public final class FragmentAfiliationBinding implements ViewBinding {
  public final LinearLayout affiliationContent;

  public final ProgressBar affiliationLoading;

  public final WidgetMonthSales affiliationMonthSelector;

  public final WidgetNoContent containerError;

  public final WidgetNoContent noContentView;

  public final WidgetRecyclerView recyclerAffiliation;

  public final WidgetSwipeRefresh refreshLayout;

  /**
   * Held privately and exposed through getRoot; it is the same instance as refreshLayout.
   */
  private final WidgetSwipeRefresh rootView;

  private FragmentAfiliationBinding(
      @NonNull final WidgetSwipeRefresh rootView,
      @NonNull final LinearLayout affiliationContent,
      @NonNull final ProgressBar affiliationLoading,
      @NonNull final WidgetMonthSales affiliationMonthSelector,
      @NonNull final WidgetSwipeRefresh refreshLayout,
      @NonNull final WidgetNoContent containerError,
      @NonNull final WidgetNoContent noContentView,
      @NonNull final WidgetRecyclerView recyclerAffiliation
  ) {
    this.rootView = rootView;
    this.affiliationContent = affiliationContent;
    this.affiliationLoading = affiliationLoading;
    this.affiliationMonthSelector = affiliationMonthSelector;
    this.refreshLayout = refreshLayout;
    this.containerError = containerError;
    this.noContentView = noContentView;
    this.recyclerAffiliation = recyclerAffiliation;
  }

  @Override
  @NonNull
  public WidgetSwipeRefresh getRoot() {
    return rootView;
  }


  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentAfiliationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfiliationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so inflate returns the layout's own root rather than the
    // parent; a given parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_afiliation, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfiliationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.affiliationContent;
      LinearLayout affiliationContent = rootView.findViewById(id);
      if (affiliationContent == null) {
        break missingId;
      }

      id = R.id.affiliationLoading;
      ProgressBar affiliationLoading = rootView.findViewById(id);
      if (affiliationLoading == null) {
        break missingId;
      }

      id = R.id.affiliationMonthSelector;
      WidgetMonthSales affiliationMonthSelector = rootView.findViewById(id);
      if (affiliationMonthSelector == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so there is no lookup and no null check here; a
      // root of another type fails this cast with a ClassCastException.
      WidgetSwipeRefresh refreshLayout = (WidgetSwipeRefresh) rootView;

      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.noContentView;
      WidgetNoContent noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recyclerAffiliation;
      WidgetRecyclerView recyclerAffiliation = rootView.findViewById(id);
      if (recyclerAffiliation == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentAfiliationBinding((WidgetSwipeRefresh) rootView, affiliationContent,
          affiliationLoading, affiliationMonthSelector, refreshLayout, containerError,
          noContentView, recyclerAffiliation);
    }
    // getResourceName gives the package-qualified name, e.g. package:id/noContentView when
    // noContentView was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
