// Stand-in for HMS Core's account sign-in service (HMS Core is not served).
package com.huawei.hms.support.account.service;

import com.huawei.hmf.tasks.Task;

public interface AccountAuthService {
  Task<Void> cancelAuthorization();
}
