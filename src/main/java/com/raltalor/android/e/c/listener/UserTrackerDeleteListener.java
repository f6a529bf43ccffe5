/*
 * Callback that receives a tracker when it is deleted.
 */
package com.raltalor.android.e.c.listener;

import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation;

public interface UserTrackerDeleteListener {
    void onTrackerDeleted(UserTrackerPresentation tracker);
}
