/*
 * Profile event that pairs an integer user id with a user name.
 */
package com.raltalor.android.common.presentation

class UserNameEvent(val userId: Int, val userName: String) : ProfileEvent()
