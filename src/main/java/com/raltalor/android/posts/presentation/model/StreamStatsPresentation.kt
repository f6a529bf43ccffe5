/*
 * Per-type stream counts. The total is their sum and is computed once at construction.
 */
package com.raltalor.android.posts.presentation.model

class StreamStatsPresentation(
    val messages: Int,
    val images: Int,
    val videos: Int,
    val tips: Int,
    val audios: Int
) {
    val total = messages + images + videos + tips + audios
}
