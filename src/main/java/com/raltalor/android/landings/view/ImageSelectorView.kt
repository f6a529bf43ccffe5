/*
 * Shows either a remote image preview or a local image from a path, with a placeholder icon, under
 * a title. Setting image or path switches which child views are visible and rewires the tap
 * handler. openOnClick decides whether a tap on the preview opens the image through onImageClick
 * or hands this view to onItemClick.
 */
package com.raltalor.android.landings.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.binding.FormImageBlockBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible

class ImageSelectorView @JvmOverloads constructor(
    context: Context,
    private val openOnClick: Boolean,
    label: CharSequence,
    private val onItemClick: ((ImageSelectorView) -> Unit)?,
    private val onImageClick: ((ImagePresentation) -> Unit)?
) : FrameLayout(context) {

    val binding = FormImageBlockBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.imageTitle.text = label
    }

    var image: ImagePresentation? = null
        set(value) {
            field = value
            // A non-null image shows only the remote preview, and the tap handler captures that
            // image as it was at the time it was set. In these lambdas `this` is the
            // ImageSelectorView.
            value?.let { image ->
                binding.imageIcon.gone()
                binding.imageRemote.setImageURI(image.getUrl(ImagePresentation.Size.PREVIEW))
                binding.image.gone()
                binding.imageRemote.visible()

                binding.imageRemote.setOnClickListener {
                    if (openOnClick) {
                        onImageClick?.invoke(image)
                    } else {
                        onItemClick?.invoke(this)
                    }
                }
            } ?: kotlin.run {
                // Clearing the image brings back the local image and the icon. The local image
                // only gets a tap handler when openOnClick is false.
                binding.imageIcon.visible()
                binding.imageRemote.gone()
                binding.image.visible()
                if (!openOnClick)  {
                    binding.image.setOnClickListener {
                        onItemClick?.invoke(this)
                    }
                }

            }

        }

    var path: String? = null
        set(value) {
            field = value
            // Assigning null changes nothing on screen. Only a non-null path hides the remote
            // preview and shows the local image.
            value?.let { newPath ->
                binding.image.path = newPath
                binding.imageRemote.gone()
                binding.image.visible()
                binding.imageIcon.visible()
                if (!openOnClick)  {
                    binding.image.setOnClickListener {
                        onItemClick?.invoke(this)
                    }

                }
            }
        }
}
