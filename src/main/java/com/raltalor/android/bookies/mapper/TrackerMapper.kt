/*
 * Converts remote book, tracker, affiliation and user-tracker models into presentation models,
 * with one extension per type. The UserTrackerRemote mapping sits at the top of a chain: it maps
 * its tracker, the tracker maps its bookmaker as a book, and the status enum is mapped value by
 * value.
 */
package com.raltalor.android.bookies.mapper

import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.bookies.presentation.model.TrackerAffiliationPresentation
import com.raltalor.android.bookies.presentation.model.TrackerPresentation
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.bookies.remote.model.BookRemote
import com.raltalor.android.bookies.remote.model.TrackerAffiliationRemote
import com.raltalor.android.bookies.remote.model.TrackerRemote
import com.raltalor.android.bookies.remote.model.UserTrackerRemote

fun BookRemote.mapToPresentation(): BookPresentation = BookPresentation(
        id,
        name
)

/**
 * Arguments are positional, so reordering constructor parameters of the same type would silently
 * swap values.
 */
fun TrackerAffiliationRemote.mapToPresentation(): TrackerAffiliationPresentation = TrackerAffiliationPresentation(
        userId,
        bookId,
        clicks,
        registered,
        cpa,
        deposited,
        revenue,
        earning,
        total
)

fun TrackerRemote.mapToPresentation(): TrackerPresentation = TrackerPresentation(
        id,
        bookmaker.mapToPresentation(),
        description,
        summary,
        legalBase,
        country
)

/**
 * The when covers all three statuses exhaustively, so a new remote status will not compile until
 * it is mapped here.
 */
fun UserTrackerRemote.Status.mapToPresentation(): UserTrackerPresentation.Status = when (this) {
    UserTrackerRemote.Status.PENDING -> UserTrackerPresentation.Status.PENDING
    UserTrackerRemote.Status.ENABLED -> UserTrackerPresentation.Status.ENABLED
    UserTrackerRemote.Status.DISABLED -> UserTrackerPresentation.Status.DISABLED
}

/**
 * A null remote status stays null rather than taking a default.
 */
fun UserTrackerRemote.mapToPresentation(): UserTrackerPresentation = UserTrackerPresentation(
        tracker.mapToPresentation(),
        link,
        status?.let {
            it.mapToPresentation()
        },
        position,
        public
)

/**
 * The object form the trackers and posts view models call.
 */
object TrackerMapper {
    fun toBookPresentation(book: BookRemote): BookPresentation = book.mapToPresentation()

    fun toUserTrackerPresentation(userTracker: UserTrackerRemote): UserTrackerPresentation = userTracker.mapToPresentation()
}
