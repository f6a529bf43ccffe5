/*
 * Pairs a user with a mutable checked flag that starts as false.
 */
package com.raltalor.android.user.presentation.model

class TipstersTogglePresentation(
		val user: UserSimplePresentation,
		var checked: Boolean = false)
