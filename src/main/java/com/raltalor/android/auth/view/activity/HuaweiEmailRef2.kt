package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

/**
 * Same forwarding as HuaweiEmailRef; each call sends the string to loginHuaweiEmail unchanged.
 */
internal class HuaweiEmailRef2(
    private val viewModel: SocialLoginViewModel,
) : Function1<String, Unit> {
    fun loginHuaweiEmail3(email: String) {
        viewModel.submitHuaweiEmail(email)
    }

    override fun invoke(email: String): Unit = loginHuaweiEmail3(email)
}
