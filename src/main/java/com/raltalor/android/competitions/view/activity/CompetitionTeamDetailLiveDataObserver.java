/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, forwarding every onChanged value to
 * the listener unchanged and ignoring what the listener returns.
 */
package com.raltalor.android.competitions.view.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class CompetitionTeamDetailLiveDataObserver implements Observer {
    CompetitionTeamDetailLiveDataObserver(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onChanged(Object value) {
        this.listener.invoke(value);
    }

    private final Function1 listener;
}
