/*
 * Holds an amount and publishes it through LiveData: setAmount stores the value and emits it,
 * while emitAmount re-sends the stored value so observers can be refreshed without changing it.
 */
package com.raltalor.android.posts.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltalor.android.common.presentation.BaseViewModel;

public class AmountViewModel extends BaseViewModel {
    private final MutableLiveData<Double> amountData = new MutableLiveData<>();
    /**
     * Null until setAmount is first called, so calling emitAmount before that publishes null.
     */
    private Double amount;

    private final void updateAmount(Double date) {
        this.amount = date;
        amountData.setValue(date);
    }

    public final LiveData<Double> getAmountData() {
        return amountData;
    }

    public void setAmount(Double amount) {
        updateAmount(amount);
    }

    public void emitAmount() {
        amountData.setValue(amount);
    }
}
