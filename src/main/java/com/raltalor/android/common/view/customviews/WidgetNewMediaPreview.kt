/*
 * Previews a picked media item. Images and videos fill the image view, either from a path handed
 * straight to it as a URI or from a bitmap decoded here, while audio only swaps in the audio view.
 * The caller chooses the branch through a companion type constant and through isFromBack. A remove
 * button calls back to the owner.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.binding.MediaPreviewBinding
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible

class WidgetNewMediaPreview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = MediaPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMedia(mediaPath: String?, type: Int, isFromBack: Boolean = false) {
        // A type outside the three constants changes nothing.
        when (type) {
            MEDIA_TYPE_IMAGE -> {
                binding.mediaPreviewAudio.gone()
                binding.mediaPreviewImage.visible()
                if (isFromBack) {
                    // Hands the path string to the image view's own setImageURI, with no decoding
                    // here.
                    binding.mediaPreviewImage.setImageURI(mediaPath)
                } else {
                    // Decodes the whole file, then crops and scales it to 300 by 300; the bitmap
                    // is set only when a thumbnail comes back, so a failed decode leaves the
                    // previous image.
                    ThumbnailUtils.extractThumbnail(
                        BitmapFactory.decodeFile(mediaPath), 300, 300
                    )?.let(binding.mediaPreviewImage::setImageBitmap)
                }
            }
            MEDIA_TYPE_VIDEO -> {
                binding.mediaPreviewAudio.gone()
                binding.mediaPreviewImage.visible()
                if (isFromBack) {
                    // A null path leaves the image view unchanged.
                    mediaPath?.also { binding.mediaPreviewImage.setImageURI(it) }
                } else {
                    mediaPath?.also { path ->
                        ThumbnailUtils.createVideoThumbnail(
                            path, MediaStore.Images.Thumbnails.MINI_KIND
                        )?.also(binding.mediaPreviewImage::setImageBitmap)
                    }
                }
            }
            MEDIA_TYPE_AUDIO -> {
                binding.mediaPreviewImage.gone()
                binding.mediaPreviewAudio.visible()
            }
        }
    }

    /**
     * Each call replaces the previous click listener on the remove button.
     */
    fun setOnClickRemoveMedia(f: () -> Unit) {
        binding.mediaPreviewRemove.setOnClickListener {
            f()
        }
    }

    companion object {
        const val MEDIA_TYPE_IMAGE = 0
        const val MEDIA_TYPE_VIDEO = 1
        const val MEDIA_TYPE_AUDIO = 2
    }

}
