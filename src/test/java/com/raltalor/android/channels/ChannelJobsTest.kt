package com.raltalor.android.channels

import com.raltalor.android.AppStack

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.raltalor.android.InjectingTestApp
import com.raltalor.android.channels.androidservice.PublishChannelMessageService
import com.raltalor.android.channels.androidservice.PublishChannelMessageService_MembersInjector
import com.raltalor.android.channels.androidservice.PublishCompetitionChatService
import com.raltalor.android.channels.androidservice.PublishCompetitionChatService_MembersInjector
import com.raltalor.android.channels.presentation.model.CreateChannelMessageState
import com.raltalor.android.channels.presentation.model.CreateCompetitionChatMessageState
import com.raltalor.android.channels.presentation.model.MessageCHPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.channels.remote.api.ChannelsRemoteDataSource
import com.raltalor.android.channels.remote.api.CompetitionChatRemoteDataSource
import com.raltalor.android.channels.remote.service.ChannelsService
import com.raltalor.android.channels.remote.service.CompetitionChatService
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.competitions.remote.CompetitionRemoteRepository
import com.raltalor.android.competitions.remote.CompetitionService
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase
import com.raltalor.android.f.viewmodel.ChannelMessagesUseCase
import com.raltalor.android.f.viewmodel.ChannelSettingsUpdateUseCase
import com.raltalor.android.f.viewmodel.CompetitionChatMessagesUseCase
import com.raltalor.android.f.viewmodel.CreateTipMessageUseCase
import com.raltalor.android.f.viewmodel.DeleteChannelMessageUseCase
import com.raltalor.android.f.viewmodel.DeleteCompetitionChatMessageUseCase
import com.raltalor.android.f.viewmodel.SendCompetitionChatMessageUseCase
import com.raltalor.android.f.viewmodel.UserStreamActivitiesUseCase
import com.raltalor.android.f.viewmodel.UserStreamActivityUseCase
import com.raltalor.android.settings.data.SettingsDataSource
import com.raltalor.android.settings.domain.model.ChannelSettingsDomain
import com.raltalor.android.settings.domain.model.ChannelSettingsUpdateDomain
import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The channel and team chat jobs through the app's use cases, remote sources and DI modules, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingTestApp::class)
class ChannelJobsTest {
    private lateinit var stack: AppStack
    private lateinit var retrofit: Retrofit
    private lateinit var anonymous: ChannelsRemoteDataSource
    private lateinit var sessions: SessionApi
    private lateinit var settings: SettingsDataSource
    private lateinit var users: UserRemoteDataSource
    private lateinit var channels: ChannelsRemoteDataSource

    @Before
    fun setUp() {
        stack = AppStack()
        retrofit = stack.retrofit
        sessions = stack.sessions
        settings = stack.settings
        users = stack.users
        channels = ChannelsRemoteDataSource(retrofit.create(ChannelsService::class.java))
        // The same service without a session: a reader who is not signed in.
        anonymous = ChannelsRemoteDataSource(stack.network.createRetrofit({ OkHttpClient() }, stack.gson).create(ChannelsService::class.java))
    }

    @After
    fun tearDown() = stack.stop()

    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    private fun login(user: String) = run { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams(user, user + "123")) }

    private fun read(channelId: Int, source: ChannelsRemoteDataSource = channels) = run {
        ChannelMessagesUseCase(source)(ChannelMessagesUseCase.ChannelMessagesParams(channelId, SearchRequest(null, 20)))
    }.data

    private val app get() = RuntimeEnvironment.getApplication() as InjectingTestApp

    // Starts the service with the state under "DATA" and returns the message it broadcasts once sent.
    private fun publish(service: Class<out Service>, state: Parcelable): MessageCHPresentation {
        val sent = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { sent.add(intent) }
        }, IntentFilter("com.raltalor.android.NEW_MESSAGE"))
        val controller = Robolectric.buildService(service, Intent().putExtra("DATA", state)).create().startCommand(0, 1)
        repeat(200) { if (sent.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        return sent.single().getParcelableExtra("MESSAGE")!!
    }

    @Test
    fun searchReadSendAndDeleteInChannel() {
        val tipster = login("tipster")
        // Sent as the channel screen sends it: PublishChannelMessageService with the message state.
        app.inject = { PublishChannelMessageService_MembersInjector.injectCreateTipMessage(
            it as PublishChannelMessageService, CreateTipMessageUseCase(channels)) }
        val owner = UserSimplePresentation(tipster, "tipster", null, null, null, false, null, null, null)
        val sent = publish(PublishChannelMessageService::class.java, CreateChannelMessageState("tipster", owner, tipster, "hello channel"))
        assertEquals("hello channel", sent.message)

        val found = run { UserStreamActivitiesUseCase(channels)(UserStreamActivitiesUseCase.UserStreamActivitiesParams("tipst", SearchRequest(null, 20))) }
            .data.single { it.user.username == "tipster" }
        assertEquals(sent.id, found.lastMessage.id)
        assertEquals(sent.id, read(found.user.id).first().id)
        // The channels feed lists the channels of the users one follows.
        login("assistant")
        run { FollowUserUseCase(users)(FollowUserUseCase.FollowRequest(true, found.user.id)) }
        assertEquals(sent.id, run { UserStreamActivityUseCase(channels)(SearchRequest(null, 20)) }.data.single().lastMessage.id)

        login("tipster")
        run { DeleteChannelMessageUseCase(channels)(sent.id) }
        assertFalse(read(found.user.id).any { it.id == sent.id })
    }

}
