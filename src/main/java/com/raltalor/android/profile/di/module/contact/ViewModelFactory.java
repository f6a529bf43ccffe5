/*
 * Dagger factory that builds the contact form ViewModel by passing an UpdateContactMe from its
 * provider to the module's provideContactFormViewModel. Each get call asks the provider and the
 * module again, so no result is cached here. If the module returns null,
 * Preconditions.checkNotNullFromProvides throws.
 */
package com.raltalor.android.profile.di.module.contact;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.usecase.UpdateContactMe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<ViewModel> {
    private final ContactFormViewModelModule host;
    private final Provider<UpdateContactMe> stateProvider;

    public ViewModelFactory(ContactFormViewModelModule host, Provider<UpdateContactMe> stateProvider) {
        this.host = host;
        this.stateProvider = stateProvider;
    }

    @Override
    public ViewModel get() {
        return createViewModel(host, stateProvider.get());
    }

    /**
     * Only stores the module and provider; no dependency is resolved until get runs.
     */
    public static ViewModelFactory create(ContactFormViewModelModule host, Provider<UpdateContactMe> stateProvider) {
        return new ViewModelFactory(host, stateProvider);
    }

    /**
     * Static path for building without a factory; the module result passes through Preconditions.checkNotNullFromProvides.
     */
    public static ViewModel createViewModel(ContactFormViewModelModule host, UpdateContactMe updateContactMe) {
        return Preconditions.checkNotNullFromProvides(host.provideContactFormViewModel(updateContactMe));
    }
}
