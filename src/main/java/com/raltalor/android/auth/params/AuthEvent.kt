package com.raltalor.android.auth.params

/**
 * Root of the login screen's events; they live in other packages, so it is not sealed.
 */
abstract class AuthEvent
