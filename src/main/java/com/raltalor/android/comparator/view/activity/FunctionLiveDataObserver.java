/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, handing each changed value to the
 * function and ignoring its result.
 */
package com.raltalor.android.comparator.view.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class FunctionLiveDataObserver implements Observer {
    private final Function1 callback;

    FunctionLiveDataObserver(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object it) {
        this.callback.invoke(it);
    }
}
