/*
 * Callback for a click on an affiliation history item, given the item and its position.
 */
package com.raltalor.android.e.c.listener;

import com.raltalor.android.bookies.presentation.model.AffiliationHistoryPresentation;

public interface AffiliationHistoryListener {

    void onTrackerClicked(AffiliationHistoryPresentation model, int position);
}
