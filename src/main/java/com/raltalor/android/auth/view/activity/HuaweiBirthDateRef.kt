/*
 * Wraps the view model's Huawei birth date submission as a (Date) -> Unit callback.
 */
package com.raltalor.android.auth.view.activity

import com.raltalor.android.auth.viewmodel.SocialLoginViewModel
import java.util.Date

internal class HuaweiBirthDateRef(
    private val viewModel: SocialLoginViewModel,
) : Function1<Date, Unit> {
    fun loginHuaweiBirthDate2(date: Date) {
        viewModel.submitHuaweiBirthDate(date)
    }

    /**
     * Invoking the function forwards the date to the view model unchanged.
     */
    override fun invoke(date: Date): Unit = loginHuaweiBirthDate2(date)
}
