/*
 * Pairs a device token string with a description, both required.
 */
package com.raltalor.android.common.remote.model

class DeviceRegisterRemote (
    val token: String,
    val description: String
)
