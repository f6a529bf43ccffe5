/*
 * Wraps the view model's Twitter birth date submission as a (Date) -> Unit callback.
 */
package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel
import java.util.Date

internal class TwitterBirthDateRef(
    private val viewModel: SocialLoginViewModel,
) : Function1<Date, Unit> {
    fun loginTwitterBirthDate2(date: Date) {
        viewModel.submitTwitterBirthDate(date)
    }

    /**
     * Invoking the function forwards the date to the view model unchanged.
     */
    override fun invoke(date: Date): Unit = loginTwitterBirthDate2(date)
}
