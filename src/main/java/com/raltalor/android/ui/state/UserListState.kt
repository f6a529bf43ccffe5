/*
 * UiState holding UserSimpleRemote items, empty unless a list is passed.
 */
package com.raltalor.android.ui.state

import com.raltalor.android.user.remote.model.UserSimpleRemote

class UserListState(val data: List<UserSimpleRemote> = emptyList()) : UiState()
