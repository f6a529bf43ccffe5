package com.raltalor.android.posts.presentation.options

/**
 * Not a data class, so two instances with equal fields still differ.
 */
class OwnerActionState(
    val ownerId: Long,
    val kind: Int,
    val isOwner: Boolean,
    val postOnwerName: String
) : ActionState()
