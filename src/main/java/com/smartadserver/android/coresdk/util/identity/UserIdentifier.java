/*
 * Builds a user identity once, at construction, and exposes stored consent strings. The
 * constructor uses a custom id if one is given. Otherwise it takes the advertising id from
 * SdkUtils, falling back to the Android id, and can replace the chosen id with its SHA-1 hex
 * digest. The id, its type and the limit-ad-tracking flag do not change after construction. The
 * TCF and US privacy getters read default shared preferences on each call through a weakly held
 * context.
 */
package com.smartadserver.android.coresdk.util.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.coresdk.util.consent.TcfConsent;
import com.smartadserver.android.coresdk.util.privacy.UsPrivacyString;

import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;

/**
 * Class used as the identity facade of a user
 *
 */
public class UserIdentifier {

    public enum IdType {
        UNKNOWN,
        ADVERTISING_ID,
        ANDROID_ID,
        CUSTOM_ID
    }

    /**
     * Held weakly so this object does not keep the context alive; once the context is collected,
     * both consent getters return null.
     */
    private WeakReference<Context> contextRef;
    private String id;

    private boolean hashed;

    private IdType idType;
    /**
     * Set only when the advertising id is chosen, so it stays false for Android, unknown and
     * custom ids.
     */
    private boolean limitAdTracking;

    public UserIdentifier(Context context, boolean hashedIfNeeded, String customIdentifier) {

        contextRef = new WeakReference<>(context);

        // A custom identifier is stored exactly as given and never hashed, which leaves both
        // hashed and limitAdTracking false.
        if (null == customIdentifier) {
            hashed = hashedIfNeeded;

            // use IFA if available
            String advertisingId = SdkUtils.getAdvertisingId(context);

            // get the non-resettable android id (can be null)
            String androidId = SdkUtils.getAndroidId(context, false);

            // choose and store id type
            String rawId;
            // An empty advertising id counts as absent, so the choice falls through to the Android
            // id.
            if (null != advertisingId && advertisingId.length() > 0) {
                idType = UserIdentifier.IdType.ADVERTISING_ID;
                rawId = advertisingId;
                limitAdTracking = SdkUtils.isLimitAdTrackingEnabled(context);
            } else if (null != androidId) {
                idType = UserIdentifier.IdType.ANDROID_ID;
                rawId = androidId;
            } else {
                idType = UserIdentifier.IdType.UNKNOWN;
                rawId = "";
            }

            // potentially hash id
            if (hashedIfNeeded) {
                try {
                    // SdkUtils.hash returns the SHA-1 digest as 40 lowercase hex characters,
                    // zero-padded to two digits per byte.
                    this.id = SdkUtils.hash(rawId);
                } catch (NoSuchAlgorithmException e) {
                    // If SHA-1 is unavailable, the id is dropped and reported as UNKNOWN rather
                    // than kept unhashed.
                    idType = UserIdentifier.IdType.UNKNOWN;
                    this.id = "";
                }
            } else {
                this.id = rawId;
            }

        } else {
            this.id = customIdentifier;
            this.idType = UserIdentifier.IdType.CUSTOM_ID;
        }
    }

    public String getId() {
        return id;
    }

    public IdType getIdType() {
        return idType;
    }

    public boolean isLimitAdTracking() {
        return limitAdTracking;
    }

    /**
     * Get TCF consent
     *
     * @return TcfConsent, or null if not available
     */
    public TcfConsent getTcfConsent() {
        Context context = contextRef.get();

        if (context != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String consentString = sharedPreferences.getString("", null);
            // The IABConsent_ConsentString key is read only when the first lookup finds no value.
            if (consentString == null) {
                consentString = sharedPreferences.getString("IABConsent_ConsentString", null);
            }

            if (consentString != null) {
                return new TcfConsent(consentString);
            }
        }

        return null;

    }

    /**
     * Get CCPA string
     *
     * @return UsPrivacyString instance, or null if not available
     */
    public UsPrivacyString getCcpaConsent() {
        UsPrivacyString usPrivacyString = null;

        Context context = contextRef.get();
        if (context != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String privacyString = sharedPreferences.getString("IABUSPrivacy_String", null);
            // The stored string is wrapped without any check, so callers should consult isValid on
            // the result.
            if (privacyString != null) {
                usPrivacyString = new UsPrivacyString(privacyString);
            }
        }

        return usPrivacyString;
    }
}
