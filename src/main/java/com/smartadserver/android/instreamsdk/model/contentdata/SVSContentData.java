/*
 * Holds descriptive data about the content being played and turns it into request parameters.
 * Instances come from the public constructor, the nested Builder, or an Android Parcel; fillParams
 * then writes each field under a short key into a caller's map. Integer fields use the shared
 * unsetValue sentinel to mean absent, and equals, hashCode and the Parcel write and read all cover
 * the same fifteen fields.
 */
package com.smartadserver.android.instreamsdk.model.contentdata;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class SVSContentData implements Parcelable, Serializable {

    /**
     * Sentinel for an integer field with no value; instance and builder int fields start at it,
     * and fillParams skips any field still equal to it. A caller who passes -2 on purpose gets the
     * same omission.
     */
    private static int unsetValue = -2;

    private String contentId;
    private String contentName;
    private String contentTitle;
    private String category;
    private int duration = unsetValue;
    private int startTime = unsetValue;
    private int endTime = unsetValue;
    private String rating;
    private String producerId;
    private String producer;
    private String distributorId;
    private String distributorName;
    private String[] keywords;

    private String contextId;
    private String mediaSessionId;

    /**
     * Fills parameters.
     *
     * @param params parameters map.
     */
    public void fillParams(HashMap<String, String> params) {
        // Each string field is put unconditionally through String.valueOf, so its key is present
        // even when the field is null; only the three int fields and keywords can be left out.
        params.put("ctid", String.valueOf(this.contentId));
        params.put("ctn", String.valueOf(this.contentName));
        params.put("ctt", String.valueOf(this.contentTitle));
        params.put("ctc", String.valueOf(this.category));
        // Example: duration 30 adds ctd=30, while duration -2 (unsetValue) adds no ctd key;
        // startTime and endTime follow the same rule.
        if (this.duration != unsetValue) params.put("ctd", String.valueOf(this.duration));
        if (this.startTime != unsetValue) params.put("cts", String.valueOf(this.startTime));
        if (this.endTime != unsetValue) params.put("cte", String.valueOf(this.endTime));
        params.put("ctr", String.valueOf(this.rating));
        params.put("ctpid", String.valueOf(this.producerId));
        params.put("ctp", String.valueOf(this.producer));
        params.put("ctdid", String.valueOf(this.distributorId));
        params.put("ctdn", String.valueOf(this.distributorName));

        // Keywords are comma-joined, so an array of news and sport becomes news,sport; a null or
        // zero-length array adds no ctk key.
        if (this.keywords != null && this.keywords.length > 0) params.put("ctk", TextUtils.join(",", this.keywords));

        params.put("ctxid", String.valueOf(this.contextId));
        params.put("ctmsid", String.valueOf(this.mediaSessionId));
    }

    // ------------------------------------
    //  region [Object]
    // ------------------------------------

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false; there is no identity
        // shortcut, so comparing an instance with itself runs the full field comparison.
        boolean p = (obj instanceof SVSContentData);
        if (p) {
            SVSContentData other = (SVSContentData) obj;
            // Objects.equals treats two nulls as equal, and Arrays.equals compares keywords
            // element by element rather than by array identity.
            p = (
                    Objects.equals(contentId, other.contentId) &&
                            Objects.equals(contentName, other.contentName) &&
                            Objects.equals(contentTitle, other.contentTitle) &&
                            Objects.equals(category, other.category) &&
                            duration == other.duration &&
                            startTime == other.startTime &&
                            endTime == other.endTime &&
                            Objects.equals(rating, other.rating) &&
                            Objects.equals(producerId, other.producerId) &&
                            Objects.equals(producer, other.producer) &&
                            Objects.equals(distributorId, other.distributorId) &&
                            Objects.equals(distributorName, other.distributorName) &&
                            Arrays.equals(keywords, other.keywords) &&
                            Objects.equals(contextId, other.contextId) &&
                            Objects.equals(mediaSessionId, other.mediaSessionId)
            );
        }
        return p;
    }

    @Override
    public int hashCode() {
        // The keyword array is hashed by content, matching the Arrays.equals test in equals, so
        // instances with equal keyword contents hash alike; a null array hashes to 0.
        int keywordsHash = Arrays.hashCode(keywords);

        int result = Arrays.hashCode(
                new Object[]{
                        contentId,
                        contentName,
                        contentTitle,
                        category,
                        duration,
                        startTime,
                        endTime,
                        rating,
                        producerId,
                        producer,
                        distributorId,
                        distributorName,
                        keywordsHash,
                        contextId,
                        mediaSessionId
                }
        );

        return result;
    }

    // endregion

    // ------------------------------------
    //  region [Parcelable]
    // ------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the private Parcel constructor reads them; adding, removing
     * or reordering a field here without the same change there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(contentId);
        out.writeString(contentName);
        out.writeString(contentTitle);
        out.writeString(category);
        out.writeInt(duration);
        out.writeInt(startTime);
        out.writeInt(endTime);
        out.writeString(rating);
        out.writeString(producerId);
        out.writeString(producer);
        out.writeString(distributorId);
        out.writeString(distributorName);
        // writeStringArray records null distinctly from an empty array, and createStringArray in
        // the Parcel constructor reads it back the same way.
        out.writeStringArray(keywords);
        out.writeString(contextId);
        out.writeString(mediaSessionId);
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel;
     * createFromParcel delegates to the private constructor.
     */
    public static final Parcelable.Creator<SVSContentData> CREATOR = new Parcelable.Creator<SVSContentData>() {
        public SVSContentData createFromParcel(Parcel in) {
            return new SVSContentData(in);
        }

        public SVSContentData[] newArray(int size) {
            return new SVSContentData[size];
        }
    };

    /**
     * Stores every argument as given, keywords included by reference, so later changes to the
     * caller's array are seen by fillParams, equals and hashCode.
     */
    public SVSContentData(String contentId, String contentName, String contentTitle, String category, int duration, int startTime, int endTime, String rating, String producerId, String producer, String distributorId, String distributorName, String[] keywords, String contextId, String mediaSessionId) {
        this.contentId = contentId;
        this.contentName = contentName;
        this.contentTitle = contentTitle;
        this.category = category;
        this.duration = duration;
        this.startTime = startTime;
        this.endTime = endTime;
        this.rating = rating;
        this.producerId = producerId;
        this.producer = producer;
        this.distributorId = distributorId;
        this.distributorName = distributorName;
        this.keywords = keywords;
        this.contextId = contextId;
        this.mediaSessionId = mediaSessionId;
    }

    private SVSContentData(Parcel in) {
        this.contentId = in.readString();
        this.contentName = in.readString();
        this.contentTitle = in.readString();
        this.category = in.readString();
        this.duration = in.readInt();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.rating = in.readString();
        this.producerId = in.readString();
        this.producer = in.readString();
        this.distributorId = in.readString();
        this.distributorName = in.readString();
        this.keywords = in.createStringArray();
        this.contextId = in.readString();
        this.mediaSessionId = in.readString();
    }

    // endregion

    /**
     * Builder class for the content data.
     */
    public static class Builder {

        private String contentId;
        private String contentName;
        private String contentTitle;
        private String category;
        /**
         * The builder's int fields start at unsetValue like the outer class, so any left unchanged
         * reach build and are omitted by fillParams.
         */
        private int duration = unsetValue;
        private int startTime = unsetValue;
        private int endTime = unsetValue;
        private String rating;
        private String producerId;
        private String producer;
        private String distributorId;
        private String distributorName;
        private String[] keywords;

        private String contextId;
        private String mediaSessionId;

        /**
         * Builds a SVSContentData instance.
         *
         * @return a SVSContentData instance.
         */
        public SVSContentData build() {
            // Passes the current values positionally in the constructor's parameter order;
            // keywords is handed over as the same array reference.
            return new SVSContentData(contentId, contentName, contentTitle, category, duration, startTime, endTime, rating, producerId, producer, distributorId, distributorName, keywords, contextId, mediaSessionId);
        }

    }
}
