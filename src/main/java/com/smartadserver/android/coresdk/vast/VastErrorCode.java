/*
 * Pairs each failure case with the VAST code reported for it and with a technical code. Several
 * cases share a VAST code (101, 303 and 400 twice each, 900 three times), but the technical codes
 * run from 1 to 15 with no repeats, so only the technical code tells the cases apart.
 */
package com.smartadserver.android.coresdk.vast;

/**
 * VAST error codes (the value of the [ERRORCODE] macro) with the SDK's technical code for each case.
 */
public enum VastErrorCode {
    VAST_XML_PARSING_ERROR(100, 1),
    VAST_VALIDATION_ERROR_MISSING_IMPRESSION(101, 2),
    VAST_VALIDATION_ERROR_MISSING_CREATIVES(101, 3),
    VAST_WRAPPER_ERROR_GENERAL(300, 4),
    VAST_WRAPPER_ERROR_TIMEOUT(301, 5),
    VAST_WRAPPER_ERROR_LIMIT_REACHED(302, 6),
    VAST_WRAPPER_ERROR_NO_AD(303, 7),
    VAST_LINEAR_ERROR_GENERAL(400, 8),
    VAST_LINEAR_ERROR_MEDIA_FETCH_TIMEOUT(402, 9),
    VAST_LINEAR_ERROR_MEDIA_NO_VALID_FORMAT(403, 10),
    /**
     * Reports the same VAST code, 400, as the general linear error, but with its own technical
     * code.
     */
    SMART_VAST_ERROR_UNIVERSAL_AD_ID_REJECTED(400, 11),
    SMART_VAST_ERROR_ADCALL_FETCH(900, 12),
    SMART_VAST_ERROR_ADCALL_FETCH_TIMEOUT(900, 13),
    SMART_VAST_ERROR_TOTAL_TIMEOUT(900, 14),
    SMART_VAST_ERROR_NO_AD(303, 15);

    private final int vastErrorCode;
    private final int technicalErrorCode;

    VastErrorCode(int vastErrorCode, int technicalErrorCode) {
        this.vastErrorCode = vastErrorCode;
        this.technicalErrorCode = technicalErrorCode;
    }

    /**
     * The value given to error URLs; VastManager passes it to fireErrorUrls.
     */
    public int getVastErrorCode() {
        return vastErrorCode;
    }

    public int getTechnicalErrorCode() {
        return technicalErrorCode;
    }
}
