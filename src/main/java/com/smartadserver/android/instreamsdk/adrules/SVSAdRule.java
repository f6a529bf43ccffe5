package com.smartadserver.android.instreamsdk.adrules;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ad.adbreak.AdBreakType;

/**
 * This class defines an Ad Rule, i.e a set of rules for positioning ad breaks based on content duration.
 *
 * <p>
 * An Ad Rule is valid between a <code>minDuration</code> and a <code>maxDuration</code> value,
 * and using the <code>minimumTimeBetweenAdBreaks</code> to define the interval between 2 ad breaks (except preroll and postroll ones).
 * </p>
 *
 * <p>
 * An Ad Rule handles a set of {@link SVSAdRuleData} objects, respectively defining preroll, midroll and postroll
 * ad breaks, some including the timecodes, instance ids, or percent progress of each ad break.
 * </p>
 *
 * @see SVSAdRuleData
 */
public class SVSAdRule implements Comparable<SVSAdRule>, Parcelable, Serializable {

    /**
     * The minimum duration for a video content to match this rule
     */
    private long minDuration;

    /**
     * The maximum duration for a video content to match this rule
     */
    private long maxDuration;

    /** The ad rule datas for this rule, i.e a set of parameters for each ad break type (preroll, midroll & postroll)
     */
    private SVSAdRuleData[] adRuleDatas;

    /**
     * The minimum interval between 2 ad breaks (midroll only).
     */
    private long minimumTimeBetweenAdBreaks;

    /**
     * Constructor.
     * <br>Throws an {@link IllegalArgumentException} if
     * <ul>
     * <li>minDuration < -1,</li>
     * <li>maxDuration<-1,</li>
     * <li>minimumTimeBetweenAdBreaks <0,</li>
     * <li> maxDuration <= minDuration when maxDuration >-1,</li>
     * <li> minDuration is -1 and maxDuration is not -1 (the rule must target live stream only),</li>
     * <li>adRuleDatas is null</li>
     * <li>adRuleDatas is empty</li>
     * <li> maxDuration <= minimumTimeBetweenAdBreaks when maxDuration >-1,</li>
     * <li>adRuleDatas contain at least 2 SVSAdRuleData objects with the same ad break type</li>
     * <li>adRuleDatas contain at a midroll SVSAdRuleData with a interval value that is <= minimumTimeBetweenAdBreaks</li>
     * </ul>
     *
     * @param minDuration The minimum duration for a video content to match this rule. Set to -1 when targeting live stream only.
     * @param maxDuration The maximum duration for a video content to match this rule. Set to -1 for infinity
     * @param adRuleDatas The ad rule datas for this rule, i.e a set of parameters for each ad break type (preroll, midroll & postroll).
     *                    There must be at least one (with a valid type) and at most one per type. Cannot be null or empty.
     */
    public SVSAdRule(long minDuration, long maxDuration, SVSAdRuleData[] adRuleDatas) throws IllegalArgumentException{
        // minimumTimeBetweenAdBreaks defaults to 0, so any midroll interval greater than 0 passes
        // the interval check in validate.
        this(minDuration, maxDuration, adRuleDatas, 0);
    }

    /**
     * Constructor.
     * <br>Throws an {@link IllegalArgumentException} if
     * <ul>
     * <li>minDuration < -1,</li>
     * <li>maxDuration<-1,</li>
     * <li>minimumTimeBetweenAdBreaks <0,</li>
     * <li> maxDuration <= minDuration when maxDuration >-1,</li>
     * <li> minDuration is -1 and maxDuration is not -1 (the rule must target live stream only),</li>
     * <li>adRuleDatas is null</li>
     * <li>adRuleDatas is empty</li>
     * <li> maxDuration <= minimumTimeBetweenAdBreaks when maxDuration >-1,</li>
     * <li>adRuleDatas contain at least 2 SVSAdRuleData objects with the same ad break type</li>
     * <li>adRuleDatas contain at a midroll SVSAdRuleData with a interval value that is <= minimumTimeBetweenAdBreaks</li>
     * </ul>
     *
     * @param minDuration The minimum duration for a video content to match this rule. Set to -1 when targeting live stream only.
     * @param maxDuration The maximum duration for a video content to match this rule. Set to -1 for infinity
     * @param adRuleDatas The ad rule datas for this rule, i.e a set of parameters for each ad break type (preroll, midroll & postroll).
     *                    There must be at least one (with a valid type) and at most one per type. Cannot be null or empty.
     * @param minimumTimeBetweenAdBreaks The minimum interval between 2 ad breaks (midroll only).
     */
    public SVSAdRule(long minDuration, long maxDuration, SVSAdRuleData[] adRuleDatas, long minimumTimeBetweenAdBreaks) throws IllegalArgumentException{
        // Validation runs before any field is assigned, so a rejected argument never yields a
        // partly initialised rule.
        validate(minDuration, maxDuration, adRuleDatas, minimumTimeBetweenAdBreaks);
        this.minDuration = minDuration;
        // An open-ended maxDuration (-1) is stored as Long.MAX_VALUE. Plain "duration <
        // maxDuration" tests then hold, and compareTo sorts open-ended rules after bounded ones
        // with the same minDuration. getMaxDuration maps it back to -1.
        this.maxDuration = maxDuration==-1?Long.MAX_VALUE:maxDuration;
        this.adRuleDatas = adRuleDatas;
        this.minimumTimeBetweenAdBreaks = minimumTimeBetweenAdBreaks;
    }

