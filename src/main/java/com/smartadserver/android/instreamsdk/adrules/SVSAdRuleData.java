package com.smartadserver.android.instreamsdk.adrules;

import android.os.Parcel;
import android.os.Parcelable;

import com.smartadserver.android.coresdk.util.TimeUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

import ad.adbreak.AdBreakType;

/**
 * <p>
 * Defines for preroll, midroll and postroll, which parameters to use for positioning ad breaks in content that matches
 * a {@link SVSAdRule} object. It can also be used in standalone mode, to define instance parameter number for each ad break type
 * in cases where timings are defined on the ad server side.
 * </p>
 *
 * <p>
 * Valid parameters are:
 * <ul>
 *     <li><b>preroll</b>: <code>offset</code> and <code>instance</code></li>
 *     <li><b>postroll</b>: <code>offset</code> and <code>instance</code></li>
 *     <li><b>midrolls by interval combination</b>: <code>offset</code>, <code>instance</code>, <code>interval</code> values</li>
 *     <li><b>midrolls by percent</b>: <code>offset</code>, <code>instance</code> and <code>percents</code> values</li>
 *     <li><b>midrolls by timecodes</b>: <code>offset</code>, <code>instance</code> and <code>timeCodes</code> values</li>
 * </ul>
 * </p>
 *
 * <p>
 * This class supports following usage examples, used as part of a SVSAdRule (see {@link SVSAdRule}):
 * <ul>
 *     <li><b>Preroll</b>:
 *     <pre>SVSAdRuleData preroll = SVSAdRuleData.createPreroll(1, 1000);</pre>
 *     </li>
 *     <li><b>Postroll</b>:
 *     <pre>SVSAdRuleData postroll = SVSAdRuleData.createPostroll(1, 1000);</pre>
 *     </li>
 * </ul>
 * </p>
 *
 */
public class SVSAdRuleData implements Parcelable, Serializable{

    /**
     * Defines the ad break type for this instance of {@link SVSAdRuleData}
     */
    private AdBreakType type;

    /**
     * The time to wait after video playback starts before playing the ad break defined by this instance of {@link SVSAdRuleData}
     */
    private long offset = -1;

    /**
     * The number of timecode groups to use for the ad break this instance of {@link SVSAdRuleData} defines.
     * Values to use will be for keys 0 to instance-1 in the <code>timingKeysToReplacementValue</code> property.
     */
    private int instance =0;

    /**
     * The interval between 2 midrolls. Not used for pre- and postrolls.
     */
    private long interval = -1;

    /**
     * The maximum duration for an ad pod. Not used for pre- and postrolls.
     */
    private long maxAdPodDuration = -1;

    /**
     * An array of time codes. Not used for pre- and postrolls.
     */
    private String[] timeCodes;

    /**
     * An array of percents. Not used for pre- and postrolls.
     */
    private double[] percents;

    /**
     * Defines a ad rule data object of type postroll, with the offset parameter and the number of values to use in the <code>timingKeysToReplacementValue</code> property.
     * <br>Throws an {@link IllegalArgumentException} if instance <0 or offset <0
     * @param instance The number of timecode groups to use for the ad break this instance of {@link SVSAdRuleData}
     * defines. Values to use will be for keys 0 to instance-1 in the <code>timingKeysToReplacementValue</code>
     * property. Must be >= 0
     * @param offset The time to wait after video playback starts before playing the ad break defined by this instance of {@link SVSAdRuleData}.
     * Must be >= 0
     * @return A {@link SVSAdRuleData} object with postroll parameters
     * @throws {@link IllegalArgumentException} if instance <0 or offset <0
     */
    public static SVSAdRuleData createPostroll(int instance, long offset) throws IllegalArgumentException{
        // Postrolls carry no percents, time codes, interval or pod limit. validate only checks
        // instance and offset for non-midroll types.
        return new SVSAdRuleData(AdBreakType.POSTROLL, instance, offset, null, null, -1, -1);
    }

