/*
 * Injects four view models into a TimelineFragment, each from its own Provider. injectMembers
 * casts to TimelineFragment and calls injectFields, which calls get once on each provider and
 * passes the result to a static setter that writes one field. Providers and setters pair with
 * fields by type, not by name.
 */
package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.channels.chat.viewmodel.StreamMessagesViewModel;
import com.raltalor.android.comparator.home.FeaturedTipsViewModel;
import com.raltalor.android.posts.presentation.PostsViewModel;
import com.raltalor.android.posts.presentation.TimelineViewModel;

import javax.inject.Provider;

public final class TimelineFragmentMembersInjector {
    private Provider<TimelineViewModel> presenterProvider;
    private Provider<PostsViewModel> routerProvider;
    private Provider<FeaturedTipsViewModel> trackerProvider;
    private Provider<StreamMessagesViewModel> viewModelProvider;

    /**
     * Argument order fixes which provider feeds which field: TimelineViewModel, then
     * PostsViewModel, FeaturedTipsViewModel and StreamMessagesViewModel.
     */
    public TimelineFragmentMembersInjector(Provider<TimelineViewModel> presenterProvider,
            Provider<PostsViewModel> routerProvider,
            Provider<FeaturedTipsViewModel> trackerProvider,
            Provider<StreamMessagesViewModel> viewModelProvider) {
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
        this.trackerProvider = trackerProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Writes livesViewModel; injectFields feeds it from viewModelProvider.
     */
    public static void setTracker(TimelineFragment timelineFragment, StreamMessagesViewModel streamMessagesViewModel) {
        timelineFragment.livesViewModel = streamMessagesViewModel;
    }

    public static void setViewModel(TimelineFragment timelineFragment, PostsViewModel postsViewModel) {
        timelineFragment.postViewModel = postsViewModel;
    }

    /**
     * Writes recommendedTipsViewModel; injectFields feeds it from trackerProvider.
     */
    public static void setRouter(TimelineFragment timelineFragment, FeaturedTipsViewModel featuredTipsViewModel) {
        timelineFragment.recommendedTipsViewModel = featuredTipsViewModel;
    }

    public static void setPresenter(TimelineFragment timelineFragment, TimelineViewModel timelineViewModel) {
        timelineFragment.vm = timelineViewModel;
    }

    /**
     * Fields are set in the order vm, postViewModel, recommendedTipsViewModel, livesViewModel. If
     * one get throws, the earlier fields stay set and the later ones are left untouched.
     */
    public void injectFields(TimelineFragment timelineFragment) {
        TimelineFragmentMembersInjector.setPresenter(timelineFragment, this.presenterProvider.get());
        TimelineFragmentMembersInjector.setViewModel(timelineFragment, this.routerProvider.get());
        TimelineFragmentMembersInjector.setRouter(timelineFragment, this.trackerProvider.get());
        TimelineFragmentMembersInjector.setTracker(timelineFragment, this.viewModelProvider.get());
    }

    public void injectMembers(Object object) {
        this.injectFields((TimelineFragment)object);
    }
}
