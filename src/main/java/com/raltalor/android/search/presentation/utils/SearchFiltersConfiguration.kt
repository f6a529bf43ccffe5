/*
 * Holds one search screen's filter state and carries it across Android parcels. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. Enums travel as ordinals, and the nullable boolean travels as one or two ints.
 */
package com.raltalor.android.search.presentation.utils

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

data class SearchFiltersConfiguration(
    val searchTitle: SearchTitlesEnum = SearchTitlesEnum.EMPTY,
    val searchMode: SearchTypeEnum = SearchTypeEnum.GENERAL,
    val countriesFilter: List<String> = listOf(),
    val eSportsFilter: List<Int> = listOf(),
    val sportsFilter: List<Int> = listOf(),
    val pokerFilter: List<Int> = listOf(),
    val usersFollowedFilter: Boolean? = null,
    val usersVerifiedFilter: UsersVerifiedEnum = UsersVerifiedEnum.ALL,
    val activeTab: SearchActiveTab,
    ) : KParcelable {

    /**
     * Built once when the instance is constructed, including after unparcelling and copy. Union
     * keeps the first-seen order and drops duplicates: sports [1,2], eSports [2,3] and poker []
     * give [1,2,3]. The property is not parcelled and, being declared in the class body, is not
     * part of equals, so a reassigned value is lost on a round trip.
     */
    var allSportFilters: List<Int> = sportsFilter.union(eSportsFilter).union(pokerFilter).toList()

    /**
     * A negative ordinal maps to null and fails at !!, so a malformed parcel throws instead of
     * falling back to the defaults. usersFollowedFilter reads a presence int and reads the value
     * only when that int is non-zero.
     */
    constructor(parcel: Parcel) : this(
        searchTitle = parcel.readInt().let { if (it >= 0) SearchTitlesEnum.values()[it] else null }!!,
        searchMode = parcel.readInt().let { if (it >= 0) SearchTypeEnum.values()[it] else null }!!,
        countriesFilter = parcel.createStringArrayList()!!,
        eSportsFilter = parcel.createIntArray()!!.toList(),
        sportsFilter = parcel.createIntArray()!!.toList(),
        pokerFilter = parcel.createIntArray()!!.toList(),
        usersFollowedFilter = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        usersVerifiedFilter = parcel.readInt().let { if (it >= 0) UsersVerifiedEnum.values()[it] else null }!!,
        activeTab = parcel.readInt().let { if (it >= 0) SearchActiveTab.values()[it] else null }!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(searchTitle.ordinal)
        parcel.writeInt(searchMode.ordinal)
        parcel.writeStringList(countriesFilter)
        parcel.writeIntArray(eSportsFilter.toIntArray())
        parcel.writeIntArray(sportsFilter.toIntArray())
        parcel.writeIntArray(pokerFilter.toIntArray())
        // Null writes a single 0, while true writes 1 then 1, and false writes 1 then 0.
        if (usersFollowedFilter != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (usersFollowedFilter) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(usersVerifiedFilter.ordinal)
        parcel.writeInt(activeTab.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchFiltersConfiguration> {
            override fun createFromParcel(source: Parcel): SearchFiltersConfiguration = SearchFiltersConfiguration(source)
            override fun newArray(size: Int): Array<SearchFiltersConfiguration?> = arrayOfNulls(size)
        }
    }
}