    /**
     * Defines a ad rule data object of type preroll, with the offset parameter and the number of values to use in the <code>timingKeysToReplacementValue</code> property.
     * <br>Throws an {@link IllegalArgumentException} if instance <0 or offset <0
     * @param instance The number of timecode groups to use for the ad break this instance of {@link SVSAdRuleData}
     * defines. Values to use will be for keys 0 to instance-1 in the <code>timingKeysToReplacementValue</code>
     * property.
     * @param offset The time to wait after video playback starts before playing the ad break defined by this instance of {@link SVSAdRuleData}
     * @return A {@link SVSAdRuleData} object with preroll parameters
     * @throws {@link IllegalArgumentException} if instance <0 or offset <0
     */
    public static SVSAdRuleData createPreroll(int instance, long offset) throws IllegalArgumentException{
        // Same defaults as createPostroll; only the type differs.
        return new SVSAdRuleData(AdBreakType.PREROLL, instance, offset, null, null, -1, -1);
    }

    /**
     * Factorized constructor. Considered private as the only valid invocations are managed explicitly trough the create* and other constructors.
     *
     * @param type The ad break type
     * @param instance The number of timecode groups to use for the ad break this instance of {@link SVSAdRuleData}
     * defines. Values to use will be for keys 0 to instance-1 in the <code>timingKeysToReplacementValue</code>
     * @param offset The time to wait after video playback starts before playing the ad break defined by this instance of {@link SVSAdRuleData}
     * @param percents An array of percents. Ignored for pre- and postrolls.
     * @param timeCodes An array of time codes. Ignored for pre- and postrolls.
     * @param maxAdPodDuration The maximum duration for an ad pod. Set to -1 for no limit.
     * @param interval The interval between 2 midrolls. Set to -1 if no interval is defined
     * @throws IllegalArgumentException If invalid arguments for a factorized SVSAdRuleData are defined
     */
    private SVSAdRuleData(AdBreakType type, int instance, long offset, double[] percents, String[] timeCodes, long maxAdPodDuration, long interval) throws IllegalArgumentException{
        // Arguments are validated before any field is set.
        validate(type, instance, offset, percents, timeCodes, maxAdPodDuration, interval);
        this.type = type;
        this.offset = offset;
        this.instance = instance;
        this.timeCodes = timeCodes;
        this.maxAdPodDuration = maxAdPodDuration;
        this.interval = interval;
        this.percents = percents;
    }

    /**
     * Validation method for a factorized SVSAdRuleData.
     * <br>Throws an {@link IllegalArgumentException} if one of the formal parameter values is incorrect when specified.
     * See type doc of each param in the {@link SVSAdRuleData#SVSAdRuleData} javadoc.
     * @param type The ad break type
     * @param instance The number of timecode groups to use for the ad break this instance of {@link SVSAdRuleData}
     * defines. Values to use will be for keys 0 to instance-1 in the <code>timingKeysToReplacementValue</code>
     * property.
     * @param offset The time to wait after video playback starts before playing the ad break defined by this instance of {@link SVSAdRuleData}
     * @param percents An array of percents. Ignored for pre- and postrolls
     * @param timeCodes An array of time codes. Ignored for pre- and postrolls
     * @param maxAdPodDuration The maximum duration for an ad pod. Set to -1 for no limit
     * @param interval The interval between 2 midrolls. Set to -1 if no interval is defined
     * @throws {@link IllegalArgumentException} If invalid arguments for a factorized SVSAdRuleData are defined
     */
    private static void validate(AdBreakType type, int instance, long offset, double[] percents, String[] timeCodes, long maxAdPodDuration, long interval) throws IllegalArgumentException{
        // Applies to every type: instance and offset must both be >= 0.
        if(instance <0)
            throw new IllegalArgumentException("A SVSAdRuleData object 'instance' property must be >= 0");
        if(offset <0)
            throw new IllegalArgumentException("A SVSAdRuleData object 'maxAdPodDuration' property must be >= 0");
        // The remaining checks apply to midrolls only. Other types accept any percents and time
        // codes.
        if(type==AdBreakType.MIDROLL){
            if(percents!=null){
                for(double value : percents){
                    // Bounds are inclusive, so both 0 and 100 are accepted.
                    if(value<0 || value>100)
                        throw new IllegalArgumentException("The SVSAdRuleData percent array property must contain values between 0 and 100");
                }
            }
            if(timeCodes!=null){
                for(int i=0;i<timeCodes.length;i++){
                    // A result of -1 from TimeUtils.parseOffsetMillis rejects the time code. The
                    // whole array is refused on the first such entry.
                    if(TimeUtils.parseOffsetMillis(timeCodes[i], 100000)==-1){
                        throw new IllegalArgumentException("Invalid time codes : "+timeCodes[i]);
                    }
                }
            }

            // Without percents or time codes, a midroll must have maxAdPodDuration >= 0 and
            // interval > 0. Otherwise getAdTimes could not produce any offsets.
            if(percents==null && timeCodes==null){
                if(maxAdPodDuration <0)
                    throw new IllegalArgumentException("The SVSAdRuleData offset property must be a positive integer");
                if(interval <=0)
                    throw new IllegalArgumentException("The SVSAdRuleData interval property must be a strictly positive integer");
            }
        }
    }

