/*
 * Extension checks that report whether Google Play services or Huawei Mobile Services are usable
 * on the device. Each is true only when its availability check returns SUCCESS.
 */
package com.raltalor.android.competitions.di

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

fun Context.isGoogleApiAvailable(): Boolean {
    val api = GoogleApiAvailability.getInstance()
    return api.isGooglePlayServicesAvailable(applicationContext) ==
            ConnectionResult.SUCCESS
}

fun Context.isHuaweiApiAvailable(): Boolean {
    return try {
        HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(applicationContext) ==
            ConnectionResult.SUCCESS
    } catch (e: Exception) {
        false
    }
}