    /**
     * Rules checked here: minDuration -1 is allowed only with maxDuration -1 (a live rule). A
     * bounded maxDuration must be strictly greater than both minDuration and
     * minimumTimeBetweenAdBreaks. For example (0, 60000) passes, while (60000, 60000) and (-1,
     * 60000) throw.
     */
    private static void validate(long minDuration, long maxDuration, SVSAdRuleData[] adRuleDatas, long minimumTimeBetweenAdBreaks) throws IllegalArgumentException{

        if(minDuration<-1){
            throw new IllegalArgumentException("minDuration parameter must be >= -1 for a SVSAdRule ");
        }

        if(maxDuration<-1){
            throw new IllegalArgumentException("maxDuration parameter must be >= -1 for a SVSAdRule (-1 for infinite)");
        }

        if(minDuration==-1 && maxDuration>=0){
            throw new IllegalArgumentException("minDuration parameter can be -1 only if maxDuration is also -1 (live content) ");
        }

        if(minimumTimeBetweenAdBreaks<0){
            throw new IllegalArgumentException("minimumTimeBetweenAdBreaks parameter must be >=0 for a SVSAdRule");
        }

        if(maxDuration>=0) {
            if (maxDuration <= minDuration) {
                throw new IllegalArgumentException("maxDuration parameter must be > minDuration for a SVSAdRule");
            }

            if (maxDuration <= minimumTimeBetweenAdBreaks) {
                throw new IllegalArgumentException("maxDuration parameter must be > minimumTimeBetweenAdBreaks for a SVSAdRule");
            }
        }

        if(adRuleDatas ==null){
            throw new IllegalArgumentException("adRuleDatas parameter must not be null for a SVSAdRule");
        }

        if(adRuleDatas.length==0){
            throw new IllegalArgumentException("adRuleDatas parameter must not be an empty array for a SVSAdRule");
        }

        // at most one rule data per ad break type
        Set<AdBreakType> instanceIds = new HashSet<AdBreakType>();

        // A null element makes getType() throw NullPointerException here instead of
        // IllegalArgumentException.
        for (int i=0; i< adRuleDatas.length; i++) {
            AdBreakType type = adRuleDatas[i].getType();
            // At most one entry per type, because getRuleDataByType returns only the first match
            // and a second one would never be reached.
            if(!instanceIds.contains(type))
                instanceIds.add(type);
            else
                throw new IllegalArgumentException("adRuleDatas parameter must contain at most one "+type.getName()+" SVSAdRuleData instance");

            if(type==AdBreakType.MIDROLL){
                // a midroll interval, when set (>= 0), must be > minimumTimeBetweenAdBreaks
                long interval = adRuleDatas[i].getInterval();
                // An interval of -1 means unset and skips this check. With
                // minimumTimeBetweenAdBreaks 30000, an interval of 30000 throws and 30001 passes.
                if(interval >=0 && interval <=minimumTimeBetweenAdBreaks){
                    throw new IllegalArgumentException("interval parameter for a midroll SVSAdRuleData must be stricty greater that the minimumTimeBetweenAdBreaks of the parent SVSAdRule");
                }

                // when live, only interval defined is possible => percent and timecodes not supported => null
                if(maxDuration==-1 && minDuration==-1){
                    // A live rule (-1, -1) only accepts interval-based midrolls; percents or time
                    // codes are rejected.
                    if(adRuleDatas[i].getPercents()!=null || adRuleDatas[i].getTimeCodes()!=null){
                        throw new IllegalArgumentException("live content only supports midroll SVSAdRuleData with offset and interval parameters(timecodes and percents are irrelevant)");
                    }
                }
            }
        }
    }

    /**
     * Ad Rules comparison, based on minDuration, then on maxDuration
     * @param other The ad rule to compare to
     * @return The comparison result
     */
    @Override
    public int compareTo(SVSAdRule other) {
        // Live rules (minDuration -1) sort first. The stored maxDuration is used, so open-ended
        // rules (Long.MAX_VALUE) come after bounded ones. resolveOverlaps relies on this order.
        if(other.minDuration != this.minDuration){
            return new Long(this.minDuration).compareTo(other.minDuration);
        }
        else {
            return new Long(this.maxDuration).compareTo(other.maxDuration);
        }
    }

