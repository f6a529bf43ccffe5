package com.raltalor.android.user.cache.model

/**
 * A sport as kept in the cached profile.
 */
class SportCache(val id: Int, val name: String)
