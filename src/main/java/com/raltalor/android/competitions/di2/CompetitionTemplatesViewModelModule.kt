/*
 * Contributes CompetitionEditViewModel to the Dagger ViewModel map under its class key. Six
 * dependencies are injected here and passed straight into its constructor.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModel
import com.raltalor.android.usecase.UploadImage
import com.raltalor.android.competition.detail.CompetitionEditViewModel
import com.raltalor.android.competitions.usecase.CompetitionsUseCase
import com.raltalor.android.competitions.usecase.CreateCompetitionUseCase
import com.raltalor.android.competitions.usecase.DeleteCompetitionUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [])
class CompetitionTemplatesViewModelModule {

    /**
     * CreateCompetitionViewModelModule resolves this same ViewModel class for
     * CreateCompetitionActivity.
     */
    @ViewModelKey(CompetitionEditViewModel::class)
    @Provides
    @IntoMap
    fun provideCompetitionTemplatesViewModel(
            getCompetitionTemplates: CompetitionsUseCase,
            createCompetition: GetCompetitionUseCase,
            updateCompetition: CreateCompetitionUseCase,
            deleteCompetition: DeleteCompetitionUseCase,
            getUserBasicInfoUseCase: UserBasicUseCase,
            uploadImage: UploadImage): ViewModel {
        // Arguments land by position, whatever the local parameter names. The constructor receives
        // CompetitionsUseCase, GetCompetitionUseCase, CreateCompetitionUseCase,
        // DeleteCompetitionUseCase, UserBasicUseCase and UploadImage, in that order.
        return CompetitionEditViewModel(getCompetitionTemplates, createCompetition, updateCompetition, deleteCompetition, getUserBasicInfoUseCase, uploadImage)
    }
}
