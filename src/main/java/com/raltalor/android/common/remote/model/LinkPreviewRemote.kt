/*
 * Previews a link; the url is required, while title, description and image may be null.
 */
package com.raltalor.android.common.remote.model

class LinkPreviewRemote(
    val url: String,
    val title: String?,
    val description: String?,
    val image: ImageRemote?,
)
