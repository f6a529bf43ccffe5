/*
 * Sets an activity's vm field from a SlideViewModel provider: injectMembers casts its argument and
 * calls injectActivity, which hands the provided value to injectField.
 */
package com.raltalor.android.landings.view.activity;

import com.raltalor.android.form.submission.SlideViewModel;

  public final class SlidePostRegisterActivityInjector {
  private javax.inject.Provider<SlideViewModel> provider;

  public SlidePostRegisterActivityInjector(javax.inject.Provider<SlideViewModel> provider) {
    this.provider = provider;
  }

  public static void injectField(SlidePostRegisterActivity activity, SlideViewModel viewModel) {
    activity.vm = viewModel;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void injectActivity(SlidePostRegisterActivity activity) {
    // Each injection makes its own provider.get() call.
    injectField(activity, provider.get());
  }

  public void injectMembers(Object instance) {
    // Throws ClassCastException if the instance is not a SlidePostRegisterActivity.
    injectActivity((SlidePostRegisterActivity)instance);
  }
}
