package com.raltalor.android.posts.presentation;

import androidx.lifecycle.o;

import com.raltalor.android.common.presentation.BaseViewModel;

public class OddsViewModel extends BaseViewModel {
    private final o<Double> oddsData = new o<>();
    private Double odds;

    private final void updateOdds(Double date) {
        this.odds = date;
        oddsData.l(date);
    }

    /**
     * This returns the concrete holder type, not LiveData as the other view models do.
     */
    public final o<Double> getOddsData() {
        return oddsData;
    }

    /**
     * Resends the stored odds, which are null until setOdds is first called.
     */
    public void emitOdds() {
        oddsData.l(odds);
    }

    public void setOdds(Double odds) {
        updateOdds(odds);
    }
}
