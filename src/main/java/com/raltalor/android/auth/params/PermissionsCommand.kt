/*
 * A social command that carries a collection of permission names.
 */
package com.raltalor.android.auth.params

class PermissionsCommand(val permissions: Collection<String>) : SocialCommand()
