package com.raltalor.android.bank.mapper.base;

/**
 * Singleton state, available through {@link #INSTANCE}.
 */
public final class DefaultState extends BankResultBase {

    /**
     * This is the only instance because the constructor is private, so identity comparison is
     * enough.
     */
    public static final DefaultState INSTANCE = new DefaultState();

    private DefaultState() {
        super(null);
    }
}
