/*
 * Callbacks for changes to a tracker's state, each given the tracker and its position; the
 * status-change form also carries the checked state.
 */
package com.raltalor.android.e.c.listener;

import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation;

public interface UserTrackerListener {

    void onTrackerDisabled(UserTrackerPresentation tracker, int position);

    void onTrackerEnabled(UserTrackerPresentation tracker, int position);

    void onTrackerStatusChanged(UserTrackerPresentation tracker, boolean isChecked, int position);
}
