package com.raltalor.android.bookies.remote.model

/**
 * Request body of the book user data update: the user's name at the bookmaker.
 */
class BookUserParam(
    val username: String
)
