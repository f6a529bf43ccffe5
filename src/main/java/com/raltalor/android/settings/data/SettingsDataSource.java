/*
 * Declares the settings data contract as Kotlin suspending calls, each taking a Continuation and
 * returning its value or the suspension marker. Getters take a refresh flag. Updates take both a
 * current settings object and an update object of the matching kind, and per-user profile
 * notifications are toggled by int id.
 */
package com.raltalor.android.settings.data;

import com.raltalor.android.settings.data.model.ChannelSettingsData;
import com.raltalor.android.settings.data.model.ChannelSettingsUpdateData;
import com.raltalor.android.settings.data.model.CommentsSettingsData;
import com.raltalor.android.settings.data.model.CommentsSettingsUpdateData;
import com.raltalor.android.settings.data.model.NotificationsSettingsData;
import com.raltalor.android.settings.data.model.NotificationsSettingsUpdateData;
import com.raltalor.android.settings.data.model.ProfileSettingsData;
import com.raltalor.android.settings.data.model.ProfileSettingsUpdateData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsDataSource {
    /**
     * This completes with Unit and carries only success or failure.
     */
    Object clearSettings(Continuation<? super Unit> continuation);

    /**
     * Enabling and disabling are separate calls keyed by the same int userId, and both complete
     * with Unit.
     */
    Object disableProfileNotifications(int userId, Continuation<? super Unit> continuation);

    Object enableProfileNotifications(int userId, Continuation<? super Unit> continuation);

    Object getCommentsSettings(boolean refresh, Continuation<? super CommentsSettingsData> continuation);

    Object getNotificationsSettings(boolean refresh, Continuation<? super NotificationsSettingsData> continuation);

    Object getProfileSettings(boolean refresh, Continuation<? super ProfileSettingsData> continuation);

    /**
     * Pairs the current ChannelSettingsData with a ChannelSettingsUpdateData. Unlike comments,
     * notifications and profile, channel settings have no matching getter here.
     */
    Object updateChannelSettings(ChannelSettingsData channelSettingsData, ChannelSettingsUpdateData channelSettingsUpdateData, Continuation<? super Unit> continuation);

    Object updateCommentsSettings(CommentsSettingsData commentsSettingsData, CommentsSettingsUpdateData commentsSettingsUpdateData, Continuation<? super Unit> continuation);

    Object updateNotificationsSettings(NotificationsSettingsData notificationsSettingsData, NotificationsSettingsUpdateData notificationsSettingsUpdateData, Continuation<? super Unit> continuation);

    Object updateProfileSettings(ProfileSettingsData profileSettingsData, ProfileSettingsUpdateData profileSettingsUpdateData, Continuation<? super Unit> continuation);
}
