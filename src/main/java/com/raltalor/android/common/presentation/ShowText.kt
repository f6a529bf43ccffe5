/*
 * ProfileEvent carrying a single text string and nothing else.
 */
package com.raltalor.android.common.presentation

class ShowText(
        val text: String) : ProfileEvent()
