/*
 * Declares an AndroidInjector for CompetitionChatFragment, together with the factory type that
 * creates it.
 */
package com.raltalor.android.di.viewmodel;

import com.raltalor.android.channels.view.fragment.CompetitionChatFragment;

import dagger.android.AndroidInjector;

public interface SummaryFragmentSubcomponent extends AndroidInjector<CompetitionChatFragment> {
  interface Builder extends AndroidInjector.Factory<CompetitionChatFragment> {}
}
