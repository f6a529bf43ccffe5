/*
 * Command carrying only the name of a selected item.
 */
package com.raltalor.android.common.presentation

class ItemSelectedAction(val itemName: String) : ViewCommand()
