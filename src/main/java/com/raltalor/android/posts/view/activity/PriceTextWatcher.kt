/*
 * After each edit, enables the dialog's positive button only when the text parses as a number from
 * 1.5 to 50.0 inclusive; otherwise it is disabled.
 */
package com.raltalor.android.posts.view.activity

import android.text.Editable
import android.text.TextWatcher
import com.raltalor.android.common.presentation.model.PriceWithGuaranteedPostPresentation
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class PriceTextWatcher internal constructor(
    private val presentation: PriceWithGuaranteedPostPresentation, private val dialog: MaterialDialog
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        //No -OP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //No -OP
    }

    override fun afterTextChanged(s: Editable) {
        try {
            dialog.getActionButton(DialogAction.POSITIVE).isEnabled =
                    s.toString().toDouble() in 1.5..50.0
        } catch (e: NumberFormatException) {
            // Covers empty text and partial input such as a lone "." while typing.
            dialog.getActionButton(DialogAction.POSITIVE).isEnabled = false
        }
    }
}
