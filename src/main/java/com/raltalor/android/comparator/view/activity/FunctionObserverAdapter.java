/*
 * Raw Observer that forwards every value passed to onChanged to the wrapped Kotlin function,
 * discarding whatever the function returns.
 */
package com.raltalor.android.comparator.view.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class FunctionObserverAdapter implements Observer {
    private final Function1 callback;

    FunctionObserverAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object it) {
        this.callback.invoke(it);
    }
}
