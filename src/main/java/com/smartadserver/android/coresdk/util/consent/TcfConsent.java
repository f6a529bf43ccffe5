package com.smartadserver.android.coresdk.util.consent;

/**
 * The IAB TCF consent string stored by the app's consent tool, with its TCF version (read from the
 * string's first character: 'B' for version 1, 'C' for version 2).
 */
public class TcfConsent {

    public enum TcfVersion {
        TCF_VERSION_1(1),
        TCF_VERSION_2(2),
        TCF_VERSION_UNKNOWN(-1);

        private final int value;

        TcfVersion(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final String consentString;
    private final TcfVersion version;

    public TcfConsent(String consentString) {
        this.consentString = consentString;
        char first = consentString.isEmpty() ? ' ' : consentString.charAt(0);
        version = first == 'B' ? TcfVersion.TCF_VERSION_1 : first == 'C' ? TcfVersion.TCF_VERSION_2 : TcfVersion.TCF_VERSION_UNKNOWN;
    }

    public String getConsentString() {
        return consentString;
    }

    /** A consent string is present, so GDPR applies. */
    public boolean isGdprApplies() {
        return consentString.length() > 0;
    }

    public TcfVersion getVersion() {
        return version;
    }
}
