// Stand-in for HMS Core's sign-in parameter builder (HMS Core is not served).
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
  private boolean accessToken;
  private boolean email;

  public AccountAuthParamsHelper(AccountAuthParams params) {
    accessToken = params.accessToken;
    email = params.email;
  }

  public AccountAuthParamsHelper setAccessToken() {
    accessToken = true;
    return this;
  }

  public AccountAuthParamsHelper setEmail() {
    email = true;
    return this;
  }

  public AccountAuthParams createParams() {
    return new AccountAuthParams(accessToken, email);
  }
}
