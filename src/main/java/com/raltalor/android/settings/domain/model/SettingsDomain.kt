/*
 * Sealed root of the settings models, so a when over its subclasses can be exhaustive.
 */
package com.raltalor.android.settings.domain.model

sealed class SettingsDomain