    /**
     * Gets the {@link SVSAdRuleData} object for this rule identified by its ad break type
     * or null if no SVSAdRuleData instance can be found
     * @param type The ad break type identifying the SVSAdRuleData instance to retrieve
     * @return The {@link SVSAdRuleData} object for this rule identified by its ad break type
     * or null if no SVSAdRuleData instance can be found.
     */
    public SVSAdRuleData getRuleDataByType(AdBreakType type){
        // Linear scan that returns the first entry of the given type, or null when the rule has
        // none.
        int nRuleData = adRuleDatas.length;
        for(int i=0; i<nRuleData; i++){
            SVSAdRuleData currentRuleData = adRuleDatas[i];
            if(currentRuleData.getType()== type){
                return currentRuleData;
            }
        }
        return null;
    }

    /**
     * Returns true if this object is equal to an another SVSAdRule object, i.e 'other' SVSAdRule object is not null,
     * minDuration, maxDuration, minimumTimeBetweenAdBreaks and all adRuleDatas parameter are equal
     *
     * @param other A SVSAdRule object to compare.
     * @return Return true if this object is equal to an another SVSAdRule object
     */
    @Override
    public boolean equals(Object other) {

        // instanceof is false for null, so equals(null) returns false.
        if(!(other instanceof SVSAdRule)){
            return false;
        }

        SVSAdRule otherRule = (SVSAdRule)other;
        // Array comparison is element by element and order-sensitive. The same data in another
        // order is not equal.
        return otherRule.getMinDuration() == getMinDuration()
                && otherRule.getMaxDuration() == getMaxDuration()
                && otherRule.getMinimumTimeBetweenAdBreaks() == getMinimumTimeBetweenAdBreaks()
                && Arrays.equals(otherRule.getAdRuleDatas(), getAdRuleDatas());
    }

    //region getters

    /**
     * Gets the ad rule datas for this rule, i.e a set of parameters for each ad break type (preroll, midroll & postroll).
     *
     * @return the ad rule datas for this rule, i.e a set of parameters for each ad break type (preroll, midroll & postroll).
     */
    public SVSAdRuleData[] getAdRuleDatas() {
        // Returns the internal array itself, so changes to its elements (for example setInstance)
        // affect this rule.
        return adRuleDatas;
    }

    /**
     * Gets the maximum duration for a video content to match this rule. Returns -1 of none is set.
     *
     * @return The maximum duration for a video content to match this rule. Returns -1 of none is set.
     */
    public long getMaxDuration() {
        // Converts the internal Long.MAX_VALUE back to the public -1 for an open-ended rule.
        return maxDuration==Long.MAX_VALUE?-1:maxDuration;
    }

    /**
     * Gets the minimum duration for a video content to match this rule. Return -1 if targeting live streams
     *
     * @return The minimum duration for a video content to match this rule. Return -1 if targeting live streams.
     */
    public long getMinDuration() {
        return minDuration;
    }

    /**
     * Gets the minimum interval between 2 ad breaks (midroll only).
     *
     * @return The minimum interval between 2 ad breaks (midroll only).
     */
    public long getMinimumTimeBetweenAdBreaks() {
        return minimumTimeBetweenAdBreaks;
    }

    /**
     * Returns true if this rule data for a given ad break type is active, i.e instance >0, false otherwise.
     * @param type The ad break type
     * @return True if this rule data for a given ad break type is active, i.e instance >0, false otherwise.
     */
    public boolean hasActiveRuleData(AdBreakType type){
        SVSAdRuleData ruleData = getRuleDataByType(type);
        // A missing entry and an entry with instance 0 both count as inactive.
        return ruleData!=null && ruleData.getInstance()>0;
    }
    //endregion

    //region Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in SVSAdRule(Parcel). maxDuration is written
        // in stored form (Long.MAX_VALUE when open-ended), so it is read back with no conversion.
        dest.writeLong(minDuration);
        dest.writeLong(maxDuration);
        dest.writeLong(minimumTimeBetweenAdBreaks);
        dest.writeTypedArray(adRuleDatas, flags);
    }

    public static final Parcelable.Creator<SVSAdRule> CREATOR = new Parcelable.Creator<SVSAdRule>() {
        @Override
        public SVSAdRule createFromParcel(Parcel in) {
            return new SVSAdRule(in);
        }

        @Override
        public SVSAdRule[] newArray(int size) {
            return new SVSAdRule[size];
        }
    };

    /**
     * Restores the fields exactly as written by writeToParcel; validate is not run on this path.
     */
    private SVSAdRule(Parcel in) {
        minDuration = in.readLong();
        maxDuration = in.readLong();
        minimumTimeBetweenAdBreaks = in.readLong();
        adRuleDatas = in.createTypedArray(SVSAdRuleData.CREATOR);
    }
    //endregion

    //region Hash code implementation
    @Override
    public int hashCode() {
        // deepHashCode hashes adRuleDatas by content, which matches the Arrays.equals comparison
        // in equals.
        return Arrays.deepHashCode ( new Object[]{minDuration, maxDuration, adRuleDatas, minimumTimeBetweenAdBreaks} );
    }
    //endregion

}
