/*
 * Fills the vm field of a StepStartTimeFragment with a DateViewModel from a Provider:
 * injectMembers casts to the fragment type, and injectFields passes one provider result to the
 * static setNotification.
 */
package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.posts.presentation.DateViewModel;

import javax.inject.Provider;

public final class NotificationMembersInjector {
    private Provider<DateViewModel> provider;

    public NotificationMembersInjector(Provider<DateViewModel> provider) {
        this.provider = provider;
    }

    /**
     * Writes the vm field directly, so it must stay non-private; the value is stored as
     * given.
     */
    public static void setNotification(StepStartTimeFragment stepStartTimeFragment, DateViewModel dateViewModel) {
        stepStartTimeFragment.vm = dateViewModel;
    }

    /**
     * Calls get on every injection, so injecting twice stores whatever the provider returns the
     * second time.
     */
    public void injectFields(StepStartTimeFragment stepStartTimeFragment) {
        NotificationMembersInjector.setNotification(stepStartTimeFragment, this.provider.get());
    }

    public void injectMembers(Object object) {
        this.injectFields((StepStartTimeFragment)object);
    }
}
