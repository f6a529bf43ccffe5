/*
 * Builds a ViewModel from one CookieDomainUseCase by calling the module's
 * provideLoadCookiesViewModel, and returns it as a plain ViewModel. The factory can be obtained
 * through either create or the constructor.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.usecase.CookieDomainUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class FullScreenModelFactory implements Factory<ViewModel> {
    private final LoadCookiesViewModelModule module;
    /**
     * Supplies the CookieDomainUseCase, the only argument to the module method.
     */
    private final Provider<CookieDomainUseCase> interactorProvider;

    public FullScreenModelFactory(LoadCookiesViewModelModule module, Provider<CookieDomainUseCase> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static FullScreenModelFactory create(LoadCookiesViewModelModule module, Provider<CookieDomainUseCase> interactorProvider) {
        return new FullScreenModelFactory(module, interactorProvider);
    }

    public static ViewModel provideViewModel(LoadCookiesViewModelModule instance, CookieDomainUseCase interactor) {
        // The module's result is checked before it is returned; a null result throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLoadCookiesViewModel(interactor));
    }

    @Override
    public ViewModel get() {
        // The use case is read from its provider on each call, and the module is called again each
        // time.
        return provideViewModel(module, interactorProvider.get());
    }

}
