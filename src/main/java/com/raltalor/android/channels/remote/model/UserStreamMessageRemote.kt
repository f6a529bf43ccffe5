/*
 * A stream message received from the remote layer, matching UserStreamMessagePresentation apart
 * from its remote attachment types and an extra deleted flag. It stands outside ChatBaseRemotes
 * and keeps creationTime as its own property. deleted and hiden are nullable, so null must be
 * handled separately from false.
 */
package com.raltalor.android.channels.remote.model

import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.remote.model.VideoRemote
import com.raltalor.android.posts.remote.model.TipRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote
import java.util.Date

class UserStreamMessageRemote(val id: Long,
                              val owner: UserSimpleRemote,
                              val message: String,
                              val image: ImageRemote?,
                              val video: VideoRemote?,
                              val tip: TipRemote?,
                              val creationTime: Date,
                              val deleted: Boolean?,
                              val hiden: Boolean?)
