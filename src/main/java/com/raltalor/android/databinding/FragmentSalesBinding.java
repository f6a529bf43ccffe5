/*
 * Binds the sales layout: a FrameLayout root with a swipe-refresh list of sales, a month selector,
 * two count texts, a loading bar and three placeholder views. The inflate overloads create the
 * layout and pass the root to bind. bind resolves ten children by id in order and gives up at the
 * first one it cannot find. Several fields are named differently from the ids they are read from,
 * so searching by field name will not find the layout id.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetMonthSales;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetSwipeRefresh;

public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Read from R.id.containerError.
   */
  @NonNull
  public final WidgetNoContent errorContent;

  /**
   * Read from R.id.noCanSale.
   */
  @NonNull
  public final WidgetNoContent noCanSaleContent;

  @NonNull
  public final WidgetNoContent noContentView;

  /**
   * Read from R.id.recyclerSales.
   */
  @NonNull
  public final WidgetRecyclerView salesRecycler;

  @NonNull
  public final LinearLayout salesContent;

  @NonNull
  public final ProgressBar salesLoading;

  /**
   * Read from R.id.salesMicropaymentsCount. monthSelector and subscriptionsCount likewise come
   * from ids with a sales prefix.
   */
  @NonNull
  public final TextView micropaymentsCount;

  @NonNull
  public final WidgetMonthSales monthSelector;

  @NonNull
  public final WidgetSwipeRefresh salesRefresh;

  @NonNull
  public final TextView subscriptionsCount;

  private FragmentSalesBinding(@NonNull FrameLayout rootView, @NonNull WidgetNoContent errorContent,
      @NonNull WidgetNoContent noCanSaleContent, @NonNull WidgetNoContent noContentView,
      @NonNull WidgetRecyclerView salesRecycler, @NonNull LinearLayout salesContent,
      @NonNull ProgressBar salesLoading, @NonNull TextView micropaymentsCount,
      @NonNull WidgetMonthSales monthSelector, @NonNull WidgetSwipeRefresh salesRefresh,
      @NonNull TextView subscriptionsCount) {
    this.rootView = rootView;
    this.errorContent = errorContent;
    this.noCanSaleContent = noCanSaleContent;
    this.noContentView = noContentView;
    this.salesRecycler = salesRecycler;
    this.salesContent = salesContent;
    this.salesLoading = salesLoading;
    this.micropaymentsCount = micropaymentsCount;
    this.monthSelector = monthSelector;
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
    // Delegates with no parent, so no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. If attachToParent is true, addView
    // below attaches the root and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      // The root is not looked up by id. This cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new FragmentSalesBinding((FrameLayout) rootView, errorContent, noCanSaleContent, noContentView,
          salesRecycler, salesContent, salesLoading, micropaymentsCount, monthSelector,
          salesRefresh, subscriptionsCount);
    }
    // The message uses the layout id, not the field name. A missing errorContent, for example, is
    // reported as containerError, because that was the id in place when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
