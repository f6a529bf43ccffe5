package com.raltalor.android.bank.mapper.base;

/**
 * State wrapping a single selection flag.
 */
public final class ToggledState extends BankResultBase {

    /**
     * The field is final, so the selection a state carries never changes after construction.
     */
    private final boolean selected;

    public ToggledState(boolean selected) {
        super(null);

        this.selected = selected;
    }
}
