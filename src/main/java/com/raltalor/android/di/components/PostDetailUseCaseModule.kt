/*
 * Constructs PostDetailViewModel from the user info use case and the single-post use case, and
 * binds it as a plain ViewModel.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.posts.presentation.PostDetailViewModel
import com.raltalor.android.posts.usecase.GetPostUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.Module
import dagger.Provides

@Module
class PostDetailUseCaseModule {

    @Provides
    fun providePostDetailViewModelState(
        getUserBasicInfoUseCase: UserBasicUseCase,
        getPostUseCase: GetPostUseCase
    ): ViewModel {
        // Unscoped, so each request builds a new instance.
        return (PostDetailViewModel(getUserBasicInfoUseCase, getPostUseCase))
    }
}
