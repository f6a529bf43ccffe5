// Stand-in for HMS Core's account sign-in (HMS Core is not served): the sign-in screen's result
// intent carries the account under "accessToken" and "email" (a test's own call gives it); a
// result without a token reports cancelled.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class AccountAuthManager {
  private AccountAuthManager() {
  }

  public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
    return new AccountAuthService() {
      @Override
      public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN").setPackage(activity.getPackageName());
      }

      @Override
      public Task<Void> cancelAuthorization() {
        return Task.forResult(null);
      }
    };
  }

  public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
    String token = data == null ? null : data.getStringExtra("accessToken");
    if (token == null) {
      return Task.forException(new Exception("Sign-in cancelled"));
    }
    return Task.forResult(new AuthAccount(token, data.getStringExtra("email")));
  }
}
