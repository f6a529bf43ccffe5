// Stand-in for AHBottomNavigation's tab item (com.aurelhubert:ahbottomnavigation, not served at
// the versions tried): a title and an icon resource.
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
  final String title;
  final int drawableRes;

  public AHBottomNavigationItem(String title, int drawableRes) {
    this.title = title;
    this.drawableRes = drawableRes;
  }
}
