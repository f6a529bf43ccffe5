/*
 * Profile event carrying a comment, a position and a possibly null image.
 */
package com.raltalor.android.common.presentation

import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.posts.presentation.model.CommentPresentation

class CommentImageEvent(val comment: CommentPresentation, val position: Int, val image: ImagePresentation?) : ProfileEvent()
