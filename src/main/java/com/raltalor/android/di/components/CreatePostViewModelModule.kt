/*
 * Retrieves CreatePostViewModel from a CreatePostActivity's ViewModelStore, so it survives
 * configuration changes of that activity.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.CreatePostViewModel
import com.raltalor.android.posts.view.activity.CreatePostActivity
import dagger.Module
import dagger.Provides

@Module
class CreatePostViewModelModule {

    @Provides
    fun provideCreatePostViewModel(
        factory: ViewModelProvider.Factory,
        target: CreatePostActivity
    ): CreatePostViewModel {
        // get returns the stored instance when one is present and otherwise asks the injected
        // factory to create it.
        return ViewModelProvider(
            target,
            factory
        ).get(CreatePostViewModel::class.java)
    }

}
