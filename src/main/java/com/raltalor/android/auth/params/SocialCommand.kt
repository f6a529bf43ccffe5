package com.raltalor.android.auth.params

/**
 * Root for social commands such as PermissionsCommand and SocialAccountCommand; some live in
 * other packages, so it is not sealed.
 */
abstract class SocialCommand
