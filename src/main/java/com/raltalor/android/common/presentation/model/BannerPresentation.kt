/*
 * Plain holder for a banner's pixel dimensions and string identifiers, with no behaviour.
 */
package com.raltalor.android.common.presentation.model

class BannerPresentation(
    val width: Int,
    val height: Int,
    val id: String,
    val zoneId: String,
    val n: String,
    val name: String
)
