package com.raltalor.android.common.view.customviews.image

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The full-screen image view: a Fresco drawee that the viewer fills with a controller.
 */
class DraweeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleDraweeView(context, attrs)
