/*
 * Builds a PublicProfileViewModel from nine user, session, notification and premium-service use
 * cases and returns it typed as a plain ViewModel.
 */
package com.raltalor.android.user.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.auth.usecase.SessionSetupUseCase
import com.raltalor.android.settings.factory.ProfileNotificationsUseCase
import com.raltalor.android.billing.edit.PublicProfileViewModel
import com.raltalor.android.user.usecase.BlockUserUseCase
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.GetPremiumServicesUseCase
import com.raltalor.android.user.usecase.GetPublicProfileUseCase
import com.raltalor.android.user.usecase.ResetStatsUseCase
import com.raltalor.android.user.usecase.UnlockUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase

class ProfileViewModelFactory {

  /**
   * The nine arguments pass straight through in the order they arrive, so any change to the
   * PublicProfileViewModel constructor must be mirrored here. The loginAs use case is the same
   * SessionSetupUseCase type that UsersManagedViewModel uses to set up a session for another user.
   * No instance is cached; a new view model comes from every call.
   */
  fun create(
    getUserBasicInfoUseCase: UserBasicUseCase,
    getPublicProfileUseCase: GetPublicProfileUseCase,
    followUserUseCase: FollowUserUseCase,
    blockUser: BlockUserUseCase,
    unlockUser: UnlockUserUseCase,
    loginAs: SessionSetupUseCase,
    resetStats: ResetStatsUseCase,
    enableProfileNotifications: ProfileNotificationsUseCase,
    getMyPremiumServices: GetPremiumServicesUseCase
  ): ViewModel = PublicProfileViewModel(
      getUserBasicInfoUseCase, getPublicProfileUseCase,
      followUserUseCase, blockUser, unlockUser, loginAs, resetStats,
      enableProfileNotifications, getMyPremiumServices)
}
