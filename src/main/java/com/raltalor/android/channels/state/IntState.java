package com.raltalor.android.channels.state;

/**
 * Chat command holding one immutable int; the ChatCommand constructor receives null.
 */
public final class IntState extends ChatCommand {

   private final int value;

    public IntState(int value) {
        super(null);
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
