// Stand-in for HMS Core's signed-in account (HMS Core is not served).
package com.huawei.hms.support.account.result;

public class AuthAccount {
  private final String accessToken;
  private final String email;

  public AuthAccount(String accessToken, String email) {
    this.accessToken = accessToken;
    this.email = email;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getEmail() {
    return email;
  }
}
