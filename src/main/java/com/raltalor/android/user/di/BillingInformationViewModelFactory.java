/*
 * Supplies a BillingDetailsEditViewModel by passing a ViewModelProvider.Factory and the
 * BillingInformationActivity to the module's provide method. get() pulls both values from their
 * providers on each call, and the static provideViewModel runs the same step with values already
 * in hand.
 */
package com.raltalor.android.user.di;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.billing.edit.BillingDetailsEditViewModel;
import com.raltalor.android.user.view.activity.BillingInformationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory providing the {@link BillingDetailsEditViewModel}.
 */
public final class BillingInformationViewModelFactory
    implements Factory<BillingDetailsEditViewModel> {

    private BillingInformationViewModelProvider module;

    private Provider<ViewModelProvider.Factory> factoryProvider;

    private Provider<BillingInformationActivity> activityProvider;

    public static BillingDetailsEditViewModel provideViewModel(
        BillingInformationViewModelProvider module, ViewModelProvider.Factory provider, BillingInformationActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException when provide returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(module.provide(provider, activity));
    }

    @Override
    public BillingDetailsEditViewModel get() {
        return provideViewModel(module, factoryProvider.get(), activityProvider.get());
    }
}
