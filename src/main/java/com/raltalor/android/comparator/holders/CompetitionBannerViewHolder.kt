/*
 * Binds a competition banner row. It stores the given presentation, shows or hides the logo
 * avatar, and sizes and loads the header background. It shows the info button only when the
 * competition has both a description and a url. The info button's click handler is set once in
 * init and reads the stored banner when clicked, so clicks do nothing until bindBanner has stored
 * a non-null banner.
 */
package com.raltalor.android.comparator.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.ChatHeaderBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation
import com.raltalor.android.market.mapping.listener.SportNavigationListener

class CompetitionBannerViewHolder(view: View, listener: SportNavigationListener? = null) : RecyclerView.ViewHolder(view) {
    var banner: CCompetitionPresentation? = null
        private set
    private val binding = ChatHeaderBinding.bind(view)

    init {
        binding.infoButton.setOnClickListener {
            banner.takeIf { it != null }?.run {
                listener?.onCancel()
            }
        }
    }

    fun bindBanner(banner: CCompetitionPresentation?) {
        this.banner = banner

        // Every view update sits inside this block, so binding null clears the stored banner but
        // leaves the views showing whatever the previous bind put there.
        banner?.run {
            binding.apply {
                avatar.makeVisibleAndDo(!banner.hideLogo) {
                    avatar.loadUrl(banner.logo?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
                }
                // Fallback ratio when the competition has no background image
                header.setAspectRatio(banner.background?.ratio ?: 1.18f)
                header.setImageURI(banner.background?.getUrl(ImagePresentation.Size.PREVIEW))
            }

            binding.infoButton.makeVisible(description != null && url != null)
        }
    }
}
