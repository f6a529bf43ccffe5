/*
 * A callback for an action on a list item, identified by id and position, plus a request to
 * refresh.
 */
package com.raltalor.android.competitions.listeners;

public interface ItemActionCallback {

  void onItemAction(long id, int position);

  void onRefreshRequested();
}
