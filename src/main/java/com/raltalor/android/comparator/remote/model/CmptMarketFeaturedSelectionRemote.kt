/*
 * Pairs a single priced selection with the book, market id and event id it came from. It is the
 * one-selection counterpart of CmptBookMarketRemote.
 */
package com.raltalor.android.comparator.remote.model

class CmptMarketFeaturedSelectionRemote {

    val book: CmptBookRemote
    val marketId: String
    val bookEventId: String
    val selection: CmptMarketSelectionRemote

    constructor(book: CmptBookRemote, marketId: String, bookEventId: String, selection: CmptMarketSelectionRemote) {
        this.book = book
        this.marketId = marketId
        this.bookEventId = bookEventId
        this.selection = selection
    }
}
