/*
 * Holds a sport's id and name plus a mutable checked flag, false by default.
 */
package com.raltalor.android.common.presentation.model

class SportsTogglePresentation(val id: Int, val name: String, var checked: Boolean = false)
