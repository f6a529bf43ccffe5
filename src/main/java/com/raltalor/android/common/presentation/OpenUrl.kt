/*
 * ProfileEvent carrying one url string and no other data.
 */
package com.raltalor.android.common.presentation

class OpenUrl(
        val url: String) : ProfileEvent()
