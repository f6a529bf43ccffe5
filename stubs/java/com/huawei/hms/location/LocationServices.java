// Stand-in (outside library, issue 3's area) for the class of this name; only the members the ad SDK calls.
// Added by the ad SDK part (issue 5) so that SdkUtils compiles: reports the service as unavailable / returns nothing.
package com.huawei.hms.location;
public class LocationServices { public static FusedLocationProviderClient getFusedLocationProviderClient(android.content.Context c){return null;} }
