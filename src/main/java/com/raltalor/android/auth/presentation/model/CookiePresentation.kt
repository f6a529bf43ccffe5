/*
 * Presentation-layer pair of a domain string and its cookie string.
 */
package com.raltalor.android.auth.presentation.model

class CookiePresentation(
    val domain: String,
    val cookie: String
)
