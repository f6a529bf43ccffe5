/*
 * Dagger factory that builds the contact form view model from a ViewModelProvider.Factory and the
 * ContactFragment by handing both to the module's provideContactViewModel.
 */
package com.raltalor.android.profile.di.module.contact;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.common.presentation.ContactFormViewModel;
import com.raltalor.android.contact.ContactFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelSupplier implements Factory<ContactFormViewModel> {
    /**
     * Not final, but each of the three fields is assigned only in the constructor.
     */
    private ContactViewModelModule creator;
    private Provider<ViewModelProvider.Factory> viewModelFactory;
    private Provider<ContactFragment> screen;

    public ViewModelSupplier(ContactViewModelModule creator,
            Provider<ViewModelProvider.Factory> viewModelFactory,
            Provider<ContactFragment> screen) {
        this.creator = creator;
        this.viewModelFactory = viewModelFactory;
        this.screen = screen;
    }

    @Override
    public ContactFormViewModel get() {
        // The factory provider is queried before the screen provider on every call, and nothing is
        // cached, so repeated calls reach the module again each time.
        return create(creator, viewModelFactory.get(), screen.get());
    }

    /**
     * Static so the same construction can run without a supplier instance; the module result
     * passes through Preconditions.checkNotNullFromProvides.
     */
    public static ContactFormViewModel create(ContactViewModelModule creator, ViewModelProvider.Factory viewModelFactory, ContactFragment screen) {
        return Preconditions.checkNotNullFromProvides(creator.provideContactViewModel(viewModelFactory, screen));
    }
}
