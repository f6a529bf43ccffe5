/*
 * Command carrying a changed name as its only value.
 */
package com.raltalor.android.common.presentation

class NameChangedAction(val name: String) : ViewCommand()
