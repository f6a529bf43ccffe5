/*
 * Names a poll option by index, with its previous text if any.
 */
package com.raltalor.android.posts.presentation.model

class CreatePollOptionCaption(val optionIndex: Int, val oldText: String? = null)
