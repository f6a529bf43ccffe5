package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetMonthSales;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetSwipeRefresh;

/**
 * Binds R.layout.fragment_afiliation.
 */
public final class FragmentAfiliationBinding implements ViewBinding {
  @NonNull
  private final WidgetSwipeRefresh rootView;

  @NonNull
  public final LinearLayout affiliationContent;

  @NonNull
  public final ProgressBar affiliationLoading;

  @NonNull
  public final WidgetMonthSales affiliationMonthSelector;

  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final WidgetNoContent noContentView;

  @NonNull
  public final WidgetRecyclerView recyclerAffiliation;

  @NonNull
  public final WidgetSwipeRefresh refreshLayout;

  private FragmentAfiliationBinding(@NonNull WidgetSwipeRefresh rootView,
      @NonNull LinearLayout affiliationContent,
      @NonNull ProgressBar affiliationLoading,
      @NonNull WidgetMonthSales affiliationMonthSelector,
      @NonNull WidgetNoContent containerError,
      @NonNull WidgetNoContent noContentView,
      @NonNull WidgetRecyclerView recyclerAffiliation,
      @NonNull WidgetSwipeRefresh refreshLayout) {
    this.rootView = rootView;
    this.affiliationContent = affiliationContent;
    this.affiliationLoading = affiliationLoading;
    this.affiliationMonthSelector = affiliationMonthSelector;
    this.containerError = containerError;
    this.noContentView = noContentView;
    this.recyclerAffiliation = recyclerAffiliation;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public WidgetSwipeRefresh getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfiliationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfiliationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_afiliation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfiliationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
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

      return new FragmentAfiliationBinding((WidgetSwipeRefresh) rootView, affiliationContent, affiliationLoading, affiliationMonthSelector, containerError, noContentView, recyclerAffiliation, (WidgetSwipeRefresh) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
