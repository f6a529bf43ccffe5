package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.posts.presentation.RepliesViewModel;

import javax.inject.Provider;

public final class StateMembersInjector {
    private Provider<RepliesViewModel> provider;

    /**
     * Writes the vm field directly, so it must stay non-private; the value is stored as given.
     */
    public static void setState(RepliesDialogFragment repliesDialogFragment, RepliesViewModel repliesViewModel) {
        repliesDialogFragment.vm = repliesViewModel;
    }

    /**
     * Takes one view model from the provider on each injection call.
     */
    public void injectFields(RepliesDialogFragment repliesDialogFragment) {
        StateMembersInjector.setState(repliesDialogFragment, this.provider.get());
    }

    /**
     * Throws ClassCastException unless the object is a RepliesDialogFragment.
     */
    public void injectMembers(Object object) {
        this.injectFields((RepliesDialogFragment)object);
    }
}
