/*
 * Serves as a (String) -> Unit callback that passes the entered email to submitFacebookEmail on
 * the view model.
 */
package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

internal class FacebookEmailRef(private val viewModel: SocialLoginViewModel): (String) -> Unit {
    override fun invoke(email: String) {
        viewModel.submitFacebookEmail(email)
    }
}
