/*
 * Static field injection for the web view screen, never instantiated.
 */
package com.raltalor.android.common.view.activity;

import com.raltalor.android.common.presentation.CookiesViewModel;

/**
 * Sets WebViewActivity.vm to a CookiesViewModel.
 */
public final class WebViewActivityMembersInjector {
  private WebViewActivityMembersInjector() {
  }

  public static void setCookiesViewModel(WebViewActivity activity, CookiesViewModel viewModel) {
    // Direct field write, so vm must not be private.
    activity.vm = viewModel;
  }
}
