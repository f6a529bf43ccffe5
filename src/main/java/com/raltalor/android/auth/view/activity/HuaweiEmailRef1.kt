package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

/**
 * Lets the view model's email login be passed wherever a (String) -> Unit is expected.
 */
internal class HuaweiEmailRef1(
    private val viewModel: SocialLoginViewModel,
) : Function1<String, Unit> {
    fun loginHuaweiEmail2(p1: String) {
        viewModel.submitHuaweiEmail(p1)
    }

    override fun invoke(p1: String): Unit = loginHuaweiEmail2(p1)
}
