// Stand-in for HMS Core's account sign-in service (HMS Core is not served).
package com.huawei.hms.support.account.service;

import android.content.Intent;
import com.huawei.hmf.tasks.Task;

public interface AccountAuthService {
  Intent getSignInIntent();

  Task<Void> cancelAuthorization();
}
