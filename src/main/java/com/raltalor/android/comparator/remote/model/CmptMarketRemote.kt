/*
 * Immutable market record holding its name and type, its categories, an optional line, and two
 * lists that attach prices: featured single selections and each book's full set of selections.
 * Only line may be null. Both lists are non-null, but nothing stops them from being empty.
 */
package com.raltalor.android.comparator.remote.model

class CmptMarketRemote {

    val marketName: CmptMarketNameRemote
    val marketType: CmptMarketTypeRemote
    val categories: List<CmptCategoryRemote>
    val line: Double?
    val featured: List<CmptMarketFeaturedSelectionRemote>
    val books: List<CmptBookMarketRemote>

    constructor(marketName: CmptMarketNameRemote, marketType: CmptMarketTypeRemote, categories: List<CmptCategoryRemote>,
                line: Double?, featured: List<CmptMarketFeaturedSelectionRemote>, books: List<CmptBookMarketRemote>) {
        this.marketName = marketName
        this.marketType = marketType
        this.categories = categories
        this.line = line
        this.featured = featured
        this.books = books
    }
}
