/*
 * Constructs CreatePostViewModel from a user info use case, a sports use case and a user search
 * use case, and binds it as a plain ViewModel.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.posts.presentation.CreatePostViewModel
import com.raltalor.android.usecase.SportsUseCase
import com.raltalor.android.di.factory2.SearchUsersUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.Module
import dagger.Provides

@Module
class CreatePostUseCaseModule {

    @Provides
    fun provideCreatePostViewModelState(
        getUserBasicInfoUseCase: UserBasicUseCase,
        getSports: SportsUseCase,
        searchUsers: SearchUsersUseCase
    ): ViewModel {
        // Unscoped, so every request yields a new instance rather than a shared one.
        return (CreatePostViewModel(getUserBasicInfoUseCase, getSports, searchUsers))
    }
}
