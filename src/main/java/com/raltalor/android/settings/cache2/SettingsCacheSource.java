/*
 * Defines local storage for settings as Kotlin suspending calls: each method takes a Continuation
 * and returns either its value or the suspension marker. Saves cover channel, comments,
 * notifications, profile and user settings. Loads exist only for comments, notifications and
 * profile, and clearSettings takes no argument.
 */
package com.raltalor.android.settings.cache2;

import com.raltalor.android.settings.cache.model.ChannelSettingsCache;
import com.raltalor.android.settings.cache.model.CommentsSettingsCache;
import com.raltalor.android.settings.cache.model.NotificationsSettingsCache;
import com.raltalor.android.settings.cache.model.ProfileSettingsCache;
import com.raltalor.android.user.cache.model.UserSettingsCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsCacheSource {
    /**
     * It completes with Unit, so a caller learns only that the call finished or failed with an
     * exception, never a value.
     */
    Object clearSettings(Continuation<? super Unit> continuation);

    Object loadCommentsSettings(Continuation<? super CommentsSettingsCache> continuation);

    Object loadNotificationsSettings(Continuation<? super NotificationsSettingsCache> continuation);

    Object loadProfileSettings(Continuation<? super ProfileSettingsCache> continuation);

    Object saveChannelSettings(ChannelSettingsCache channelSettingsCache, Continuation<? super Unit> continuation);

    Object saveCommentsSettings(CommentsSettingsCache commentsSettingsCache, Continuation<? super Unit> continuation);

    Object saveNotificationsSettings(NotificationsSettingsCache notificationsSettingsCache, Continuation<? super Unit> continuation);

    Object saveProfileSettings(ProfileSettingsCache profileSettingsCache, Continuation<? super Unit> continuation);

    Object saveUserSettings(UserSettingsCache userSettingsCache, Continuation<? super Unit> continuation);
}
