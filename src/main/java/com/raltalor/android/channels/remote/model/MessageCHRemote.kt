/*
 * A chat message received from the remote layer, with an optional tip, image, video and link
 * preview. It is a subtype of the sealed ChatBaseRemotes and forwards creationTime to it instead
 * of storing it. Unlike MessageCHPresentation, it carries no owner or isOwner field.
 */
package com.raltalor.android.channels.remote.model

import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.remote.model.LinkPreviewRemote
import com.raltalor.android.common.remote.model.VideoRemote
import com.raltalor.android.posts.remote.model.TipRemote
import java.util.Date

class MessageCHRemote(val id: Long,
                      val message: String,
                      creationTime: Date,
                      val tip: TipRemote?,
                      val image: ImageRemote?,
                      val video: VideoRemote?,
                      val preview: LinkPreviewRemote?) : ChatBaseRemotes(creationTime)
