package com.raltalor.android.search.mapping.state;

public final class EmptySearchState extends SearchStateAction {
    public static final EmptySearchState EMPTY = new EmptySearchState();

    /**
     * Private, so EMPTY stays the only instance and callers may compare it by identity.
     */
    private EmptySearchState() {
    }
}
