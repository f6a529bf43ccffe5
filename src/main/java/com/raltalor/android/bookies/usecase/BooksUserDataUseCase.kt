/*
 * Requests one page of user book data through UserTrackerApi, returned inside
 * SimplePaginationRemote; BooksUserDataParams holds the page position plus optional refresh and
 * status values, all forwarded unchanged.
 */
package com.raltalor.android.bookies.usecase

import com.raltalor.android.bookies.remote.model.BookUserRemote
import com.raltalor.android.bookies.remote.source.UserTrackerApi
import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.common.usecase.SuspendUseCase

open class BooksUserDataUseCase(
    private val remote: UserTrackerApi
) : SuspendUseCase<SimplePaginationRemote<BookUserRemote>, BooksUserDataUseCase.BooksUserDataParams>() {

    override suspend fun buildUseCase(parameters: BooksUserDataParams): SimplePaginationRemote<BookUserRemote> {
        // Arguments go in the API's order (refresh, status, index, size), not the order the params
        // class declares them.
        return remote.getBooksUserData(
            parameters.refresh,
            parameters.status,
            parameters.pageIndex,
            parameters.pageSize
        )
    }

    /**
     * refresh defaults to false and status to null, so a caller giving only index and size sends
     * those defaults to the API.
     */
    class BooksUserDataParams(
        val pageIndex: Int,
        val pageSize: Int,
        val refresh: Boolean = false,
        val status: Boolean? = null
    )
}
