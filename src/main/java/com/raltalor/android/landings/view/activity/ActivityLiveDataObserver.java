/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each emitted value to
 * it.
 */
package com.raltalor.android.landings.view.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class ActivityLiveDataObserver implements Observer {

    private final Function1 callback;

    ActivityLiveDataObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        // The function's return value is discarded.
        callback.invoke(t);
    }
}
