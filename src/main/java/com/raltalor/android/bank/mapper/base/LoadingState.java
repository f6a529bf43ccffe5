package com.raltalor.android.bank.mapper.base;

/**
 * Loading state, available as a singleton through {@link #INSTANCE}.
 */
public final class LoadingState extends BankResultBase {

    /**
     * This is the only instance because the constructor is private, so identity comparison is
     * enough.
     */
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
        super(null);
    }
}
