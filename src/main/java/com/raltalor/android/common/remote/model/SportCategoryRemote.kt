/*
 * Sport category id and name, compared by reference, not by value.
 */
package com.raltalor.android.common.remote.model

class SportCategoryRemote(val id: Int, val name: String)
