package com.raltalor.android.posts.view.activity;

import com.raltalor.android.posts.presentation.ReportViewModel;

import javax.inject.Provider;

public final class ReportPostInjector {
    private Provider<ReportViewModel> stateProvider;

    public ReportPostInjector() {
    }

    public ReportPostInjector(Provider<ReportViewModel> stateProvider) {
        this.stateProvider = stateProvider;
    }

    /**
     * Named setState, but assigns the activity's vm field.
     */
    public static void setState(ReportPostActivity instance, ReportViewModel state) {
        instance.vm = state;
    }

    public void inject(ReportPostActivity instance) {
        setState(instance, stateProvider.get());
    }

    /**
     * A wrong argument type throws ClassCastException; vm stays unchanged.
     */
    public void injectMembers(Object instance) {
        inject((ReportPostActivity) instance);
    }
}
