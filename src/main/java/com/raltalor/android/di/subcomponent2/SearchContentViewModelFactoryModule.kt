/*
 * Assembles a new SearchViewModel from four injected use cases and provides it under the plain
 * ViewModel type.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModel
import com.raltalor.android.di.factory2.SuggestionsUseCase
import com.raltalor.android.di.factory2.SportCategoriesUseCase
import com.raltalor.android.di.factory2.SportsWithCategoriesUseCase
import com.raltalor.android.search.viewmodel.SearchViewModel
import com.raltalor.android.user.usecase.FollowUserUseCase
import dagger.Module
import dagger.Provides

@Module
class SearchContentViewModelFactoryModule {
  /**
   * Arguments are passed by position, so they must keep the constructor's order: suggestions,
   * sport categories, sports with categories, then follow-user.
   */
  @Provides
  fun provideViewModelFactory(
    getSearchSlides: SuggestionsUseCase,
    getSportCategories: SportCategoriesUseCase,
    getSportsWithCategories: SportsWithCategoriesUseCase,
    followUserUseCase: FollowUserUseCase
  ): ViewModel = SearchViewModel(getSearchSlides, getSportCategories, getSportsWithCategories, followUserUseCase)
}
