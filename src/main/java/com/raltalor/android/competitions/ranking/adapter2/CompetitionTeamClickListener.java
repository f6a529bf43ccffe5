/*
 * Adapts a Kotlin one-argument function into an Android click listener by passing each clicked
 * view to it.
 */
package com.raltalor.android.competitions.ranking.adapter2;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class CompetitionTeamClickListener implements View.OnClickListener {
    private final Function1 callback;

    public CompetitionTeamClickListener(Function1 function) {
        this.callback = function;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is passed unchanged, and the function's return value is ignored.
        this.callback.invoke(view);
    }
}
