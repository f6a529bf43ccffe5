/*
 * One choice of a select element: a label and a value, optionally tied to a user or a book.
 */
package com.raltalor.android.landings.remote.model

import com.raltalor.android.bookies.remote.model.BookRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote

class FormSelectOptionRemote(
    val label: String,

    val value: String,

    val user: UserSimpleRemote?,

    val book: BookRemote?
)
