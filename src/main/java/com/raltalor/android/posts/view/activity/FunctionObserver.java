/*
 * Adapts a Kotlin one-argument function into a lifecycle Observer, passing each changed value to
 * it and ignoring its result.
 */
package com.raltalor.android.posts.view.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class FunctionObserver implements Observer {
    private final Function1 callback;

    FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        callback.invoke(value);
    }
}
