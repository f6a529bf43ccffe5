package com.raltalor.android.auth.view.activity

import com.huawei.hms.support.account.service.AccountAuthService

internal class CancelAuthCompleteListener<TResult>(private val service: AccountAuthService): d.d.d.a.c_2<Void> {
    /**
     * When onComplete fires, authorization is cancelled on the service; the task is not inspected.
     */
    override fun onComplete(task: d.d.d.a.f_2<Void>) {
        service.cancelAuthorization()
    }
}
