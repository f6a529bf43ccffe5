/*
 * Gives typed access to the thirteen child views of the agreements layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout and hand its root to bind. bind finds
 * each child by id in a fixed order and constructs the binding only if every one exists; the first
 * missing id ends the search and is reported in a NullPointerException. The refresh container,
 * agreementsRefresh, is an ordinary child found by id rather than the root.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetSwipeRefresh;

public final class FragmentAgreementsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout agreementCountryContent;

  @NonNull
  public final LinearLayout agreementWarning;

  @NonNull
  public final ImageView agreementWarningIcon;

  @NonNull
  public final TextView agreementWarningText;

  @NonNull
  public final LinearLayout agreementsContent;

  @NonNull
  public final Spinner agreementsCountry;

  @NonNull
  public final LinearLayout agreementsHeaderTitle;

  @NonNull
  public final ProgressBar agreementsLoading;

  @NonNull
  public final WidgetSwipeRefresh agreementsRefresh;

  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final WidgetNoContent noCanRequestTrackers;

  @NonNull
  public final WidgetNoContent noContentView;

  @NonNull
  public final WidgetRecyclerView recyclerAgreements;

  /**
   * Private: instances come only from bind, which checks every argument first, so the NonNull
   * fields hold after construction.
   */
  private FragmentAgreementsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout agreementCountryContent, @NonNull LinearLayout agreementWarning,
      @NonNull ImageView agreementWarningIcon, @NonNull TextView agreementWarningText,
      @NonNull LinearLayout agreementsContent, @NonNull Spinner agreementsCountry,
      @NonNull LinearLayout agreementsHeaderTitle, @NonNull ProgressBar agreementsLoading,
      @NonNull WidgetSwipeRefresh agreementsRefresh, @NonNull WidgetNoContent containerError,
      @NonNull WidgetNoContent noCanRequestTrackers, @NonNull WidgetNoContent noContentView,
      @NonNull WidgetRecyclerView recyclerAgreements) {
    this.rootView = rootView;
    this.agreementCountryContent = agreementCountryContent;
    this.agreementWarning = agreementWarning;
    this.agreementWarningIcon = agreementWarningIcon;
    this.agreementWarningText = agreementWarningText;
    this.agreementsContent = agreementsContent;
    this.agreementsCountry = agreementsCountry;
    this.agreementsHeaderTitle = agreementsHeaderTitle;
    this.agreementsLoading = agreementsLoading;
    this.agreementsRefresh = agreementsRefresh;
    this.containerError = containerError;
    this.noCanRequestTrackers = noCanRequestTrackers;
    this.noContentView = noContentView;
    this.recyclerAgreements = recyclerAgreements;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to bind, the same object on every call.
    return rootView;
  }


  /**
   * Inflates detached with no parent; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded: passing false makes inflate return the layout root instead
    // of the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_agreements, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, yet attachToParent true with a null parent throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so only that one is reported even if several are
      // absent.
      id = R.id.agreementCountryContent;
      LinearLayout agreementCountryContent = rootView.findViewById(id);
      if (agreementCountryContent == null) {
        break missingId;
      }

      id = R.id.agreementWarning;
      LinearLayout agreementWarning = rootView.findViewById(id);
      if (agreementWarning == null) {
        break missingId;
      }

      id = R.id.agreementWarningIcon;
      ImageView agreementWarningIcon = rootView.findViewById(id);
      if (agreementWarningIcon == null) {
        break missingId;
      }

      id = R.id.agreementWarningText;
      TextView agreementWarningText = rootView.findViewById(id);
      if (agreementWarningText == null) {
        break missingId;
      }

      id = R.id.agreementsContent;
      LinearLayout agreementsContent = rootView.findViewById(id);
      if (agreementsContent == null) {
        break missingId;
      }

      id = R.id.agreementsCountry;
      // A view with this id but of another type makes this assignment throw ClassCastException
      // rather than break out.
      Spinner agreementsCountry = rootView.findViewById(id);
      if (agreementsCountry == null) {
        break missingId;
      }

      id = R.id.agreementsHeaderTitle;
      LinearLayout agreementsHeaderTitle = rootView.findViewById(id);
      if (agreementsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.agreementsLoading;
      ProgressBar agreementsLoading = rootView.findViewById(id);
      if (agreementsLoading == null) {
        break missingId;
      }

      // The refresh layout is a child here, not the root, so it needs a lookup like the others.
      id = R.id.agreementsRefresh;
      WidgetSwipeRefresh agreementsRefresh = rootView.findViewById(id);
      if (agreementsRefresh == null) {
        break missingId;
      }

      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.noCanRequestTrackers;
      WidgetNoContent noCanRequestTrackers = rootView.findViewById(id);
      if (noCanRequestTrackers == null) {
        break missingId;
      }

      id = R.id.noContentView;
      WidgetNoContent noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recyclerAgreements;
      WidgetRecyclerView recyclerAgreements = rootView.findViewById(id);
      if (recyclerAgreements == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentAgreementsBinding((FrameLayout) rootView, agreementCountryContent,
          agreementWarning, agreementWarningIcon, agreementWarningText, agreementsContent,
          agreementsCountry, agreementsHeaderTitle, agreementsLoading, agreementsRefresh,
          containerError, noCanRequestTrackers, noContentView, recyclerAgreements);
    }
    // With agreementsCountry missing this yields package:id/agreementsCountry, so the message
    // reads Missing required view with ID: package:id/agreementsCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
