package com.raltalor.android.common.view.customviews

import android.text.style.ClickableSpan

/**
 * A tappable stretch of text; each screen that sets one supplies onClick.
 */
abstract class LinkSpan : ClickableSpan()
