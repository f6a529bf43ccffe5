/*
 * Groups a user's public profile with their latest stream message and recent stream statistics;
 * all three are non-null.
 */
package com.raltalor.android.channels.remote.model

import com.raltalor.android.posts.remote.model.StreamStatsRemote
import com.raltalor.android.user.remote.model.PublicProfileRemote

class UserStreamActivityRemote(val user: PublicProfileRemote,
                               val lastMessage: UserStreamMessageRemote,
                               val recentStats: StreamStatsRemote)
