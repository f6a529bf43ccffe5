/*
 * Holds one book's offer on a market: the book, its market and event identifiers, and the list of
 * selections it prices, all fixed at construction.
 */
package com.raltalor.android.comparator.remote.model

class CmptBookMarketRemote {

    val book: CmptBookRemote
    val marketId: String
    val bookEventId: String
    val selections: List<CmptMarketSelectionRemote>

    constructor(book: CmptBookRemote, marketId: String, bookEventId: String, selections: List<CmptMarketSelectionRemote>) {
        this.book = book
        this.marketId = marketId
        this.bookEventId = bookEventId
        this.selections = selections
    }

}
