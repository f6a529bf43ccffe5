/*
 * Creates a user row holder by inflating the minimal user row layout against the given parent and
 * passing the click listener on.
 */
package com.raltalor.android.posts.view.activity

import android.view.ViewGroup
import com.raltalor.android.R
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.feed.holders.UserViewHolder

internal object UserRowHolderFactory : (ViewGroup, UserViewHolder.UserClickListener) -> UserViewHolder {

    override fun invoke(parent: ViewGroup, listener: UserViewHolder.UserClickListener): UserViewHolder {
        return UserViewHolder(
            parent.inflate(R.layout.search_minimal_user_row), listener
        )
    }
}
