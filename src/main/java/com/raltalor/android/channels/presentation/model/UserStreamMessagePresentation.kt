/*
 * Holds a user's stream message for display, with an optional image, video and tip. Unlike
 * MessageCHPresentation it is a plain class with no Parcelable support, so two instances compare
 * by identity. hiden is a nullable Boolean, so null is a separate case from false.
 */
package com.raltalor.android.channels.presentation.model

import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.posts.presentation.model.TipPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import java.util.Date

class UserStreamMessagePresentation(val id: Long,
                                    val owner: UserSimplePresentation,
                                    val message: String,
                                    val image: ImagePresentation?,
                                    val video: VideoPresentation?,
                                    val tip: TipPresentation?,
                                    val creationTime: Date,
                                    val hiden: Boolean?)
