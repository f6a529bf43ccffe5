/*
 * Profile event that carries a chosen odds format presentation; the format is stored as given, so
 * a null passed in comes back unchanged from getFormat.
 */
package com.raltalor.android.common.presentation;

import com.raltalor.android.common.presentation.model.OddsFormatPresentation;

public final class OddsFormatAction extends ProfileEvent {
    private final OddsFormatPresentation format;

    public OddsFormatAction(OddsFormatPresentation format) {
        super(null);
        this.format = format;
    }

    public final OddsFormatPresentation getFormat() {
        return this.format;
    }
}
