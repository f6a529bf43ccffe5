/*
 * Wraps a raw US privacy string and settles its validity and version once, in the constructor. The
 * string is valid only if it passes the regular expression check and its first character parses to
 * version 1; otherwise valid is false.
 */
package com.smartadserver.android.coresdk.util.privacy;

/**
 * CCPA (USP) String.
 *
 */
public class UsPrivacyString {

    public enum CcpaVersion {
        CCPA_VERSION_1(1),
        CCPA_VERSION_UNKNOWN(-1);

        private int value;

        CcpaVersion(int value) {
            this.value = value;
        }

        /**
         * Only 1 maps to CCPA_VERSION_1; any other value, including -1 from a failed parse, maps
         * to unknown.
         */
        static CcpaVersion fromValue(int value) {
            if (value == 1) {
                return CCPA_VERSION_1;
            }
            return CCPA_VERSION_UNKNOWN;
        }

        public int getValue() {
            return this.value;
        }
    }

    private String privacyString;
    /**
     * Stays unknown when the regular expression check fails, because version parsing is then
     * skipped.
     */
    private CcpaVersion version = CcpaVersion.CCPA_VERSION_UNKNOWN;
    private boolean valid = true;

    public UsPrivacyString(String privacyString) {
        // test via regular expression
        if (!privacyString.matches("")) {
            valid = false;
        }

        this.privacyString = privacyString;

        if (valid) {
            // check version
            int value;
            try {
                // Parses only the first character as a digit: '1' gives 1, while a letter throws
                // NumberFormatException and becomes -1.
                value = Integer.parseInt("" + this.privacyString.toCharArray()[0]);
            } catch (NumberFormatException e) {
                value = -1;
            }
            version = CcpaVersion.fromValue(value);
            if (version == CcpaVersion.CCPA_VERSION_UNKNOWN) {
                valid = false;
            }
        }
    }

    public String getPrivacyString() {
        return privacyString;
    }

    public boolean isValid() {
        return valid;
    }

    public CcpaVersion getVersion() {
        return version;
    }
}
