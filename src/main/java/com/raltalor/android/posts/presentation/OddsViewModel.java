/*
 * Stores the odds passed to setOdds and emits them through oddsData; emitOdds republishes the
 * stored odds and sends null before the first setOdds.
 */
package com.raltalor.android.posts.presentation;

import androidx.lifecycle.MutableLiveData;

import com.raltalor.android.common.presentation.BaseViewModel;

public class OddsViewModel extends BaseViewModel {
    private final MutableLiveData<Double> oddsData = new MutableLiveData<>();
    private Double odds;

    private final void updateOdds(Double date) {
        this.odds = date;
        oddsData.setValue(date);
    }

    /**
     * Returns the mutable holder itself, so a value set on it directly reaches observers but is
     * not recorded in odds, and a later emitOdds sends the odds field instead.
     */
    public final MutableLiveData<Double> getOddsData() {
        return oddsData;
    }

    public void emitOdds() {
        oddsData.setValue(odds);
    }

    public void setOdds(Double odds) {
        updateOdds(odds);
    }
}
