package com.raltalor.android.auth.params

/**
 * Sealed root for social commands such as PermissionsCommand and SocialAccountCommand.
 */
sealed class SocialCommand
