/*
 * Pairs a cookie string with the domain string it is stored under.
 */
package com.raltalor.android.auth.domain.model

class CookieDomain(
    val domain: String,
    val cookie: String
)
