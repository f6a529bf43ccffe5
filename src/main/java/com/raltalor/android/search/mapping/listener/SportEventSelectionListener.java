/*
 * Callback that receives the chosen SportEventPresentation when a sport event is selected.
 */
package com.raltalor.android.search.mapping.listener;

import com.raltalor.android.common.presentation.model.SportEventPresentation;

public interface SportEventSelectionListener {
    public void onSportEventSelected(SportEventPresentation sportEvent);
}
