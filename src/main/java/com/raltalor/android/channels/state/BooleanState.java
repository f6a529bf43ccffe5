package com.raltalor.android.channels.state;

/**
 * Chat command holding one immutable flag; the ChatCommand constructor receives null.
 */
public final class BooleanState extends ChatCommand {
    private final boolean enabled;

    public BooleanState(boolean enabled) {
        super(null);
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
