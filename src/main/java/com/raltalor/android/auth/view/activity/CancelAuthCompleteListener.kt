/*
 * Once the Void task completes, whether it succeeded or failed, cancels the account authorization
 * through the given AccountAuthService.
 */
package com.raltalor.android.auth.view.activity

import com.huawei.hms.support.account.service.AccountAuthService

internal class CancelAuthCompleteListener<TResult>(private val service: AccountAuthService): com.huawei.hmf.tasks.OnCompleteListener<Void> {
    override fun onComplete(task: com.huawei.hmf.tasks.Task<Void>) {
        service.cancelAuthorization()
    }
}
