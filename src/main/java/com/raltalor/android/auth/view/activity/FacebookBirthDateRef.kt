/*
 * Serves as a (Date) -> Unit callback that passes the chosen date to submitFacebookBirthDate on
 * the view model.
 */
package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel
import java.util.Date

internal class FacebookBirthDateRef(private val viewModel: SocialLoginViewModel): (Date) -> Unit {
    override fun invoke(date: Date) {
        viewModel.submitFacebookBirthDate(date)
    }
}
