/*
 * A callback reporting that an item was updated, by id and position, or selected, by id alone.
 */
package com.raltalor.android.competitions.listeners;

public interface ItemSelectionCallback {

  void onItemUpdated(long id, int position);

  void onItemSelected(long id);
}
