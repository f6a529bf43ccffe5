/*
 * Sport id and name, compared by reference since it overrides no equals.
 */
package com.raltalor.android.common.remote.model

class SportRemote(val id: Int, val name: String)
