/*
 * Groups read-only flags for a profile's actions; endOfSubscription is the only nullable field,
 * and the other nine fields are plain booleans.
 */
package com.raltalor.android.user.presentation.model

import java.util.Date

class ProfileActionsPresentation(
		val isMe: Boolean,
		val isFollower: Boolean,
		val isSubscriber: Boolean,
		val endOfSubscription: Date?,
		val canLoginAndManage: Boolean,
		val notifications: Boolean,
		val showContatOption: Boolean,
		val hasPremium: Boolean,
		val showPromosButton: Boolean,
		val hasChannel: Boolean
)