    /**
     * Returns true if both SVSAdRuleData objects are equals, i.e have same type, offset, instance, percents, timecodes, interval and maxAdPodDuration parameters.
     *
     * @param other A SVSAdRuleData object to compare.
     * @return Return true if both SVSAdRuleData objects are equals.
     */
    @Override
    public boolean equals(Object other) {
        if(!(other instanceof SVSAdRuleData)){
            return false;
        }
        SVSAdRuleData otherRuleData = (SVSAdRuleData)other;
        // Arrays are compared by content and may both be null. Type is compared by identity.
        return otherRuleData.getType() ==getType()
                && otherRuleData.getOffset() ==getOffset()
                && otherRuleData.getInstance() ==getInstance()
                && Arrays.equals(otherRuleData.getPercents(), getPercents())
                && Arrays.equals(otherRuleData.getTimeCodes(), getTimeCodes())
                && otherRuleData.getInterval() ==getInterval()
                && otherRuleData.getMaxAdPodDuration() ==getMaxAdPodDuration();
    }

    /**
     * Gives a list of ad break start times (offsets) for the ad breaks whose definition is provided in the current instance.
     *
     * <ul>
     * <li>Live content (<code>contentDuration = -1</code>) and prerolls: a single offset 0.</li>
     * <li>Postrolls: a single offset equal to <code>contentDuration</code>.</li>
     * <li>Midrolls and overlays: the offsets computed from percents first, then timecodes (offsets not before
     * <code>contentDuration</code> are skipped), then from interval and maxAdPodDuration when interval is > 0.</li>
     * </ul>
     *
     * @param contentDuration -1 for Live content, a positive value for VOD with full content duration
     * @return A list of ad break start times (offsets), or null if none can be computed.
     */
    public long[] getAdTimes(long contentDuration){

        // Stays null when the type matches no branch, or for a midroll or overlay with no
        // percents, no time codes and interval <= 0.
        long[] adOffsets = null;

        // Live content always yields a single offset 0, whatever the type.
        if(contentDuration==-1){
            // live content
            adOffsets = new long[]{0};
        }
        else {
            // VOD content
            if(type ==AdBreakType.PREROLL) {
                // preroll
                adOffsets = new long[]{0};
            }
            else if(type ==AdBreakType.POSTROLL) {
                // postroll
                adOffsets = new long[]{contentDuration};
            }
            else if(type ==AdBreakType.MIDROLL || type ==AdBreakType.OVERLAY) {
                // midroll/overlay


                // SIMPLE MANAGEMENT  START
                if(percents!=null || timeCodes!=null){
                    // When percents are set, time codes are ignored. The set sorts offsets and
                    // merges equal ones; with percents {50, 50} on 1000, only 500 is kept.
                    TreeSet<Integer> allOffsets = new TreeSet<Integer>(); // no duplicates, sorted

                    // add midroll offsets detected

                    if(percents!=null){
                        for(int i=0; i<percents.length; i++){
                            // The result is truncated to int. For example 1001 * 50 / 100 = 500.5
                            // gives 500.
                            allOffsets.add((int)(contentDuration*percents[i]/100));
                        }
                    }
                    else if(timeCodes!=null){
                        for(int i=0; i<timeCodes.length; i++){
                            int offset = TimeUtils.parseOffsetMillis(timeCodes[i], contentDuration);
                            // Time code offsets at or after contentDuration are skipped; only
                            // offsets strictly before the end are kept.
                            if(offset<contentDuration){ // midroll should not appear after postroll => 100%
                                allOffsets.add(offset);
                            }
                        }
                    }

                    // transform all offsets as array

                    adOffsets = new long[allOffsets.size()];
                    Iterator<Integer> iterator = allOffsets.iterator();
                    for(int i=0; i<adOffsets.length; i++){
                        adOffsets[i] = iterator.next().intValue();
                    }

                    // Returns early, so interval and maxAdPodDuration are ignored whenever
                    // percents or time codes exist.
                    return adOffsets;
                }
                // SIMPLE MANAGEMENT  END



                long nextOffset;

                // The first midroll starts at maxAdPodDuration when it is positive, otherwise at
                // interval.
                if (maxAdPodDuration >0){
                    nextOffset = maxAdPodDuration;
                }
                else{
                    nextOffset = interval; // first mid-roll offset
                }

                // When interval <= 0, the offsets stay null.
                if(interval>0){
                    // count midrolls
                    long remainingDuration = Math.max(contentDuration-nextOffset, 0);
                    // Example: contentDuration 600000, interval 120000, no pod limit. nextOffset
                    // is 120000, remaining is 480000, and maxCount = 1 + 4 = 5.
                    int maxCount = (int)((nextOffset<contentDuration?1:0) // first midroll
                            + remainingDuration/interval); // number of midrolls at regular offset

                    // This drops the offset that would fall exactly on contentDuration. In the
                    // example above, 5 becomes 4, giving 120000, 240000,
                    // 360000 and 480000.
                    if((remainingDuration%interval==0) && maxCount>0 )
                        maxCount--;

                    // populate offsets
                    adOffsets = new long[maxCount];
                    for(int i=0; i<adOffsets.length; i++){
                        adOffsets[i] = nextOffset + i*interval;
                    }
                }
            }
        }

        return adOffsets;
    }

