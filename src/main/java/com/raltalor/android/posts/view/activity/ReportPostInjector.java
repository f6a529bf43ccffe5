package com.raltalor.android.posts.view.activity;

import com.raltalor.android.posts.presentation.ReportPostViewModel;

import javax.inject.Provider;

public final class ReportPostInjector {
    private Provider<ReportPostViewModel> stateProvider;

    /**
     * Named setState, but assigns the activity's viewModel field.
     */
    public static void setState(ReportPostActivity instance, ReportPostViewModel state) {
        instance.viewModel = state;
    }

    public void inject(ReportPostActivity instance) {
        setState(instance, stateProvider.get());
    }

    /**
     * A wrong argument type throws ClassCastException; viewModel stays unchanged.
     */
    public void injectMembers(Object o) {
        inject((ReportPostActivity) o);
    }
}
