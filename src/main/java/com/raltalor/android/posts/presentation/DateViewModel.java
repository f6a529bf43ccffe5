/*
 * Keeps the last Date given to setDate and publishes it through dateData; emitDate pushes the
 * stored Date again without changing it, and sends null before the first setDate.
 */
package com.raltalor.android.posts.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltalor.android.common.presentation.BaseViewModel;

import java.util.Date;

public class DateViewModel extends BaseViewModel {
    private final MutableLiveData<Date> dateData = new MutableLiveData<>();
    private Date date;

    /**
     * The Date object is stored and emitted as given, not copied, so a later change to it by the
     * caller is visible both in the field and to observers.
     */
    private final void updateDate(Date date) {
        this.date = date;
        dateData.setValue(date);
    }

    public final LiveData<Date> getDateData() {
        return dateData;
    }

    public void emitDate() {
        dateData.setValue(date);
    }

    public void setDate(Date date) {
        updateDate(date);
    }
}
