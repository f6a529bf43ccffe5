package ad.adbreak;

/**
 * Enum which represents the different types of ad breaks.
 */
public enum  AdBreakType {
    /** value representation for unknown ad break */
    UNKNOWN(0x80000001, "unknown"),
    /** value representation for pre-roll ad */
    PREROLL(0x00000001, "preroll"),
    /** value representation for mid-roll ad */
    MIDROLL(0x00000002, "midroll"),
    /** value representation for post-roll ad */
    POSTROLL(0x00000003, "postroll"),
    /** value representation for overlay ad */
    OVERLAY(0, "overlay");

    /** value associated to each ad break type */
    private int value;
    /** label associated to each ad break type */
    private String label;

    /**
     * Constructor for the enum types
     * @param value value of the break type
     * @param label String label of the break type
     */
    private AdBreakType(int value, String label) {
        // As an int, 0x80000001 is negative. PREROLL to POSTROLL are 1 to 3 and OVERLAY is 0, so
        // every value is distinct. SmartLogNode logs the value, not the label.
        this.value = value;
        this.label = label;
    }

    public String getName() {
        return this.label;
    }

    public int getValue() {
        return this.value;
    }
}
