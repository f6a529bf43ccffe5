/*
 * Remote calls for channels, live streams, a user's stream activity and channel messages, declared
 * as Kotlin suspend functions. Each takes a Continuation and returns either its result or the
 * coroutine-suspended marker.
 */
package com.raltalor.android.channels.remote.api;

import com.raltalor.android.channels.remote.model.MessageCHRemote;
import com.raltalor.android.channels.remote.model.UserStreamActivityRemote;
import com.raltalor.android.channels.remote.model.UserStreamMessageRemote;
import com.raltalor.android.common.remote.model.CursorPaginationRemote;
import com.raltalor.android.posts.remote.model.UnverifiedTipCreateRemote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChannelRemoteApi {

    /**
     * Pages are cursor based: pass the cursor from the previous page, and give the page size in
     * limit.
     */
    public Object getChannels(String query, String cursor, int limit, Continuation<? super CursorPaginationRemote<UserStreamActivityRemote>> continuation);

    public Object getLives(String cursor, int limit, Continuation<? super CursorPaginationRemote<UserStreamMessageRemote>> continuation);

    public Object getUserStreamActivity(String cursor, int limit, Continuation<? super CursorPaginationRemote<UserStreamActivityRemote>> continuation);

    public Object getChannelMessages(int channelId, String cursor, int limit, Continuation<? super CursorPaginationRemote<MessageCHRemote>> continuation);

    /**
     * Completes with Unit, so a successful delete carries no data back.
     */
    public Object deleteChannelMessage(long messageId, Continuation<? super Unit> continuation);

    /**
     * Boxed Long lets imageId and videoId be passed as null.
     */
    public Object publishChannelMessage(String message, UnverifiedTipCreateRemote  tip, Long imageId, Long videoId, Continuation<? super MessageCHRemote> continuation);

}
