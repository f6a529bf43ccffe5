/*
 * Fills the vm field of a StepTournamentFragment with a TournamentViewModel from a Provider:
 * injectMembers casts its argument, and injectFields calls get once and hands the result to the
 * static setWallet.
 */
package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.posts.presentation.TournamentViewModel;

import javax.inject.Provider;

public final class WalletMembersInjector {
    private Provider<TournamentViewModel> provider;

    public WalletMembersInjector(Provider<TournamentViewModel> provider) {
        this.provider = provider;
    }

    /**
     * Writes the vm field directly, so it must stay non-private; the value is stored as given.
     */
    public static void setWallet(StepTournamentFragment stepTournamentFragment, TournamentViewModel tournamentViewModel) {
        stepTournamentFragment.vm = tournamentViewModel;
    }

    public void injectFields(StepTournamentFragment stepTournamentFragment) {
        WalletMembersInjector.setWallet(stepTournamentFragment, this.provider.get());
    }

    public void injectMembers(Object object) {
        // The cast throws ClassCastException if given any other type.
        this.injectFields((StepTournamentFragment)object);
    }
}
