/*
 * Callback that passes a selected SportsTogglePresentation to the implementer.
 */
package com.raltalor.android.sports.toggle.listener;

import com.raltalor.android.common.presentation.model.SportsTogglePresentation;

public interface SportsToggleListener {
    void onSportsToggleSelected(SportsTogglePresentation testId);
}
