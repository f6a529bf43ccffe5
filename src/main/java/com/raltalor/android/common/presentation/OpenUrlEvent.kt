/*
 * Profile event whose only payload is a URL string.
 */
package com.raltalor.android.common.presentation

class OpenUrlEvent(val url: String) : ProfileEvent()
