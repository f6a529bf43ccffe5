/*
 * Sets the vm field of a CommentsFragment to a CommentsViewModel from a Provider; injectMembers
 * casts and delegates to injectFields, which calls get once per call.
 */
package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.posts.presentation.CommentsViewModel;

import javax.inject.Provider;

public final class PresenterMembersInjector {
    private Provider<CommentsViewModel> provider;

    public PresenterMembersInjector(Provider<CommentsViewModel> provider) {
        this.provider = provider;
    }

    /**
     * Static, so the field can be set without an injector instance; the fragment's vm field must
     * stay reachable from this package.
     */
    public static void setPresenter(CommentsFragment commentsFragment, CommentsViewModel commentsViewModel) {
        commentsFragment.vm = commentsViewModel;
    }

    public void injectFields(CommentsFragment commentsFragment) {
        PresenterMembersInjector.setPresenter(commentsFragment, this.provider.get());
    }

    public void injectMembers(Object object) {
        this.injectFields((CommentsFragment)object);
    }
}
