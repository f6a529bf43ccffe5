/*
 * Dagger factory that builds a ViewModel from a GetNotificationsUseCase, a
 * SetNotificationsReadUseCase and a SetNotificationReadUseCase. get() resolves each use case from
 * its provider and passes them through the static provideViewModel to the module's
 * provideNotificationsViewModel, which must not return null. The result is typed as the base
 * ViewModel class, so callers receive it without its concrete type.
 */
package com.raltalor.android.notifications.di;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.notifications.factories.GetNotificationsUseCase;
import com.raltalor.android.notifications.factories.SetNotificationReadUseCase;
import com.raltalor.android.notifications.factories.SetNotificationsReadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationsViewModelProvider implements Factory<ViewModel> {
    private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;
    private final NotificationsViewModelModule module;
    private final Provider<SetNotificationReadUseCase> setNotificationReadUseCaseProvider;
    private final Provider<SetNotificationsReadUseCase> setNotificationsReadUseCaseProvider;

    /**
     * Arguments come in the order module, get, plural set, singular set, which differs from the
     * field declaration order; create and provideViewModel use the same argument order.
     */
    public NotificationsViewModelProvider(NotificationsViewModelModule module2, Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider2, Provider<SetNotificationsReadUseCase> setNotificationsReadUseCaseProvider2, Provider<SetNotificationReadUseCase> setNotificationReadUseCaseProvider2) {
        this.module = module2;
        this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider2;
        this.setNotificationsReadUseCaseProvider = setNotificationsReadUseCaseProvider2;
        this.setNotificationReadUseCaseProvider = setNotificationReadUseCaseProvider2;
    }

    public static NotificationsViewModelProvider create(NotificationsViewModelModule module2, Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider2, Provider<SetNotificationsReadUseCase> setNotificationsReadUseCaseProvider2, Provider<SetNotificationReadUseCase> setNotificationReadUseCaseProvider2) {
        return new NotificationsViewModelProvider(module2, getNotificationsUseCaseProvider2, setNotificationsReadUseCaseProvider2, setNotificationReadUseCaseProvider2);
    }

    public static ViewModel provideViewModel(NotificationsViewModelModule instance, GetNotificationsUseCase getNotificationsUseCase, SetNotificationsReadUseCase setNotificationsReadUseCase, SetNotificationReadUseCase setNotificationReadUseCase) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationsViewModel(getNotificationsUseCase, setNotificationsReadUseCase, setNotificationReadUseCase));
    }

    @Override
    public ViewModel get() {
        // Each call fetches every use case again from its provider, so whether instances are
        // shared depends on how those providers are scoped.
        return provideViewModel(this.module, this.getNotificationsUseCaseProvider.get(), this.setNotificationsReadUseCaseProvider.get(), this.setNotificationReadUseCaseProvider.get());
    }
}
