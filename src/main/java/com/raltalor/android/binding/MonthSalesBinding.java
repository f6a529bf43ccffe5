/*
 * Wraps an inflated month-sales layout whose root is a LinearLayout and holds direct references to
 * five of its child views. inflate builds the view tree and passes its root to bind. bind looks up
 * each child by id, stops at the first one not found, and throws with that id's resource name.
 * Only a complete tree yields an instance.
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

public final class MonthSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout nextMonth;

  @NonNull
  public final FrameLayout prevMonth;

  @NonNull
  public final TextView salesMonthAmount;

  @NonNull
  public final FrameLayout salesMonthContainer;

  @NonNull
  public final TextView salesMonthLabel;

  /**
   * Private, so bind is the only way to build one, and every field is non-null once constructed.
   */
  private MonthSalesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout nextMonth,
      @NonNull FrameLayout prevMonth, @NonNull TextView salesMonthAmount,
      @NonNull FrameLayout salesMonthContainer, @NonNull TextView salesMonthLabel) {
    this.rootView = rootView;
    this.nextMonth = nextMonth;
    this.prevMonth = prevMonth;
    this.salesMonthAmount = salesMonthAmount;
    this.salesMonthContainer = salesMonthContainer;
    this.salesMonthLabel = salesMonthLabel;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static MonthSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is the view bind must search and cast to LinearLayout.
    View root = inflater.inflate(R.layout.widget_month_sales, parent, false);
    if (attachToParent) {
      // Attaching happens manually after inflation, so the returned root stays the layout root
      // either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the throw, so the code after this block runs only when
    // a lookup returned null, and id then holds that lookup's id.
    missingId: {
      id = R.id.nextMonth;
      FrameLayout nextMonth = rootView.findViewById(id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.prevMonth;
      FrameLayout prevMonth = rootView.findViewById(id);
      if (prevMonth == null) {
        break missingId;
      }

      id = R.id.salesMonthAmount;
      TextView salesMonthAmount = rootView.findViewById(id);
      if (salesMonthAmount == null) {
        break missingId;
      }

      id = R.id.salesMonthContainer;
      FrameLayout salesMonthContainer = rootView.findViewById(id);
      if (salesMonthContainer == null) {
        break missingId;
      }

      id = R.id.salesMonthLabel;
      TextView salesMonthLabel = rootView.findViewById(id);
      if (salesMonthLabel == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root passes the lookups but fails this
      // cast with ClassCastException.
      return new MonthSalesBinding((LinearLayout) rootView, nextMonth, prevMonth,
          salesMonthAmount, salesMonthContainer, salesMonthLabel);
    }
    // The local variable may share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
