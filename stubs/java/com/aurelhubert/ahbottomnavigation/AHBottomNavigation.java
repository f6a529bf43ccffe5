// Stand-in for AHBottomNavigation's bar (com.aurelhubert:ahbottomnavigation, not served at the
// versions tried): a row of tabs, one per item (icon over title), the current one in the accent
// colour; a tap or setCurrentItem selects a tab and tells the listener. q and o are the names
// under which the code calls two more settings; they change nothing here.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {
  private final List<AHBottomNavigationItem> items = new ArrayList<>();
  private OnTabSelectedListener listener;
  private int currentItem = -1;
  private int defaultBackgroundColor = Color.WHITE;
  private int accentColor = Color.BLACK;
  private int inactiveColor = Color.GRAY;
  private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;

  public AHBottomNavigation(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
  }

  public AHBottomNavigation(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  public void addItem(AHBottomNavigationItem item) {
    items.add(item);
    render();
  }

  public void removeAllItems() {
    items.clear();
    currentItem = -1;
    render();
  }

  public AHBottomNavigationItem getItem(int position) {
    return items.get(position);
  }

  public int getItemsCount() {
    return items.size();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  public void setCurrentItem(int position) {
    select(position);
  }

  public void setOnTabSelectedListener(OnTabSelectedListener listener) {
    this.listener = listener;
  }

  public int getDefaultBackgroundColor() {
    return defaultBackgroundColor;
  }

  public void setDefaultBackgroundColor(int color) {
    defaultBackgroundColor = color;
    render();
  }

  public int getAccentColor() {
    return accentColor;
  }

  public void setAccentColor(int color) {
    accentColor = color;
    render();
  }

  /**
   * Does nothing here, so no badge colour is kept; the real bar uses this colour for its
   * notification badges.
   */
  public void setNotificationBackgroundColor(int color) {
  }

  public TitleState getTitleState() {
    return titleState;
  }

  public void setTitleState(TitleState state) {
    titleState = state;
    render();
  }

  public void q(boolean value) {
  }

  public void o(View view) {
  }

  private void select(int position) {
    if (position < 0 || position >= items.size()) {
      return;
    }
    boolean wasSelected = position == currentItem;
    currentItem = position;
    render();
    // The tab is already selected and the listener's boolean result is ignored; the real bar asks
    // the listener first and skips the selection when it returns false.
    if (listener != null) {
      listener.onTabSelected(position, wasSelected);
    }
  }

  private void render() {
    removeAllViews();
    setBackgroundColor(defaultBackgroundColor);
    for (int i = 0; i < items.size(); i++) {
      AHBottomNavigationItem item = items.get(i);
      TextView tab = new TextView(getContext());
      boolean selected = i == currentItem;
      tab.setGravity(Gravity.CENTER);
      tab.setCompoundDrawablesWithIntrinsicBounds(0, item.drawableRes, 0, 0);
      boolean showTitle = titleState == TitleState.ALWAYS_SHOW
          || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected);
      tab.setText(showTitle ? item.title : "");
      tab.setTextColor(selected ? accentColor : inactiveColor);
      final int position = i;
      tab.setOnClickListener(v -> select(position));
      addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }
  }

  /**
   * Only two of the library's title states; the real enum also has ALWAYS_HIDE and
   * SHOW_WHEN_ACTIVE_FORCE.
   */
  public enum TitleState {
    SHOW_WHEN_ACTIVE, ALWAYS_SHOW
  }

  public interface OnTabSelectedListener {
    boolean onTabSelected(int position, boolean wasSelected);
  }
}
