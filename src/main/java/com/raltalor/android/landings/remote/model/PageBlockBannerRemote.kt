/*
 * Banner block data from a page, where every field is nullable, including its size and zone.
 */
package com.raltalor.android.landings.remote.model

class PageBlockBannerRemote(
    val id: String?,
    val name: String?,
    val zoneId: String?,
    val width: Int?,
    val height: Int?,
    val n: String?,
    val pageId: Long?,
    val formatId: Long?
)
