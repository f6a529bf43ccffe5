/*
 * Country name and code; a plain class, so equality is identity.
 */
package com.raltalor.android.common.remote.model

class CountryRemote(val name: String, val code: String)
