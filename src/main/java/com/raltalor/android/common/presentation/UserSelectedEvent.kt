/*
 * Profile event carrying a selected user's id and name.
 */
package com.raltalor.android.common.presentation

class UserSelectedEvent(val userId: Int, val userName: String) : ProfileEvent()
