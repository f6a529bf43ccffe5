/*
 * Profile event that carries a timestamp, an index and an owner name.
 */
package com.raltalor.android.common.presentation

class OwnerDetailEvent(
    val timestamp: Long,
    val index: Int,
    val ownerName: String
) : ProfileEvent()
