/*
 * Obtains the BillingDetailsEditViewModel scoped to a BillingInformationActivity.
 */
package com.raltalor.android.user.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.billing.edit.BillingDetailsEditViewModel
import com.raltalor.android.user.view.activity.BillingInformationActivity

class BillingInformationViewModelProvider {
  /**
   * ViewModelProvider returns the instance already stored for this activity and calls the factory
   * only when none exists yet.
   */
  fun provide(factory: ViewModelProvider.Factory, target: BillingInformationActivity) =
      ViewModelProvider(target, factory).get(BillingDetailsEditViewModel::class.java)
}
