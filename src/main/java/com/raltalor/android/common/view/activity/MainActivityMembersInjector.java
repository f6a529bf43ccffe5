package com.raltalor.android.common.view.activity;

import com.raltalor.android.common.presentation.AccountViewModel;
import com.raltalor.android.form.submission.ConsentPromoViewModel;
import com.raltalor.android.notifications.ui.NotificationsUnreadViewModel;

/**
 * Sets MainActivity's three view models: the account, the promotions and consents (the second
 * slot of the graph), and the unread notifications count.
 */
public final class MainActivityMembersInjector {
  private MainActivityMembersInjector() {
  }

  public static void setAccountViewModel(MainActivity activity, AccountViewModel viewModel) {
    activity.vm = viewModel;
  }

  public static void setOddsViewModel(MainActivity activity, ConsentPromoViewModel viewModel) {
    activity.promoVm = viewModel;
  }

  public static void setNotificationsUnreadViewModel(MainActivity activity, NotificationsUnreadViewModel viewModel) {
    activity.notifUnreadVm = viewModel;
  }
}
