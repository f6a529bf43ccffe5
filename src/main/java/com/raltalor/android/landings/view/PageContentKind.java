/*
 * Enumerates three content kinds, TEXT, USER and BOOK, whose ordinals follow this order.
 */
package com.raltalor.android.landings.view;

public enum PageContentKind {
    TEXT,
    USER,
    BOOK
}
