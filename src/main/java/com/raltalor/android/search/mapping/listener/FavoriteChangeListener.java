/*
 * Callback invoked with a favorite's int id and its new favorite state.
 */
package com.raltalor.android.search.mapping.listener;

public interface FavoriteChangeListener {
    public void onFavoriteChanged(int favoriteId, boolean newFavorite);
}
