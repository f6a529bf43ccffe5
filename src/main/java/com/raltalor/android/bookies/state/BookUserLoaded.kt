/*
 * Book user state carrying the loaded BookUserPresentation in data.
 */
package com.raltalor.android.bookies.state

import com.raltalor.android.common.presentation.model.BookUserPresentation

class BookUserLoaded(val data: BookUserPresentation) : BookUserState()
