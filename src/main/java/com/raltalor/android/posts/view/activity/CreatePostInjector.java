/*
 * Gives a CreatePostActivity its view model: inject asks the Provider for an instance and writes
 * it into the activity's vm field through setViewModel, and injectMembers casts an untyped
 * argument and delegates.
 */
package com.raltalor.android.posts.view.activity;

import com.raltalor.android.posts.presentation.CreatePostViewModel;

import javax.inject.Provider;

public final class CreatePostInjector {
    private Provider<CreatePostViewModel> viewModelProvider;

    public CreatePostInjector(Provider<CreatePostViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static void setViewModel(CreatePostActivity instance, CreatePostViewModel viewModel) {
        instance.vm = viewModel;
    }

    /**
     * Overwrites vm with the provider's current instance.
     */
    public void inject(CreatePostActivity instance) {
        setViewModel(instance, viewModelProvider.get());
    }

    public void injectMembers(Object instance) {
        // An argument that is not a CreatePostActivity throws ClassCastException before vm is
        // touched.
        inject((CreatePostActivity) instance);
    }
}
