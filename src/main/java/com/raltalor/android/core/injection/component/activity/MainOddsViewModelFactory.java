/*
 * Static provider that returns MainActivity's ConsentPromoViewModel, built by the module's
 * provideMainSportsViewModel from the given factory and activity.
 */
package com.raltalor.android.core.injection.component.activity;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.common.view.activity.MainActivity;
import com.raltalor.android.form.submission.ConsentPromoViewModel;
import com.raltalor.android.injection.activity.MainViewModelModule;
import dagger.internal.Preconditions;

/**
 * Provides MainActivity's second view model, the promotions and consents one, through
 * MainViewModelModule.
 */
public final class MainOddsViewModelFactory {
    private MainOddsViewModelFactory() {
    }

    public static ConsentPromoViewModel provideViewModel(MainViewModelModule instance, ViewModelProvider.Factory factory, MainActivity view) {
        // A null return from the module throws NullPointerException here, so it never reaches the
        // activity as null.
        return Preconditions.checkNotNullFromProvides(instance.provideMainSportsViewModel(factory, view));
    }
}
