/*
 * ResponseState variant holding one ViewEffect; plain class, so equality is by reference.
 */
package com.raltalor.android.posts.presentation.options

import com.raltalor.android.common.presentation.ViewEffect

class FailureResponseState(val response: ViewEffect) : ResponseState()
