/*
 * Sealed base shared by PostLoadedState and the Success, Error and Failure response states.
 */
package com.raltalor.android.posts.presentation.options

sealed class ResponseState
