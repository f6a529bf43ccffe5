/*
 * Adapts a Kotlin one-argument function to an androidx Observer: every changed value goes to the
 * callback, and the callback's result is dropped.
 */
package com.raltalor.android.auth.view.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class FunctionObserver implements Observer {
   private final Function1 callback;

   FunctionObserver(Function1 callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void onChanged(Object it) {
      this.callback.invoke(it);
   }
}
