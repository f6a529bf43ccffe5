/*
 * Profile event that carries a video and a position, which defaults to zero.
 */
package com.raltalor.android.common.presentation

import com.raltalor.android.common.presentation.model.Video

class VideoEvent(val video: Video, val position: Long = 0L) : ProfileEvent()
