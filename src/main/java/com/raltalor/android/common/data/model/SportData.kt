/*
 * Pairs an Int id with a String name, both read-only.
 */
package com.raltalor.android.common.data.model

class SportData(val id: Int, val name: String)
