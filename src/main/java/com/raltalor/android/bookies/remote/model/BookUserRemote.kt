/*
 * Holds a book plus the user's optional username and verified flag, returned paged by
 * getBooksUserData.
 */
package com.raltalor.android.bookies.remote.model

class BookUserRemote(
    val book: BookRemote,
    val username: String?,
    val verified: Boolean?
)
