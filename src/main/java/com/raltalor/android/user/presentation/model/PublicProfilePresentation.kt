/*
 * Holds a profile as shown to viewers, with nullable names, images and stats, and a fullName built
 * from the names. isFollower, isSubscriber, endOfSubscription and notifications are var, so they
 * can be changed in place after construction; every other field is read-only.
 */
package com.raltalor.android.user.presentation.model

import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import java.util.Date

/**
 * fullName joins the names with one space. With both names null it is " ", of length 1, so
 * username is used; with only firstName "Jo" it is "Jo " with a trailing space.
 */
class PublicProfilePresentation(
		val isMe: Boolean,
		val id: Int,
		val username: String,

		val firstName: String?,
		val lastName: String?,
		val verified: Boolean,
		val avatar: ImagePresentation?,
		val header: ImagePresentation?,
		val followers: Long?,
		var isFollower: Boolean,
		var isSubscriber: Boolean,
		var endOfSubscription: Date?,
		val sports: List<SportPresentation>,
		val bioResume: String?,
		val blocked: Boolean,
		val managed: Boolean?,
		val linkToShare: String?,
		val stats: UserPublicStatsPresentation?,
		val statsReset: Date?,
		val hasStats: Boolean,
		val streamPrivacy: StreamPrivacy,
		var notifications: Boolean,
		val advanced: Boolean,
		val hasPremium: Boolean,
		val hasPublicTrackers: Boolean,
		val hasChannel: Boolean,
		val fixedPostId: Long?
) {
	// Falls back to the username when neither first nor last name is set
	val fullName: String
		get() = ((firstName ?: "") + " " + (lastName ?: "")).takeIf { it.length > 1 } ?: username

	/**
	 * The three stream privacy levels, held in the non-null streamPrivacy field.
	 */
	enum class StreamPrivacy {
		NONE,
		PUBLIC,
		PRIVATE
	}
}
