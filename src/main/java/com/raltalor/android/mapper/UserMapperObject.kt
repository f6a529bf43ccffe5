/*
 * Each function forwards to one extension conversion on its argument and adds nothing, so field
 * mapping and null handling live entirely in those extensions. The cache and remote conversions
 * share an extension name, toProfileData or toData, and differ only by receiver type; here they
 * get separate names.
 */
package com.raltalor.android.mapper

import com.raltalor.android.user.cache.model.UserCache
import com.raltalor.android.user.cache.model.UserProfileCache
import com.raltalor.android.user.data.model.UserData
import com.raltalor.android.user.data.model.UserProfileData
import com.raltalor.android.user.data.model.UserProfileUpdateData
import com.raltalor.android.user.data.model.UserUpdateData
import com.raltalor.android.user.remote.model.UserProfileRemote
import com.raltalor.android.user.remote.model.UserRemote

/** The mappings of UserMapper.kt under the names the repository calls them by. */
object UserMapper {
    fun toProfileData(profile: UserProfileCache) = profile.toProfileData()
    fun toProfileDataFromRemote(profile: UserProfileRemote) = profile.toProfileData()
    fun toProfileCache(profile: UserProfileData) = profile.toProfileCache()
    fun toData(user: UserCache) = user.toData()
    fun toDataFromRemote(user: UserRemote) = user.toData()
    fun toCache(user: UserData) = user.toCache()
    /**
     * Updates map one way, data to remote, with no reverse mapping here.
     */
    fun toRemoteUpdate(update: UserUpdateData) = update.toRemoteUpdate()
    fun toRemoteProfileUpdate(update: UserProfileUpdateData) = update.toRemoteProfileUpdate()
}
