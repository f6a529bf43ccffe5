/*
 * Immutable view command that holds one integer code, set once at construction.
 */
package com.raltalor.android.common.presentation;

public final class CodeError extends ViewCommand {
    private final int code;

    public CodeError(int code) {
        super(null);
        this.code = code;
    }
}
