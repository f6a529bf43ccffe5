package com.raltalor.android.auth.params

/**
 * The app version is below the remote minimum: the update dialog offers only the store.
 */
object ForceUpdateNavigation : AuthCommand()
