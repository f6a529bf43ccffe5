/*
 * Adapts a Kotlin one-argument function to a View click listener, passing the clicked view to it.
 */
package com.raltalor.android.landings.view.bindings;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class ViewClickListener implements View.OnClickListener {

    private final Function1 callback;

    ViewClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        // The return value is ignored.
        callback.invoke(it);
    }
}
