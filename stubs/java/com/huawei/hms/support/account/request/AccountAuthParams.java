// Stand-in for HMS Core's sign-in parameters (HMS Core is not served).
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
  public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false, false);
  final boolean accessToken;
  final boolean email;

  AccountAuthParams(boolean accessToken, boolean email) {
    this.accessToken = accessToken;
    this.email = email;
  }
}
