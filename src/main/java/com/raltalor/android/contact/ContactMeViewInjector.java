/*
 * Puts a ContactFormViewModel into a ContactFragment's vm field. injectMembers casts its untyped
 * target and passes it to injectTarget, which gets a view model from the Provider and hands both
 * to the static injectViewModel.
 */
package com.raltalor.android.contact;

import com.raltalor.android.common.presentation.ContactFormViewModel;
import javax.inject.Provider;

public final class ContactMeViewInjector {
  private Provider<ContactFormViewModel> provider;

  public ContactMeViewInjector(Provider<ContactFormViewModel> provider) {
    this.provider = provider;
  }

  public static void injectViewModel(ContactFragment contactFragment, ContactFormViewModel viewModel) {
    contactFragment.vm = viewModel;
  }

  public void injectTarget(ContactFragment contactFragment) {
    // Calls provider.get() on every injection, so each call injects whatever instance the provider
    // returns at that moment.
    injectViewModel(contactFragment, provider.get());
  }

  /**
   * Throws ClassCastException if the target is not a ContactFragment.
   */
  public void injectMembers(Object target) {
    injectTarget((ContactFragment) target);
  }
}
