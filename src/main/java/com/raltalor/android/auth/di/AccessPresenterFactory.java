/*
 * Supplies the AppVersionViewModel used by AccessActivity. get() asks its two providers for a
 * ViewModelProvider.Factory and the activity, then passes both, with the stored module, to the
 * static provideAccessPresenter. That method calls the module's createViewModel and returns the
 * result only if it is non-null.
 */
package com.raltalor.android.auth.di;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.auth.view.activity.AccessActivity;
import com.raltalor.android.auth.viewmodel.AppVersionViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccessPresenterFactory implements Factory<AppVersionViewModel> {
    private AccessViewModelProvider module;
    private Provider<ViewModelProvider.Factory> viewModelStoreFactory;
    private Provider<AccessActivity> activity;

    public AccessPresenterFactory(AccessViewModelProvider module,
            Provider<ViewModelProvider.Factory> viewModelStoreFactory,
            Provider<AccessActivity> activity) {
        this.module = module;
        this.viewModelStoreFactory = viewModelStoreFactory;
        this.activity = activity;
    }

    /**
     * Static, so callers that already hold the three values can skip the providers. A null from
     * createViewModel makes Dagger's Preconditions throw NullPointerException instead of returning
     * null.
     */
    public static  AppVersionViewModel provideAccessPresenter(
            AccessViewModelProvider module, ViewModelProvider.Factory viewModelStoreFactory, AccessActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.createViewModel(viewModelStoreFactory, activity));
    }

    @Override
    public  AppVersionViewModel get() {
        return provideAccessPresenter(
                module, viewModelStoreFactory.get(), activity.get());
    }
}
