/*
 * Builds a ViewModel from five use cases through BillingViewModelFactory.create. The constructor,
 * or the static create, stores the module and one Provider per use case. Each get() resolves all
 * five providers in the order the module expects and hands them to provideViewModel, which calls
 * the module and rejects a null result. Nothing is cached here, so every get() asks each provider
 * again and calls the module again.
 */
package com.raltalor.android.user.di;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.usecase.UploadDocument;
import com.raltalor.android.usecase.UploadImage;
import com.raltalor.android.user.usecase.GetUserBillingDetailsUseCase;
import com.raltalor.android.user.usecase.UpdateUserBillingDetailsUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the {@link ViewModel}.
 */
public final class BillingModuleViewModelFactory implements Factory<ViewModel> {

    /**
     * The module's create method does the actual construction; this class only gathers its
     * arguments, and the reference is fixed for the factory's lifetime.
     */
    private final BillingViewModelFactory module;

    private final Provider<GetUserBillingDetailsUseCase> billingProvider;

    private final Provider<UpdateUserBillingDetailsUseCase> navigatorProvider;

    private final Provider<UploadImage> sessionProvider;

    private final Provider<UploadDocument> preferencesProvider;

    private final Provider<UserBasicUseCase> repositoryProvider;

    /**
     * Stores the module and providers as given, with no checks; a null provider only shows up when
     * get() calls it.
     */
    public BillingModuleViewModelFactory(
        BillingViewModelFactory module,
        Provider<GetUserBillingDetailsUseCase> billingProvider,
        Provider<UpdateUserBillingDetailsUseCase> navigatorProvider,
        Provider<UploadImage> sessionProvider,
        Provider<UploadDocument> preferencesProvider,
        Provider<UserBasicUseCase> repositoryProvider) {

        this.module = module;
        this.billingProvider = billingProvider;
        this.navigatorProvider = navigatorProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;

    }

    public static BillingModuleViewModelFactory create(
        BillingViewModelFactory module,
        Provider<GetUserBillingDetailsUseCase> getUserBillingDetailsUseCase,
        Provider<UpdateUserBillingDetailsUseCase> updateUserBillingDetailsUseCase,
        Provider<UploadImage> uploadImageUseCase,
        Provider<UploadDocument> uploadDocumentUseCase,
        Provider<UserBasicUseCase> userBasicUseCase) {

        return new BillingModuleViewModelFactory(
            module, getUserBillingDetailsUseCase, updateUserBillingDetailsUseCase, uploadImageUseCase, uploadDocumentUseCase,
            userBasicUseCase);
    }

    /**
     * Takes the use cases already resolved, so it can be called without Provider wrappers. The
     * order is positional: get-details, update-details, image upload, document upload, then the
     * basic user use case, exactly as module.create receives them.
     */
    public static ViewModel provideViewModel(
        BillingViewModelFactory module,
        GetUserBillingDetailsUseCase billingProvider,
        UpdateUserBillingDetailsUseCase navigatorProvider,
        UploadImage sessionProvider,
        UploadDocument preferencesProvider,
        UserBasicUseCase repositoryProvider) {
        // Throws a NullPointerException when create returns null, so get() never hands out null.
        return Preconditions.checkNotNullFromProvides(module.create(billingProvider, navigatorProvider, sessionProvider, preferencesProvider, repositoryProvider));
    }

    @Override
    public ViewModel get() {
        return provideViewModel(
            module,
            billingProvider.get(),
            navigatorProvider.get(),
            sessionProvider.get(),
            preferencesProvider.get(),
            repositoryProvider.get());
    }
}
