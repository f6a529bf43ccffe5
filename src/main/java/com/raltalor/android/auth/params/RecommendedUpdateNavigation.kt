package com.raltalor.android.auth.params

/**
 * The app version is below the recommended one: the update dialog can be dismissed.
 */
object RecommendedUpdateNavigation : AuthCommand()
