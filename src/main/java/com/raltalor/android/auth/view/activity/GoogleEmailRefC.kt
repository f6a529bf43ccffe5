/*
 * Works as a (String) -> Unit callback, forwarding the entered email to submitGoogleEmail on the
 * view model.
 */
package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

internal class GoogleEmailRefC(private val viewModel: SocialLoginViewModel): (String) -> Unit {
    override fun invoke(email: String) {
        viewModel.submitGoogleEmail(email)
    }
}
