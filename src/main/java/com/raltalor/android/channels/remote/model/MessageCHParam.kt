/*
 * Parameters for sending a chat message; an image or video is referenced by a nullable id, and a
 * tip by an unverified tip object.
 */
package com.raltalor.android.channels.remote.model

import com.raltalor.android.posts.remote.model.UnverifiedTipCreateRemote

class MessageCHParam(val message: String,
                     val unverifiedTip: UnverifiedTipCreateRemote?,
                     val imageId: Long?,
                     val videoId: Long?)
