/*
 * Wraps one tip status value in an object of its own.
 */
package com.raltalor.android.posts.remote.model

class TipStatusParameter(val status: TipRemote.Status)
