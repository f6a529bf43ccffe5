/*
 * Adapts a Kotlin Function1 to an androidx Observer, passing each emitted value, null included, to
 * the callback unchanged.
 */
package com.raltalor.android.agreements.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class ObserverAdapter implements Observer {
   private final Function1 callback;

   ObserverAdapter(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onChanged(Object it) {
      this.callback.invoke(it);
   }
}
