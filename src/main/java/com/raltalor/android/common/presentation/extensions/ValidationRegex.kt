package com.raltalor.android.common.presentation.extensions

import android.util.Patterns

/**
 * The patterns the form validations match whole input against: the platform's email address
 * pattern, and usernames of letters, digits, dots and underscores (their length is checked apart).
 */
object ValidationRegex {
    val patterns = PatternSet()

    class PatternSet {
        private val email = Patterns.EMAIL_ADDRESS.toRegex()
        private val username = Regex("[A-Za-z0-9_.]+")

        fun email(): Regex = email

        fun username(): Regex = username
    }
}
