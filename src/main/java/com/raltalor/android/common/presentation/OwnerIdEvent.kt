/*
 * Profile event that pairs an integer owner id with the owner's name.
 */
package com.raltalor.android.common.presentation

class OwnerIdEvent(
    val ownerId: Int,
    val ownerName: String
) : ProfileEvent()
