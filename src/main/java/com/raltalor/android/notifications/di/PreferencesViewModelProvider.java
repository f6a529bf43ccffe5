/*
 * Dagger factory that returns a ViewModel built by
 * UnreadCountViewModelModule.provideUnreadCountViewModel from a GetUnreadCountUseCase, which is
 * resolved from its provider on each get().
 */
package com.raltalor.android.notifications.di;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.notifications.factories.GetUnreadCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesViewModelProvider implements Factory<ViewModel> {
    private final Provider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider;
    private final UnreadCountViewModelModule module;

    /**
     * Only stores the module and the provider; nothing is resolved until get() runs.
     */
    public PreferencesViewModelProvider(UnreadCountViewModelModule module, Provider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider) {
        this.module = module;
        this.getUnreadCountUseCaseProvider = getUnreadCountUseCaseProvider;
    }

    public static PreferencesViewModelProvider create(UnreadCountViewModelModule module, Provider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider) {
        return new PreferencesViewModelProvider(module, getUnreadCountUseCaseProvider);
    }

    /**
     * Static path used by get(); checkNotNullFromProvides throws if the module method returns
     * null, so injection never receives a null view model.
     */
    public static ViewModel provideViewModel(UnreadCountViewModelModule instance, GetUnreadCountUseCase getUnreadCountUseCase) {
        return Preconditions.checkNotNullFromProvides(instance.provideUnreadCountViewModel(getUnreadCountUseCase));
    }

    @Override
    public ViewModel get() {
        return provideViewModel(this.module, this.getUnreadCountUseCaseProvider.get());
    }
}
