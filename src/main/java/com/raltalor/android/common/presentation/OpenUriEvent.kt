/*
 * Profile event carrying the Android Uri to open.
 */
package com.raltalor.android.common.presentation

import android.net.Uri

class OpenUriEvent(val uri: Uri) : ProfileEvent()
