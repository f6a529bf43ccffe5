/*
 * Holds a banner's pixel width and height, ids and names as read-only values.
 */
package com.raltalor.android.common.remote.model

class BannerRemote (
    val width : Int,
    val height : Int,
    val id : String,
    val zoneId : String,
    val n : String,
    val name : String,
)
