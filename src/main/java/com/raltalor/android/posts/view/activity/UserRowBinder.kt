/*
 * Binds a user row by passing the item to the holder's own bind method; one shared instance.
 */
package com.raltalor.android.posts.view.activity

import com.raltalor.android.feed.holders.UserViewHolder
import com.raltalor.android.user.presentation.model.UserSimplePresentation

internal object UserRowBinder : (UserViewHolder, UserSimplePresentation) -> Unit {

    override fun invoke(holder: UserViewHolder, item: UserSimplePresentation) {
        holder.bind(item)
    }
}
