// Stand-in (outside library, issue 3's area) for the class of this name; only the members the ad SDK calls.
// Added by the ad SDK part (issue 5) so that SdkUtils compiles: reports the service as unavailable / returns nothing.
package com.google.android.gms.ads.identifier;
public class AdvertisingIdClient { public static class Info { public String getId(){return null;} public boolean isLimitAdTrackingEnabled(){return false;} } public static Info getAdvertisingIdInfo(android.content.Context c) throws Exception {return null;} }
