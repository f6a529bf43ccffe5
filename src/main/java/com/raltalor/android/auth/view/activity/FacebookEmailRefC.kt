/*
 * Works as a (String) -> Unit callback, forwarding the entered email to submitFacebookEmail on the
 * view model.
 */
package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

internal class FacebookEmailRefC(private val viewModel: SocialLoginViewModel): (String) -> Unit {
    override fun invoke(email: String) {
        viewModel.submitFacebookEmail(email)
    }
}
