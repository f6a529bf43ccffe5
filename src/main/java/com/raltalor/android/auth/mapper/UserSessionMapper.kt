/*
 * Converts user session models between the remote, data and cache layers. A network response
 * becomes the data model, which can be stored as a cache model and read back. UserSessionMapper
 * only forwards to the extension functions.
 */
package com.raltalor.android.auth.mapper

import com.raltalor.android.auth.cache.model.UserSessionCache
import com.raltalor.android.auth.data.model.UserSessionData
import com.raltalor.android.auth.remote.model.UserSessionRemote

/**
 * isNewUser is not carried into the cache model, so a round trip from data to cache and back to
 * data returns it as null.
 */
fun UserSessionData.mapToCache(): UserSessionCache {
    return UserSessionCache(
        userId = this.userId,
        token = this.token,
        creationTime = this.creationTime,
        userName = this.userName
    )
}

fun UserSessionCache.mapToData(): UserSessionData {
    return UserSessionData(
        token = this.token,
        userId = this.userId,
        creationTime = this.creationTime,
        isNewUser = null,
        userName = this.userName ?: ""
    )
}

/**
 * Flattens the nested user object, so its id and username become top-level fields.
 */
fun UserSessionRemote.mapToData(): UserSessionData {
    return UserSessionData(
        token = this.token,
        userId = this.user.id,
        creationTime = this.creationTime,
        isNewUser = this.isNewUser,
        userName = this.user.username
    )
}

/**
 * The repository's entry point to the mappings above.
 */
object UserSessionMapper {
    fun fromRemote(remote: UserSessionRemote): UserSessionData = remote.mapToData()
    fun toCache(session: UserSessionData): UserSessionCache = session.mapToCache()
    fun toData(cache: UserSessionCache): UserSessionData = cache.mapToData()
}
