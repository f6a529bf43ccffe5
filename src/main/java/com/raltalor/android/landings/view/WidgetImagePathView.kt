/*
 * Shows a local image file as a 100x100 thumbnail: assigning a file path decodes that file and
 * replaces the displayed bitmap.
 */
package com.raltalor.android.landings.view

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class WidgetImagePathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    var path: String? = null
        set(value) {
            field = value

            // Decode the image file and show it as a 100x100 thumbnail
            val bitmap = ThumbnailUtils.extractThumbnail(
                BitmapFactory.decodeFile(value),
                100, 100
            )

            // When extractThumbnail returns null, nothing is set, so the previous image stays on
            // screen while path already holds the new value.
            bitmap?.let {
                setImageBitmap(it)
            }
        }
}
