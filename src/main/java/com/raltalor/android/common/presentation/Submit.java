package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Submit extends ViewState {
    public static final Submit instance = new Submit();

    private Submit() {
        super(null);
    }
}
