/*
 * Holds a smaller set of account fields for one user, reusing UserDomain.Permission for its
 * permission list.
 */
package com.raltalor.android.user.domain.model

import com.raltalor.android.common.data.model.ImageData

/**
 * This is a plain class, so equality is by identity, unlike the data class UserDomain.
 */
class UserBasicDomain(
    val id: Int,
    val username: String,
    val email: String,
    val avatar: ImageData?,
    val header: ImageData?,
    val validated: Boolean,
    val verified: Boolean,
    val followers: Long,
    val permissions: List<UserDomain.Permission>,
    val managed: Boolean,
    val noITUser: Boolean,
    val hasPremiumServices: Boolean,
)
