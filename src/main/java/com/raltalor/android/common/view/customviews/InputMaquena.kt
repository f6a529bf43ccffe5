/*
 * A titled text input whose behaviour is fixed by an inputType attribute read once at inflation.
 * Text, email and password types keep the field editable, while number and document types lock the
 * edit text and reveal a click view. Callers therefore use clickView or editTextInput, and exactly
 * one of the two is non-null, depending on editable. The title label shows only while the text is
 * blank, and setError also clears the loading indicator.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.CvInputMaquenaBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.common.view.extensions.visibleIf
import com.google.android.material.textfield.TextInputEditText

class InputMaquena @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = CvInputMaquenaBinding.inflate(LayoutInflater.from(context), this, true)

    var loading: Boolean = false
        get() = field
        set(value) {
            field = value
            binding.loading.visibleIf(value)
        }

    private var titleText: String = ""
    var title: String
        get() = titleText
        set(value) {
            titleText = value
            binding.title.text = value
        }

    /**
     * Assigning pushes the value into the edit text, but typing does not write back here, so this
     * holds only the last value set in code.
     */
    var value: String? = null
        set(value) {
            field = value
            binding.editText.setText(value)
        }

    /**
     * Each branch sets only its own property: password adds a transformation method without
     * changing the input type, and unknown values fall back to plain text. For example, attribute
     * value 4 locks the field as a document.
     */
    private var inputType: Int = INPUT_TYPE_TEXT
        set(value) {
            field = value
            when (value) {
                INPUT_TYPE_TEXT -> binding.editText.inputType = InputType.TYPE_CLASS_TEXT
                INPUT_TYPE_EMAIL -> binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                INPUT_TYPE_PASSWORD -> binding.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                // Assigning editable runs its setter, which makes the edit text non-focusable and
                // disabled.
                INPUT_TYPE_NUMBER, INPUT_TYPE_DOCUMENT -> {
                    editable = false
                    binding.clickView.visible()
                }
                else -> binding.editText.inputType = InputType.TYPE_CLASS_TEXT
            }
        }

    private var editable: Boolean = true
        get() = field
        set(value) {
            field = value
            if (value) {
                binding.clickView.setOnClickListener(null)
                binding.editText.isFocusableInTouchMode = true
                binding.editText.isEnabled = true
            } else {
                binding.editText.setFocusable(false)
                binding.editText.isEnabled = false
            }
        }

    val clickView: View?
        get() = if (editable) null else binding.clickView

    val editTextInput: TextInputEditText?
        get() = if (editable) binding.editText else null
    companion object {
        const val INPUT_TYPE_TEXT = 0
        const val INPUT_TYPE_PASSWORD = 1
        const val INPUT_TYPE_EMAIL = 2
        const val INPUT_TYPE_NUMBER = 3
        const val INPUT_TYPE_DOCUMENT = 4
    }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.InputMaquena, 0, 0).apply {
            try {
                // Assigning here runs the setter, which a property initializer does not, so the
                // edit text is configured even for the default 0 (text).
                inputType = getInt(1, 0)
                title = getString(0) ?: ""
            } finally {
                recycle()
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Blank text, including whitespace only, shows the title label, and any visible
            // character hides it.
            override fun afterTextChanged(s: Editable) {
                val isEmpty = s.isBlank()
                binding.title.visibleIf(isEmpty)
            }

        })
    }

    /**
     * Enabling sets the flag before the message, while disabling writes the message first and then
     * turns the flag off; either way loading is hidden.
     */
    fun setError(enabled: Boolean, text: String? = null) {
        loading = false
        if (enabled) {
            binding.inputLayout.isErrorEnabled = true
            binding.inputLayout.error = text
        } else {
            binding.inputLayout.error = text
            binding.inputLayout.isErrorEnabled = false

        }
    }
}
