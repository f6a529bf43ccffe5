/*
 * Adapts a Kotlin Function1 to a lifecycle Observer, calling the held callback once per onChanged
 * and passing the untyped value straight through.
 */
package com.raltalor.android.posts.view.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

// Forwards every observed value to a Kotlin function.
final class CallbackObserver
implements Observer {
    private final Function1 callback;

    CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object object) {
        this.callback.invoke(object);
    }
}
