/*
 * Inflates the banking layout, or takes a view that is already inflated, and stores each of its
 * required child views in a typed public final field. Both inflate overloads hand their result to
 * bind. bind casts the root to FrameLayout and looks up each child by its R.id in a fixed order.
 * It then builds the binding through the private constructor, or throws a NullPointerException
 * naming the first id it could not find. The binding keeps no state beyond these view references,
 * which are fixed at construction.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.common.view.customviews.WidgetMonthSales;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds every view of the banking screen. The root FrameLayout is exposed twice, through getRoot
 * and as bankingLayout.
 */
public final class FragmentBankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled in bind by the root cast alone, with no findViewById call, so it has no id of its own
   * and never appears in a missing-view error.
   */
  @NonNull
  public final FrameLayout bankingLayout;

  @NonNull
  public final FrameLayout avatarBankingContainer;

  @NonNull
  public final FrameLayout bankBodyAffiliationContainer;

  @NonNull
  public final TextView bankBodyAffiliationValue;

  @NonNull
  public final FrameLayout bankBodySalesContainer;

  @NonNull
  public final TextView bankBodySalesValue;

  @NonNull
  public final Button bankingAdvance;

  @NonNull
  public final Button bankingAffiliates;

  @NonNull
  public final TextView bankingLabelAffiliationSummary;

  @NonNull
  public final TextView bankingLabelSalesSummary;

  @NonNull
  public final TextView bankingLabelTotal;

  /**
   * bind only requires an element of this class with the matching id; it does not configure the
   * widget, so any setup of bankingMonthSales or widgetBankingAvatar happens after binding.
   */
  @NonNull
  public final WidgetMonthSales bankingMonthSales;

  @NonNull
  public final NestedScrollView bankingScrollView;

  @NonNull
  public final TextView bankingUserName;

  @NonNull
  public final ImageView bankingVerified;

  @NonNull
  public final FrameLayout containerGoToAgreements;

  @NonNull
  public final FrameLayout containerGoToMySection;

  @NonNull
  public final LineChart monthlyProgressionChart;

  @NonNull
  public final LinearLayout monthlyProgressionContainer;

  @NonNull
  public final LinearLayout monthlyProgressionNoContent;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final WidgetAvatar widgetBankingAvatar;

  /**
   * Only bind calls this, and it stores the references it gets without checking them, so the
   * non-null guarantee on every field comes from bind's lookups.
   */
  private FragmentBankingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bankingLayout,
      @NonNull FrameLayout avatarBankingContainer,
      @NonNull FrameLayout bankBodyAffiliationContainer,
      @NonNull TextView bankBodyAffiliationValue, @NonNull FrameLayout bankBodySalesContainer,
      @NonNull TextView bankBodySalesValue, @NonNull Button bankingAdvance,
      @NonNull Button bankingAffiliates,
      @NonNull TextView bankingLabelAffiliationSummary,
      @NonNull TextView bankingLabelSalesSummary, @NonNull TextView bankingLabelTotal,
      @NonNull WidgetMonthSales bankingMonthSales, @NonNull NestedScrollView bankingScrollView,
      @NonNull TextView bankingUserName, @NonNull ImageView bankingVerified,
      @NonNull FrameLayout containerGoToAgreements, @NonNull FrameLayout containerGoToMySection,
      @NonNull LineChart monthlyProgressionChart,
      @NonNull LinearLayout monthlyProgressionContainer,
      @NonNull LinearLayout monthlyProgressionNoContent, @NonNull ProgressBar progressLoading,
      @NonNull WidgetAvatar widgetBankingAvatar) {
    // Each field is final and written only here, so a binding always points at the views found
    // when it was created.
    this.rootView = rootView;
    this.bankingLayout = bankingLayout;
    this.avatarBankingContainer = avatarBankingContainer;
    this.bankBodyAffiliationContainer = bankBodyAffiliationContainer;
    this.bankBodyAffiliationValue = bankBodyAffiliationValue;
    this.bankBodySalesContainer = bankBodySalesContainer;
    this.bankBodySalesValue = bankBodySalesValue;
    this.bankingAdvance = bankingAdvance;
    this.bankingAffiliates = bankingAffiliates;
    this.bankingLabelAffiliationSummary = bankingLabelAffiliationSummary;
    this.bankingLabelSalesSummary = bankingLabelSalesSummary;
    this.bankingLabelTotal = bankingLabelTotal;
    this.bankingMonthSales = bankingMonthSales;
    this.bankingScrollView = bankingScrollView;
    this.bankingUserName = bankingUserName;
    this.bankingVerified = bankingVerified;
    this.containerGoToAgreements = containerGoToAgreements;
    this.containerGoToMySection = containerGoToMySection;
    this.monthlyProgressionChart = monthlyProgressionChart;
    this.monthlyProgressionContainer = monthlyProgressionContainer;
    this.monthlyProgressionNoContent = monthlyProgressionNoContent;
    this.progressLoading = progressLoading;
    this.widgetBankingAvatar = widgetBankingAvatar;
  }

  /**
   * Declared to return FrameLayout, narrower than the View in ViewBinding, so callers can use
   * FrameLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater generates no layout params from a parent for the root, so
   * its layout_ attributes have no effect until the caller attaches it.
   */
  @NonNull
  public static FragmentBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly; when attachToParent is false, parent only supplies layout params.
   */
  @NonNull
  public static FragmentBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. bind needs that root to cast to FrameLayout, and attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any child is missing, bind throws and so does this method; with attachToParent true, the
    // view has already been added to parent by then.
    return bind(root);
  }

  /**
   * The order of lookups decides which missing ID is reported, because the first absent view in
   * this sequence stops the scan.
   */
  @NonNull
  public static FragmentBankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout throws ClassCastException before any
      // child lookup runs.
      FrameLayout bankingLayout = (FrameLayout) rootView;

      id = R.id.avatarBankingContainer;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type. A view with this id but of another class therefore throws
      // ClassCastException instead of reaching the null check, and the same holds for every lookup
      // below.
      FrameLayout avatarBankingContainer = rootView.findViewById(id);
      if (avatarBankingContainer == null) {
        break missingId;
      }

      id = R.id.bankBodyAffiliationContainer;
      FrameLayout bankBodyAffiliationContainer = rootView.findViewById(id);
      if (bankBodyAffiliationContainer == null) {
        break missingId;
      }

      id = R.id.bankBodyAffiliationValue;
      TextView bankBodyAffiliationValue = rootView.findViewById(id);
      if (bankBodyAffiliationValue == null) {
        break missingId;
      }

      id = R.id.bankBodySalesContainer;
      FrameLayout bankBodySalesContainer = rootView.findViewById(id);
      if (bankBodySalesContainer == null) {
        break missingId;
      }

      id = R.id.bankBodySalesValue;
      TextView bankBodySalesValue = rootView.findViewById(id);
      if (bankBodySalesValue == null) {
        break missingId;
      }

      // Field names and layout IDs differ here: bankingAdvance comes from
      // R.id.bankingRaltalorAdvance, and bankingAffiliates from R.id.bankingRaltalorAffiliates.
      // Renaming an ID in the layout means changing these R.id references, not the fields.
      id = R.id.bankingRaltalorAdvance;
      Button bankingAdvance = rootView.findViewById(id);
      if (bankingAdvance == null) {
        break missingId;
      }

      id = R.id.bankingRaltalorAffiliates;
      Button bankingAffiliates = rootView.findViewById(id);
      if (bankingAffiliates == null) {
        break missingId;
      }

      id = R.id.bankingLabelAffiliationSummary;
      TextView bankingLabelAffiliationSummary = rootView.findViewById(id);
      if (bankingLabelAffiliationSummary == null) {
        break missingId;
      }

      id = R.id.bankingLabelSalesSummary;
      TextView bankingLabelSalesSummary = rootView.findViewById(id);
      if (bankingLabelSalesSummary == null) {
        break missingId;
      }

      id = R.id.bankingLabelTotal;
      TextView bankingLabelTotal = rootView.findViewById(id);
      if (bankingLabelTotal == null) {
        break missingId;
      }

      id = R.id.bankingMonthSales;
      WidgetMonthSales bankingMonthSales = rootView.findViewById(id);
      if (bankingMonthSales == null) {
        break missingId;
      }

      id = R.id.bankingScrollView;
      NestedScrollView bankingScrollView = rootView.findViewById(id);
      if (bankingScrollView == null) {
        break missingId;
      }

      id = R.id.bankingUserName;
      TextView bankingUserName = rootView.findViewById(id);
      if (bankingUserName == null) {
        break missingId;
      }

      id = R.id.bankingVerified;
      ImageView bankingVerified = rootView.findViewById(id);
      if (bankingVerified == null) {
        break missingId;
      }

      id = R.id.containerGoToAgreements;
      FrameLayout containerGoToAgreements = rootView.findViewById(id);
      if (containerGoToAgreements == null) {
        break missingId;
      }

      // containerGoToMySection is bound from R.id.containerGoToMyRaltalor. A missing-view error
      // names that layout ID, not this field.
      id = R.id.containerGoToMyRaltalor;
      FrameLayout containerGoToMySection = rootView.findViewById(id);
      if (containerGoToMySection == null) {
        break missingId;
      }

      // All three monthly progression views are required. Visibility is not checked, so a view set
      // to GONE still binds, but one removed from the layout throws.
      id = R.id.monthlyProgressionChart;
      LineChart monthlyProgressionChart = rootView.findViewById(id);
      if (monthlyProgressionChart == null) {
        break missingId;
      }

      id = R.id.monthlyProgressionContainer;
      LinearLayout monthlyProgressionContainer = rootView.findViewById(id);
      if (monthlyProgressionContainer == null) {
        break missingId;
      }

      id = R.id.monthlyProgressionNoContent;
      LinearLayout monthlyProgressionNoContent = rootView.findViewById(id);
      if (monthlyProgressionNoContent == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      // This is the last lookup, so a missing avatar is reported only if every earlier view was
      // found.
      id = R.id.widgetBankingAvatar;
      WidgetAvatar widgetBankingAvatar = rootView.findViewById(id);
      if (widgetBankingAvatar == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing bankingLayout; both refer to the same object,
      // and the earlier cast has already proved its type, so this cast cannot fail.
      return new FragmentBankingBinding((FrameLayout) rootView, bankingLayout, avatarBankingContainer,
          bankBodyAffiliationContainer, bankBodyAffiliationValue, bankBodySalesContainer,
          bankBodySalesValue, bankingAdvance, bankingAffiliates,
          bankingLabelAffiliationSummary, bankingLabelSalesSummary, bankingLabelTotal,
          bankingMonthSales, bankingScrollView, bankingUserName, bankingVerified,
          containerGoToAgreements, containerGoToMySection, monthlyProgressionChart,
          monthlyProgressionContainer, monthlyProgressionNoContent, progressLoading,
          widgetBankingAvatar);
    }
    // Runs only after a break, so id holds the first id whose lookup returned null. For example,
    // if bankBodySalesValue is absent, the four lookups before it succeed, id is
    // R.id.bankBodySalesValue at the break, and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example ending in id/bankingRaltalorAdvance,
    // so it matches the layout ID rather than the Java field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
