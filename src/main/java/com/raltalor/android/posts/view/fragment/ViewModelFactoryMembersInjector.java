/*
 * Stores a ViewModelProvider.Factory from a Provider in the viewModelFactory field of a
 * StepPickFragment. injectMembers casts its argument and calls injectFields, which passes one get
 * result to the static setViewModelFactory.
 */
package com.raltalor.android.posts.view.fragment;

import javax.inject.Provider;

public final class ViewModelFactoryMembersInjector {
    private Provider<androidx.lifecycle.ViewModelProvider.Factory> provider;

    public ViewModelFactoryMembersInjector(Provider<androidx.lifecycle.ViewModelProvider.Factory> provider) {
        this.provider = provider;
    }

    public static void setViewModelFactory(StepPickFragment stepPickFragment, androidx.lifecycle.ViewModelProvider.Factory factory) {
        // The field holds a factory, not a view model, so the fragment still has to build its view
        // models from it.
        stepPickFragment.viewModelFactory = factory;
    }

    public void injectFields(StepPickFragment stepPickFragment) {
        ViewModelFactoryMembersInjector.setViewModelFactory(stepPickFragment, this.provider.get());
    }

    public void injectMembers(Object object) {
        this.injectFields((StepPickFragment)object);
    }
}
