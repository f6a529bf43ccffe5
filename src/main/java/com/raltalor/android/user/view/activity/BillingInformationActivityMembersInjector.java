/*
 * Places a BillingDetailsEditViewModel in a BillingInformationActivity's vm field via a static
 * method; the private constructor blocks instances.
 */
package com.raltalor.android.user.view.activity;

import com.raltalor.android.billing.edit.BillingDetailsEditViewModel;

/**
 * Sets the view model of a BillingInformationActivity.
 */
public final class BillingInformationActivityMembersInjector {
  private BillingInformationActivityMembersInjector() {
  }

  public static void setPresenter(BillingInformationActivity instance, BillingDetailsEditViewModel viewModel) {
    instance.vm = viewModel;
  }
}
