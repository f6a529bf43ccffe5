/*
 * A remote page is made of an id, an optional header image, an optional background colour and a
 * list of blocks.
 */
package com.raltalor.android.landings.remote.model

import com.raltalor.android.common.remote.model.ImageRemote

data class PageRemote(
    val id: Long,
    val header: ImageRemote?,
    val blocks: List<PageBlockRemote>,
    val backgroundColor: Int?
)
