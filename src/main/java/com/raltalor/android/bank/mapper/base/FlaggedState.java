package com.raltalor.android.bank.mapper.base;

/**
 * State wrapping a single flag.
 */
public final class FlaggedState extends BankResultBase {

    /**
     * The field is final, so the flag a state carries never changes after construction.
     */
    private final boolean enabled;

    public FlaggedState(boolean enabled) {
        super(null);

        this.enabled = enabled;
    }
}
