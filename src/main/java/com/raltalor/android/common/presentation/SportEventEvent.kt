/*
 * Profile event that wraps one sport event presentation model as its payload.
 */
package com.raltalor.android.common.presentation

import com.raltalor.android.common.presentation.model.SportEventPresentation

class SportEventEvent(val sportEvent: SportEventPresentation) : ProfileEvent()
