package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

/**
 * Lets the view model's Twitter email login be passed as a (String) -> Unit.
 */
internal class TwitterEmailRef1(
    private val viewModel: SocialLoginViewModel,
) : Function1<String, Unit> {
    fun loginTwitterEmail2(p1: String) {
        viewModel.submitTwitterEmail(p1)
    }

    override fun invoke(p1: String): Unit = loginTwitterEmail2(p1)
}
