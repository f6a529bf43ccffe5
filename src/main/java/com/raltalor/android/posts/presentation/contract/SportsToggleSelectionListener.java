/*
 * Callback reporting a change to the sports filter, with the chosen toggle and its position.
 */
package com.raltalor.android.posts.presentation.contract;

import com.raltalor.android.common.presentation.model.SportsTogglePresentation;

public interface SportsToggleSelectionListener {

    void onSportsFilterChanged(SportsTogglePresentation sport, int position);
}
