/*
 * Wraps the view model's Huawei email submission as a (String) -> Unit callback.
 */
package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

internal class HuaweiEmailRef3(
    private val viewModel: SocialLoginViewModel,
) : Function1<String, Unit> {
    fun loginHuaweiEmail4(email: String) {
        viewModel.submitHuaweiEmail(email)
    }

    /**
     * Invoking the function passes the string on as-is, with no trimming or validation here.
     */
    override fun invoke(email: String): Unit = loginHuaweiEmail4(email)
}
