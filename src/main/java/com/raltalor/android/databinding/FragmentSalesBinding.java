package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetMonthSales;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetSwipeRefresh;

/**
 * Binds R.layout.fragment_sales.
 */
public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetNoContent errorContent;

  @NonNull
  public final TextView micropaymentsCount;

  @NonNull
  public final WidgetMonthSales monthSelector;

  @NonNull
  public final WidgetNoContent noCanSaleContent;

  @NonNull
  public final WidgetNoContent noContentView;

  @NonNull
  public final LinearLayout salesContent;

  @NonNull
  public final ProgressBar salesLoading;

  @NonNull
  public final WidgetRecyclerView salesRecycler;

  @NonNull
  public final WidgetSwipeRefresh salesRefresh;

  @NonNull
  public final TextView subscriptionsCount;

  private FragmentSalesBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetNoContent errorContent,
      @NonNull TextView micropaymentsCount,
      @NonNull WidgetMonthSales monthSelector,
      @NonNull WidgetNoContent noCanSaleContent,
      @NonNull WidgetNoContent noContentView,
      @NonNull LinearLayout salesContent,
      @NonNull ProgressBar salesLoading,
      @NonNull WidgetRecyclerView salesRecycler,
      @NonNull WidgetSwipeRefresh salesRefresh,
      @NonNull TextView subscriptionsCount) {
    this.rootView = rootView;
    this.errorContent = errorContent;
    this.micropaymentsCount = micropaymentsCount;
    this.monthSelector = monthSelector;
    this.noCanSaleContent = noCanSaleContent;
    this.noContentView = noContentView;
    this.salesContent = salesContent;
    this.salesLoading = salesLoading;
    this.salesRecycler = salesRecycler;
    this.salesRefresh = salesRefresh;
    this.subscriptionsCount = subscriptionsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.containerError;
      WidgetNoContent errorContent = rootView.findViewById(id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.noCanSale;
      WidgetNoContent noCanSaleContent = rootView.findViewById(id);
      if (noCanSaleContent == null) {
        break missingId;
      }

      id = R.id.noContentView;
      WidgetNoContent noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recyclerSales;
      WidgetRecyclerView salesRecycler = rootView.findViewById(id);
      if (salesRecycler == null) {
        break missingId;
      }

      id = R.id.salesContent;
      LinearLayout salesContent = rootView.findViewById(id);
      if (salesContent == null) {
        break missingId;
      }

      id = R.id.salesLoading;
      ProgressBar salesLoading = rootView.findViewById(id);
      if (salesLoading == null) {
        break missingId;
      }

      id = R.id.salesMicropaymentsCount;
      TextView micropaymentsCount = rootView.findViewById(id);
      if (micropaymentsCount == null) {
        break missingId;
      }

      id = R.id.salesMonthSelector;
      WidgetMonthSales monthSelector = rootView.findViewById(id);
      if (monthSelector == null) {
        break missingId;
      }

      id = R.id.salesRefresh;
      WidgetSwipeRefresh salesRefresh = rootView.findViewById(id);
      if (salesRefresh == null) {
        break missingId;
      }

      id = R.id.salesSubscriptionsCount;
      TextView subscriptionsCount = rootView.findViewById(id);
      if (subscriptionsCount == null) {
        break missingId;
      }

      return new FragmentSalesBinding((FrameLayout) rootView, errorContent, micropaymentsCount, monthSelector, noCanSaleContent, noContentView, salesContent, salesLoading, salesRecycler, salesRefresh, subscriptionsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