    //region getters
    public int getInstance() {
        return instance;
    }

    public long getInterval() {
        return interval;
    }

    public long getOffset() {
        return offset;
    }

    public long getMaxAdPodDuration() {
        return maxAdPodDuration;
    }

    public double[] getPercents() {
        return percents;
    }

    public String[] getTimeCodes() {
        return timeCodes;
    }

    public AdBreakType getType() {
        return type;
    }

    /**
     * Package-private. instance is the only field changed after construction, and every rule
     * sharing this object sees the change.
     */
    void setInstance(int instance) {
        this.instance = instance;
    }
    //endregion

    //region Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match SVSAdRuleData(Parcel). type is read back with
        // AdBreakType.valueOf, so the written string must be one valueOf accepts.
        dest.writeString(type.toString());
        dest.writeLong(offset);
        dest.writeInt(instance);
        dest.writeDoubleArray(percents);
        dest.writeStringArray(timeCodes);
        dest.writeLong(interval);
        dest.writeLong(maxAdPodDuration);
    }

    public static final Parcelable.Creator<SVSAdRuleData> CREATOR = new Parcelable.Creator<SVSAdRuleData>() {
        @Override
        public SVSAdRuleData createFromParcel(Parcel in) {
            return new SVSAdRuleData(in);
        }

        @Override
        public SVSAdRuleData[] newArray(int size) {
            return new SVSAdRuleData[size];
        }
    };

    /**
     * The fields are restored as written; validate is not run on this path.
     */
    private SVSAdRuleData(Parcel in) {
        type = AdBreakType.valueOf(in.readString());
        offset = in.readLong();
        instance = in.readInt();
        percents = in.createDoubleArray();
        timeCodes = in.createStringArray();
        interval = in.readLong();
        maxAdPodDuration = in.readLong();
    }
    //endregion

    //region Hash code implementation
    @Override
    public int hashCode() {
        // deepHashCode hashes percents and timeCodes by content, which matches the Arrays.equals
        // checks in equals.
        return Arrays.deepHashCode(
                new Object[]{type,
                        offset,
                        instance,
                        percents,
                        timeCodes,
                        interval,
                        maxAdPodDuration});
    }
    //endregion
}
