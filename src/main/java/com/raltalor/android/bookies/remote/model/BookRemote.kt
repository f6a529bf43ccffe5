package com.raltalor.android.bookies.remote.model

/** A bookmaker as the API returns it inside events, competitions, trackers and form options. */
class BookRemote(
    val id: Int,
    val name: String
)
