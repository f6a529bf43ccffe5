/*
 * A framed avatar image with optional lock and verified badges. The constructor inflates the
 * layout and reads the styled attributes. It uses them to build the image's drawee hierarchy: the
 * failure image, corner rounding, border colour and padding. It also sizes the lock badge. After
 * that, callers load an image by Uri or URL and attach a click action to the container. The two
 * badge flags share state: turning one on turns the other off, so at most one badge shows.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.R
import com.raltalor.android.binding.AvatarBinding
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams

class WidgetAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: AvatarBinding = AvatarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Setting this to true first sets showVerified to false, which hides the verified badge. That
     * setter takes its false branch and never writes showLock back, so the two setters cannot
     * loop.
     */
    var showLock = false
        set(value) {
            field = value
            if (value) {
                showVerified = false
                binding.avatarBudgetLock.visible()
            } else {
                binding.avatarBudgetLock.gone()
            }
        }
    /**
     * Mirrors showLock: true clears showLock and hides the lock badge, and false only hides the
     * verified badge.
     */
    var showVerified = false
        set(value) {
            field = value
            if (value) {
                showLock = false
                binding.avatarBudgetVerified.visible()
            } else {
                binding.avatarBudgetVerified.gone()
            }
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.WidgetAvatar,
                defStyleAttr,
                defStyleRes
        )
        try {
            // Extract the values
            val padding = typedArray.getDimension(
                    R.styleable.WidgetAvatar_avatarPadding, AVATAR_PADDING
            )
            val strokeColor = typedArray.getColor(
                    R.styleable.WidgetAvatar_avatarStrokeColor,
                    getColor(R.color.colorBasicGreen, context)
            )
            val cornerRadius = typedArray.getDimension(
                    R.styleable.WidgetAvatar_avatarCornerRadius,
                    resources.getDimension(R.dimen.avatar_corner_radius)
            )
            val avatarSize = typedArray.getDimension(
                    R.styleable.WidgetAvatar_avatarBudgetSize,
                    resources.getDimension(R.dimen.avatar_budget_size_big)
            )
            // -1 stands for "attribute not set" and is checked twice below.
            val defaultErrorImageResId = typedArray.getResourceId(R.styleable.WidgetAvatar_avatarDefaultImage, -1)

            with (binding.avatar) {
                val builder = GenericDraweeHierarchyBuilder(resources)
                // -1 means no image was set, so the default avatar is used
                builder.setFailureImage(defaultErrorImageResId.takeIf { it != -1 } ?: R.drawable.avatar)
                // Only the built-in fallback avatar gets CENTER_CROP. A custom failure image keeps
                // the builder's default scale type.
                if (defaultErrorImageResId == -1) {
                    builder.setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                }
                // One radius applies to all four corners. The border colour defaults to the basic
                // green and the padding defaults to AVATAR_PADDING.
                val roundingParams = RoundingParams.fromCornersRadius(cornerRadius).apply {
                    setBorderColor(strokeColor)
                    setPadding(padding)
                }
                builder.setRoundingParams(roundingParams)
                setHierarchy(builder.build())
            }
            // The lock badge is kept square. The float size is truncated first, so 40.7 px gives a
            // 40 by 40 badge.
            with(binding.avatarBudgetLock.layoutParams) {
                width = avatarSize.toInt()
                height = width
            }
        } finally {
            // Release the TypedArray so that it can be reused.
            typedArray.recycle()
        }
    }

    /**
     * Passes a null caller context along with the Uri.
     */
    fun loadUri(uri: Uri) {
        binding.avatar.setImageURI(uri, null)
    }

    /**
     * Accepts a null URL and hands it straight to the drawee view.
     */
    fun loadUrl(url: String?) {
        binding.avatar.setImageURI(url)
    }

    /**
     * The click target is the container layout, not the image itself.
     */
    fun setAvatarListener(listener: () -> Unit) {
        binding.containerLayout.setOnClickListener(AvatarClickListener(listener))
    }

    companion object {
        /**
         * The padding, in pixels, used when the avatarPadding attribute is absent.
         */
        private const val AVATAR_PADDING = 1f
    }
}
