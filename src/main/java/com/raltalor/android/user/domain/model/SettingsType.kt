/*
 * Enumerates three settings categories: comments, notifications and profile.
 */
package com.raltalor.android.user.domain.model

enum class SettingsType { COMMENTS, NOTIFICATIONS, PROFILE }
