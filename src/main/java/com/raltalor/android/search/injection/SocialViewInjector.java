package com.raltalor.android.search.injection;

import com.raltalor.android.search.viewmodel.UserSearchViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SocialViewInjector implements MembersInjector<SocialFragment> {
    private Provider<UserSearchViewModel> provider;

    /**
     * This assigns the field directly, so vm in SocialFragment must stay non-private within
     * this package.
     */
    public static void injectPresenter(SocialFragment socialFragment,
                                       UserSearchViewModel userSearchViewModel) {
        socialFragment.vm = userSearchViewModel;
    }

    @Override
    public void injectMembers(SocialFragment instance) {
        // The provider is asked on each injection.
        SocialViewInjector.injectPresenter(instance, this.provider.get());
    }
}
