/*
 * Carries a country string that may be null.
 */
package com.raltalor.android.common.remote.model

class IpLocationRemote (
    val country: String?,
)
