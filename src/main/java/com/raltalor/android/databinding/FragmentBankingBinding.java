package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.common.view.customviews.WidgetMonthSales;

/**
 * Binds R.layout.fragment_banking.
 */
public final class FragmentBankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
  public final TextView bankingLabelAffiliationSummary;

  @NonNull
  public final TextView bankingLabelSalesSummary;

  @NonNull
  public final TextView bankingLabelTotal;

  @NonNull
  public final FrameLayout bankingLayout;

  @NonNull
  public final WidgetMonthSales bankingMonthSales;

  @NonNull
  public final Button bankingRaltalorAdvance;

  @NonNull
  public final Button bankingRaltalorAffiliates;

  @NonNull
  public final NestedScrollView bankingScrollView;

  @NonNull
  public final TextView bankingUserName;

  @NonNull
  public final ImageView bankingVerified;

  @NonNull
  public final FrameLayout containerGoToAgreements;

  @NonNull
  public final FrameLayout containerGoToMyRaltalor;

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

  private FragmentBankingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avatarBankingContainer,
      @NonNull FrameLayout bankBodyAffiliationContainer,
      @NonNull TextView bankBodyAffiliationValue,
      @NonNull FrameLayout bankBodySalesContainer,
      @NonNull TextView bankBodySalesValue,
      @NonNull TextView bankingLabelAffiliationSummary,
      @NonNull TextView bankingLabelSalesSummary,
      @NonNull TextView bankingLabelTotal,
      @NonNull FrameLayout bankingLayout,
      @NonNull WidgetMonthSales bankingMonthSales,
      @NonNull Button bankingRaltalorAdvance,
      @NonNull Button bankingRaltalorAffiliates,
      @NonNull NestedScrollView bankingScrollView,
      @NonNull TextView bankingUserName,
      @NonNull ImageView bankingVerified,
      @NonNull FrameLayout containerGoToAgreements,
      @NonNull FrameLayout containerGoToMyRaltalor,
      @NonNull LineChart monthlyProgressionChart,
      @NonNull LinearLayout monthlyProgressionContainer,
      @NonNull LinearLayout monthlyProgressionNoContent,
      @NonNull ProgressBar progressLoading,
      @NonNull WidgetAvatar widgetBankingAvatar) {
    this.rootView = rootView;
    this.avatarBankingContainer = avatarBankingContainer;
    this.bankBodyAffiliationContainer = bankBodyAffiliationContainer;
    this.bankBodyAffiliationValue = bankBodyAffiliationValue;
    this.bankBodySalesContainer = bankBodySalesContainer;
    this.bankBodySalesValue = bankBodySalesValue;
    this.bankingLabelAffiliationSummary = bankingLabelAffiliationSummary;
    this.bankingLabelSalesSummary = bankingLabelSalesSummary;
    this.bankingLabelTotal = bankingLabelTotal;
    this.bankingLayout = bankingLayout;
    this.bankingMonthSales = bankingMonthSales;
    this.bankingRaltalorAdvance = bankingRaltalorAdvance;
    this.bankingRaltalorAffiliates = bankingRaltalorAffiliates;
    this.bankingScrollView = bankingScrollView;
    this.bankingUserName = bankingUserName;
    this.bankingVerified = bankingVerified;
    this.containerGoToAgreements = containerGoToAgreements;
    this.containerGoToMyRaltalor = containerGoToMyRaltalor;
    this.monthlyProgressionChart = monthlyProgressionChart;
    this.monthlyProgressionContainer = monthlyProgressionContainer;
    this.monthlyProgressionNoContent = monthlyProgressionNoContent;
    this.progressLoading = progressLoading;
    this.widgetBankingAvatar = widgetBankingAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.avatarBankingContainer;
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

      id = R.id.bankingRaltalorAdvance;
      Button bankingRaltalorAdvance = rootView.findViewById(id);
      if (bankingRaltalorAdvance == null) {
        break missingId;
      }

      id = R.id.bankingRaltalorAffiliates;
      Button bankingRaltalorAffiliates = rootView.findViewById(id);
      if (bankingRaltalorAffiliates == null) {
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

      id = R.id.containerGoToMyRaltalor;
      FrameLayout containerGoToMyRaltalor = rootView.findViewById(id);
      if (containerGoToMyRaltalor == null) {
        break missingId;
      }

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

      id = R.id.widgetBankingAvatar;
      WidgetAvatar widgetBankingAvatar = rootView.findViewById(id);
      if (widgetBankingAvatar == null) {
        break missingId;
      }

      return new FragmentBankingBinding((FrameLayout) rootView, avatarBankingContainer, bankBodyAffiliationContainer, bankBodyAffiliationValue, bankBodySalesContainer, bankBodySalesValue, bankingLabelAffiliationSummary, bankingLabelSalesSummary, bankingLabelTotal, (FrameLayout) rootView, bankingMonthSales, bankingRaltalorAdvance, bankingRaltalorAffiliates, bankingScrollView, bankingUserName, bankingVerified, containerGoToAgreements, containerGoToMyRaltalor, monthlyProgressionChart, monthlyProgressionContainer, monthlyProgressionNoContent, progressLoading, widgetBankingAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
