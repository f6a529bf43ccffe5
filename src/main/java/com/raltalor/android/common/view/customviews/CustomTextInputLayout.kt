package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The text input layout the app's forms and InputMaquena bind: a material TextInputLayout, whose
 * error and hint members its callers use.
 */
class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyle)
