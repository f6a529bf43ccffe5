/*
 * Passes the long-clicked view to the wrapped function and returns that function's answer.
 */
package com.raltalor.android.channels.view.message;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to a long-click listener.
 */
public final class FunctionLongClickListener implements View.OnLongClickListener {
    private final Function1 callback;

    public FunctionLongClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The result must be a non-null Boolean. True tells Android the long click was consumed.
        return (Boolean) callback.invoke(view);
    }
}
