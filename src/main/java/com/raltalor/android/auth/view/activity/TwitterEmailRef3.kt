/*
 * Wraps the view model's Twitter email submission as a (String) -> Unit callback.
 */
package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel

internal class TwitterEmailRef3(
    private val viewModel: SocialLoginViewModel,
) : Function1<String, Unit> {
    fun loginTwitterEmail4(email: String) {
        viewModel.submitTwitterEmail(email)
    }

    /**
     * Invoking the function passes the string on as-is, with no trimming or validation here.
     */
    override fun invoke(email: String): Unit = loginTwitterEmail4(email)
}
