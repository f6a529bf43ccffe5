package app.model;

/**
 * The kind of ad asked for and the kind of ad answered, as the ad call logs report them.
 */
public enum AdType {
    BANNER,
    UNKNOWN
}
