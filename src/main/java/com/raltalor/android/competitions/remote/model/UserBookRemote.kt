/*
 * Links a user id, a username and a verified flag to one book id.
 */
package com.raltalor.android.competitions.remote.model

class UserBookRemote(
    val userId: Int,
    val bookId: Long,
    val username: String,
    val verified: Boolean
)
