/*
 * Wraps a Kotlin function as a LiveData Observer, so each changed value is passed straight to it.
 */
package com.raltalor.android.landings.view.bindings;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class ViewLiveDataObserver implements Observer {

    private final Function1 callback;

    ViewLiveDataObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        callback.invoke(t);
    }
}
