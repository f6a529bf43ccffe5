/*
 * Command that carries a user id, username and bookie name.
 */
package com.raltalor.android.common.presentation

class BookieFormCommand(val userId: Int, val username: String, val bookieName: String) : ViewCommand()
