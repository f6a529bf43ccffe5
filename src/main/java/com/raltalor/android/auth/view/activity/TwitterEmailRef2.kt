package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

/**
 * Same forwarding as TwitterEmailRef; the string reaches loginTwitterEmail unchanged.
 */
internal class TwitterEmailRef2(
    private val viewModel: SocialLoginViewModel,
) : Function1<String, Unit> {
    fun loginTwitterEmail3(email: String) {
        viewModel.submitTwitterEmail(email)
    }

    override fun invoke(email: String): Unit = loginTwitterEmail3(email)
}
