package app.model;

/**
 * The mediated network that served an ad: the ad type it answered and its status code.
 */
public class MediationInfo {
    private final AdType adType;
    private final int statusCode;

    public MediationInfo(AdType adType, int statusCode) {
        this.adType = adType;
        this.statusCode = statusCode;
    }

    public AdType getAdType() {
        return adType;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
