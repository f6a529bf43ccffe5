/*
 * A (String) -> Unit callback that hands the entered email to the view model's
 * submitFacebookEmail.
 */
package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

internal class FacebookEmailRefB(private val viewModel: SocialLoginViewModel): (String) -> Unit {
    override fun invoke(email: String) {
        viewModel.submitFacebookEmail(email)
    }
}
