/*
 * Holds one block of a landing page as it arrives from the remote side.
 */
package com.raltalor.android.landings.remote.model

import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.remote.model.LinkPreviewRemote
import com.raltalor.android.common.remote.model.VideoRemote
import com.raltalor.android.user.remote.model.StatsRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote

/**
 * blockType is the only required field. Every other property is nullable, so a block can carry any
 * mix of text, size, alignment, user, media, banner, button or form data, or none at all.
 */
data class PageBlockRemote(
    val blockType: PageBlockTypeRemote,
    val content: String?,
    val width: Int?,
    val height: Int?,
    val align: PageBlockAlignRemote?,
    val user: UserSimpleRemote?,
    val userStats: StatsRemote?,
    val following: Boolean?,
    val image: ImageRemote?,
    val video: VideoRemote?,
    val preview: LinkPreviewRemote?,
    val banner: PageBlockBannerRemote?,
    val button: PageBlockButtonRemote?,
    val form: FormRemote?
)
