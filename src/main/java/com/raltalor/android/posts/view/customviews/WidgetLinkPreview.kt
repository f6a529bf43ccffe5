/*
 * Renders a link card with an image, a trimmed title and the URL's host. bind shows the bundled
 * logo drawable as the image, while setPreview loads the preview's own image at PREVIEW_MQ size.
 * Taps go to the function passed to setLinkPreviewListener.
 */
package com.raltalor.android.posts.view.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.R
import com.raltalor.android.binding.LinkPreviewBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.LinkPreviewPresentation
import com.raltalor.android.common.view.extensions.getUrl
import com.facebook.common.util.UriUtil

class WidgetLinkPreview @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding = LinkPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(title: String?, url: String) {
        with(binding) {
            previewImage.setImageURI(UriUtil.getUriForResourceId(R.drawable.logo_link_raltalor), null)
            // A null title becomes an empty string before trimming.
            previewTitle.text = title.orEmpty().trim()
            // Uri.parse gives a null host for a URL without a scheme, such as example.com/a, which
            // leaves the field empty.
            previewUrl.text = Uri.parse(url).host
        }
    }

    fun setLinkPreviewListener(f: () -> Unit) {
        // Each call replaces the click listener set by an earlier call.
        binding.previewParent.setOnClickListener(WidgetLinkPreviewClickListener(f))
    }

    fun setPreview(preview: LinkPreviewPresentation) {
        with(binding) {
            // When the preview has no image, null is passed as the URI.
            previewImage.setImageURI(preview.image?.let { it.getUrl(ImagePresentation.Size.PREVIEW_MQ) })
            previewTitle.text = preview.title.orEmpty().trim()
            previewUrl.text = Uri.parse(preview.url).host
        }
    }
}
