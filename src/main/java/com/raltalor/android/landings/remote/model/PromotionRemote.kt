/*
 * A remote promotion always has an id, a language, a description and a fixed flag. Its title,
 * images, link, button text and page may each be absent.
 */
package com.raltalor.android.landings.remote.model

import com.raltalor.android.common.remote.model.ImageRemote

class PromotionRemote(
    val promoId: Long,
    val language: String,
    val description: String,
    val title: String?,
    val image: ImageRemote?,
    val backgroundImage: ImageRemote?,
    val link: String?,
    val buttonText: String?,
    val fixed: Boolean,
    val page: PageRemote?
)
