package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.posts.presentation.PostSuggestionsViewModel;

import javax.inject.Provider;

public final class SessionMembersInjector {
    private Provider<PostSuggestionsViewModel> provider;

    public SessionMembersInjector(Provider<PostSuggestionsViewModel> provider) {
        this.provider = provider;
    }

    /**
     * Writes the vm field directly, so it must stay non-private; the value is stored as
     * given.
     */
    public static void setSession(StepBookMakerFragment stepBookMakerFragment, PostSuggestionsViewModel postsViewModel2) {
        stepBookMakerFragment.vm = postsViewModel2;
    }

    /**
     * Takes one PostSuggestionsViewModel from the provider on each injection call.
     */
    public void injectFields(StepBookMakerFragment stepBookMakerFragment) {
        SessionMembersInjector.setSession(stepBookMakerFragment, this.provider.get());
    }

    /**
     * Throws ClassCastException unless the object is a StepBookMakerFragment.
     */
    public void injectMembers(Object object) {
        this.injectFields((StepBookMakerFragment)object);
    }
}
