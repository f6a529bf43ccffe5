/*
 * Wraps the view model as a no-argument callback that calls clearPendingLogins each time it runs.
 */
package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

internal class InvalidateSocialLoginRef(private val viewModel: SocialLoginViewModel): () -> Unit {
    override fun invoke() {
        viewModel.clearPendingLogins()
    }
}
