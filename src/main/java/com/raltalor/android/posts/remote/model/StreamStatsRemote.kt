/*
 * Holds five integer counts: messages, images, videos, tips and audios.
 */
package com.raltalor.android.posts.remote.model

class StreamStatsRemote(
    val messages: Int,
    val images: Int,
    val videos: Int,
    val tips: Int,
    val audios: Int
)
