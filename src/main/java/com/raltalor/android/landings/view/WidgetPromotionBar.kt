/*
 * Renders a promotion banner and reports taps through a listener. Setting promotion fills the
 * inflated binding with the background, icon, title, description, an action button, and close
 * controls that are hidden for fixed promotions. Click handlers are registered once at
 * construction and read the current promotion and listener at tap time, so a later listener or
 * promotion takes effect without re-registering.
 */
package com.raltalor.android.landings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.binding.PromotionBarBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.invisible
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.landings.presentation.model.PromotionPresentation

class WidgetPromotionBar @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    // Assigning null stores it but leaves the views showing the previous promotion, and clicks
    // then do nothing because both handlers skip a null promotion.
    var promotion: PromotionPresentation? = null
        set(value) {
            field = value
            value?.let {
                binding.backgroundPromotionImage.let {
                    val backgroundUrl = value.backgroundImage?.getUrl(ImagePresentation.Size.FULL)
                    it.setImageURI(backgroundUrl)
                    // The background is hidden when no full-size URL resolves, unlike the icon,
                    // which stays visible whenever an image object exists, even if its URL is
                    // null.
                    it.makeVisible(backgroundUrl != null)
                }

                value.image?.let {
                    binding.promotionIcon.setImageURI(it.getUrl(ImagePresentation.Size.FULL))
                    binding.promotionIcon.visible()
                } ?: binding.promotionIcon.invisible()

                binding.promotionTitle.text = value.title
                binding.promotionContent.text = value.description

                // The button needs both values; a link without button text hides it, yet tapping
                // the clickable zone still sends that link.
                if (!value.link.isNullOrEmpty() && !value.buttonText.isNullOrEmpty()) {
                    binding.promotionButton.text = value.buttonText
                    binding.promotionButtonWrapper.makeVisible(true)
                } else {
                    binding.promotionButtonWrapper.makeVisible(false)
                }

                binding.promotionClose.makeVisible(!value.fixed)
                binding.instrumentalCloseSpacing.makeVisible(!value.fixed)
            }

        }

    private var widgetPromotionBarListener: PromotionActionListener? = null

    fun setWidgetSuggestionBarListener(listener: PromotionActionListener) {
        this.widgetPromotionBarListener = listener
    }

    // Inflated and attached as a child during construction, before init wires its click listeners.
    private val binding = PromotionBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.promotionClickableZone.setOnClickListener {
            promotion?.let { widgetPromotionBarListener?.onPromotionClick(it.promoId, it.link) }
        }
        binding.promotionClose.setOnClickListener {
            promotion?.let { widgetPromotionBarListener?.onPromotionClose(it.promoId) }
        }
    }

    companion object {

    }

    interface PromotionActionListener {
        fun onPromotionClick(promoId: Long, link: String?)
        fun onPromotionClose(promoId: Long)
    }
}
