/*
 * Profile event that carries a user's contact parameters as its payload.
 */
package com.raltalor.android.common.presentation

import com.raltalor.android.user.presentation.model.ContactUserParams

class ContactUserEvent(val data: ContactUserParams) : ProfileEvent()
