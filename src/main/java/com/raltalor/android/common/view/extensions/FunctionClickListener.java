/*
 * Wraps a one-argument Kotlin function as a click listener, passing the clicked view straight to
 * it and dropping its return value.
 */
package com.raltalor.android.common.view.extensions;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class FunctionClickListener implements View.OnClickListener {
    private final Function1 callback;

    FunctionClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        this.callback.invoke(it);
    }
}
