/*
 * Holds typed references to the views of the billing information layout so callers use fields
 * instead of repeated id lookups. Instances come only from bind, called directly on an existing
 * view or through inflate, which inflates the layout and then binds it; the private constructor
 * just stores what bind found. bind looks up each id in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names it. The toolbar and every field typed
 * TitleBodyArrowBinding are wrapped by passing the found view to that type's own bind, so their
 * inner views are reached through those nested bindings.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;

public final class ActivityBillingInformationBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; that cast runs only after every lookup has
   * succeeded, so a root of another type fails with ClassCastException instead of the missing-id
   * message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding built from the view with the baseToolbar id, not that view itself, so toolbar
   * children are reached through it.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final LinearLayout containerElements;

  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final FrameLayout containerNifObverseImage;

  @NonNull
  public final FrameLayout containerNifReverseImage;

  @NonNull
  public final ScrollView containerScrollView;

  @NonNull
  public final ImageView nifObverseImage;

  @NonNull
  public final ImageView nifReverseImage;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final FrameLayout updateBillingParent;

  @NonNull
  public final TitleBodyArrowBinding widgetAddressLine1;

  @NonNull
  public final TitleBodyArrowBinding widgetAddressLine2;

  @NonNull
  public final TitleBodyArrowBinding widgetBankAccountBic;

  @NonNull
  public final TitleBodyArrowBinding widgetBankAccountNumber;

  /**
   * Unlike the title-body-arrow rows, the certificate entry is kept as a raw FrameLayout with its
   * text as a separate TextView, both found directly by id and not wrapped.
   */
  @NonNull
  public final FrameLayout widgetCertificate;

  @NonNull
  public final TextView widgetCertificateText;

  @NonNull
  public final TitleBodyArrowBinding widgetCity;

  @NonNull
  public final TitleBodyArrowBinding widgetCountry;

  /**
   * Filled from the view whose id is widgetDNI, so the field name and the id name differ in case;
   * use the id spelling when searching the layout.
   */
  @NonNull
  public final TitleBodyArrowBinding widgetDni;

  @NonNull
  public final TitleBodyArrowBinding widgetEmployment;

  @NonNull
  public final TitleBodyArrowBinding widgetFirstName;

  @NonNull
  public final TitleBodyArrowBinding widgetLastName;

  @NonNull
  public final TitleBodyArrowBinding widgetPaymentType;

  @NonNull
  public final TitleBodyArrowBinding widgetPaypalAccount;

  @NonNull
  public final TitleBodyArrowBinding widgetPostalCode;

  @NonNull
  public final TitleBodyArrowBinding widgetProvince;

  /**
   * Private, so every instance comes from bind, which passes only references it has checked as
   * non-null; each public field is therefore never null once built.
   */
  private ActivityBillingInformationBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull LinearLayout containerElements,
      @NonNull WidgetNoContent containerError,
      @NonNull FrameLayout containerNifObverseImage,
      @NonNull FrameLayout containerNifReverseImage, @NonNull ScrollView containerScrollView,
      @NonNull ImageView nifObverseImage, @NonNull ImageView nifReverseImage,
      @NonNull ProgressBar progressLoading, @NonNull FrameLayout updateBillingParent,
      @NonNull TitleBodyArrowBinding widgetAddressLine1,
      @NonNull TitleBodyArrowBinding widgetAddressLine2,
      @NonNull TitleBodyArrowBinding widgetBankAccountBic,
      @NonNull TitleBodyArrowBinding widgetBankAccountNumber,
      @NonNull FrameLayout widgetCertificate, @NonNull TextView widgetCertificateText,
      @NonNull TitleBodyArrowBinding widgetCity, @NonNull TitleBodyArrowBinding widgetCountry,
      @NonNull TitleBodyArrowBinding widgetDni, @NonNull TitleBodyArrowBinding widgetEmployment,
      @NonNull TitleBodyArrowBinding widgetFirstName,
      @NonNull TitleBodyArrowBinding widgetLastName,
      @NonNull TitleBodyArrowBinding widgetPaymentType,
      @NonNull TitleBodyArrowBinding widgetPaypalAccount,
      @NonNull TitleBodyArrowBinding widgetPostalCode,
      @NonNull TitleBodyArrowBinding widgetProvince) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.containerElements = containerElements;
    this.containerError = containerError;
    this.containerNifObverseImage = containerNifObverseImage;
    this.containerNifReverseImage = containerNifReverseImage;
    this.containerScrollView = containerScrollView;
    this.nifObverseImage = nifObverseImage;
    this.nifReverseImage = nifReverseImage;
    this.progressLoading = progressLoading;
    this.updateBillingParent = updateBillingParent;
    this.widgetAddressLine1 = widgetAddressLine1;
    this.widgetAddressLine2 = widgetAddressLine2;
    this.widgetBankAccountBic = widgetBankAccountBic;
    this.widgetBankAccountNumber = widgetBankAccountNumber;
    this.widgetCertificate = widgetCertificate;
    this.widgetCertificateText = widgetCertificateText;
    this.widgetCity = widgetCity;
    this.widgetCountry = widgetCountry;
    this.widgetDni = widgetDni;
    this.widgetEmployment = widgetEmployment;
    this.widgetFirstName = widgetFirstName;
    this.widgetLastName = widgetLastName;
    this.widgetPaymentType = widgetPaymentType;
    this.widgetPaypalAccount = widgetPaypalAccount;
    this.widgetPostalCode = widgetPostalCode;
    this.widgetProvince = widgetProvince;
  }

  /**
   * Returns the same object as getRootLayout, only widened to View so code written against
   * ViewBinding can treat all bindings alike.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater builds no container layout params for the root and
   * attaches it nowhere.
   */
  @NonNull
  public static ActivityBillingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than the parent; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_billing_information, parent, false);
    // Attaching is done here by hand instead; attachToParent set to true requires a non-null
    // parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBillingInformationBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so when a lookup breaks out it names the view that was
    // absent.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only the return at its
    // end leaves the method normally.
    missingId: {
      id = R.id.baseToolbar;
      // findViewById searches the root and its whole subtree and returns the first view carrying
      // the id, so with duplicate ids the first one found is the one bound.
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Binding is built right after the lookup, before later ids are checked, so a later missing
      // view discards this nested binding along with everything else.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.containerElements;
      LinearLayout containerElements = rootView.findViewById(id);
      if (containerElements == null) {
        break missingId;
      }

      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.containerNifObverseImage;
      FrameLayout containerNifObverseImage = rootView.findViewById(id);
      if (containerNifObverseImage == null) {
        break missingId;
      }

      id = R.id.containerNifReverseImage;
      FrameLayout containerNifReverseImage = rootView.findViewById(id);
      if (containerNifReverseImage == null) {
        break missingId;
      }

      id = R.id.containerScrollView;
      ScrollView containerScrollView = rootView.findViewById(id);
      if (containerScrollView == null) {
        break missingId;
      }

      id = R.id.nifObverseImage;
      ImageView nifObverseImage = rootView.findViewById(id);
      if (nifObverseImage == null) {
        break missingId;
      }

      id = R.id.nifReverseImage;
      ImageView nifReverseImage = rootView.findViewById(id);
      if (nifReverseImage == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.updateBillingParent;
      FrameLayout updateBillingParent = rootView.findViewById(id);
      if (updateBillingParent == null) {
        break missingId;
      }

      id = R.id.widgetAddressLine1;
      // Looked up as a plain View because it is only handed to TitleBodyArrowBinding.bind; the
      // stored field is that wrapper.
      View widgetAddressLine1 = rootView.findViewById(id);
      if (widgetAddressLine1 == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetAddressLine1 = TitleBodyArrowBinding.bind(widgetAddressLine1);

      id = R.id.widgetAddressLine2;
      View widgetAddressLine2 = rootView.findViewById(id);
      if (widgetAddressLine2 == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetAddressLine2 = TitleBodyArrowBinding.bind(widgetAddressLine2);

      id = R.id.widgetBankAccountBic;
      View widgetBankAccountBic = rootView.findViewById(id);
      if (widgetBankAccountBic == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetBankAccountBic = TitleBodyArrowBinding.bind(widgetBankAccountBic);

      id = R.id.widgetBankAccountNumber;
      View widgetBankAccountNumber = rootView.findViewById(id);
      if (widgetBankAccountNumber == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetBankAccountNumber = TitleBodyArrowBinding.bind(widgetBankAccountNumber);

      id = R.id.widgetCertificate;
      FrameLayout widgetCertificate = rootView.findViewById(id);
      if (widgetCertificate == null) {
        break missingId;
      }

      id = R.id.widgetCertificateText;
      TextView widgetCertificateText = rootView.findViewById(id);
      if (widgetCertificateText == null) {
        break missingId;
      }

      id = R.id.widgetCity;
      View widgetCity = rootView.findViewById(id);
      if (widgetCity == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetCity = TitleBodyArrowBinding.bind(widgetCity);

      id = R.id.widgetCountry;
      View widgetCountry = rootView.findViewById(id);
      if (widgetCountry == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetCountry = TitleBodyArrowBinding.bind(widgetCountry);

      // Here the id is widgetDNI while the field it fills is widgetDni.
      id = R.id.widgetDNI;
      View widgetDNI = rootView.findViewById(id);
      if (widgetDNI == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetDNI = TitleBodyArrowBinding.bind(widgetDNI);

      id = R.id.widgetEmployment;
      View widgetEmployment = rootView.findViewById(id);
      if (widgetEmployment == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetEmployment = TitleBodyArrowBinding.bind(widgetEmployment);

      id = R.id.widgetFirstName;
      View widgetFirstName = rootView.findViewById(id);
      if (widgetFirstName == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetFirstName = TitleBodyArrowBinding.bind(widgetFirstName);

      id = R.id.widgetLastName;
      View widgetLastName = rootView.findViewById(id);
      if (widgetLastName == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetLastName = TitleBodyArrowBinding.bind(widgetLastName);

      id = R.id.widgetPaymentType;
      View widgetPaymentType = rootView.findViewById(id);
      if (widgetPaymentType == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetPaymentType = TitleBodyArrowBinding.bind(widgetPaymentType);

      id = R.id.widgetPaypalAccount;
      View widgetPaypalAccount = rootView.findViewById(id);
      if (widgetPaypalAccount == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetPaypalAccount = TitleBodyArrowBinding.bind(widgetPaypalAccount);

      id = R.id.widgetPostalCode;
      View widgetPostalCode = rootView.findViewById(id);
      if (widgetPostalCode == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetPostalCode = TitleBodyArrowBinding.bind(widgetPostalCode);

      id = R.id.widgetProvince;
      View widgetProvince = rootView.findViewById(id);
      if (widgetProvince == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetProvince = TitleBodyArrowBinding.bind(widgetProvince);

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order, which must stay in step with it.
      return new ActivityBillingInformationBinding((LinearLayout) rootView, binding_baseToolbar,
          containerElements, containerError, containerNifObverseImage, containerNifReverseImage,
          containerScrollView, nifObverseImage, nifReverseImage, progressLoading,
          updateBillingParent, binding_widgetAddressLine1, binding_widgetAddressLine2,
          binding_widgetBankAccountBic, binding_widgetBankAccountNumber, widgetCertificate,
          widgetCertificateText, binding_widgetCity, binding_widgetCountry, binding_widgetDNI,
          binding_widgetEmployment, binding_widgetFirstName, binding_widgetLastName,
          binding_widgetPaymentType, binding_widgetPaypalAccount, binding_widgetPostalCode,
          binding_widgetProvince);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing province
    // row gives a message ending in id/widgetProvince.
    String missingId = rootView.getResources().getResourceName(id);
    // The check order decides which id is reported: if both containerError and widgetCity are
    // absent, containerError is tried first and is the only one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
