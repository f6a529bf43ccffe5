// Stand-in (outside library, issue 3's area) for the class of this name; only the members the ad SDK calls.
// Added by the ad SDK part (issue 5) so that SdkUtils compiles: reports the service as unavailable / returns nothing.
package com.huawei.hms.api;
public class HuaweiApiAvailability { public static HuaweiApiAvailability getInstance(){return new HuaweiApiAvailability();} public int isHuaweiMobileServicesAvailable(android.content.Context c){return 1;} }
