/*
 * Drives the channel and team-chat screens end to end in Robolectric and checks the results
 * against the server through the same remote data sources and use cases the app uses. Each test
 * sets up its data directly with use cases under one signed-in account, then switches account and
 * drives the screens by clicking views and setting text. The tests wait on conditions with
 * Screens.idleUntil rather than fixed delays. Sends go through a started service, so runStarted
 * must follow each send before the server can show the message. A fresh AppStack is built before
 * each test and stopped after it, so nothing carries over between tests.
 */
package com.raltalor.android.channels

import android.app.Activity
import android.app.Service
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import com.raltalor.android.f.viewmodel.UserStreamActivityUseCase
import com.raltalor.android.search.view.activity.SearchActivity
import android.graphics.Bitmap
import com.raltalor.android.channels.view.fragment.ChannelFragment
import org.junit.Assert.assertNotNull
import java.io.File
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.Screens.opened
import com.raltalor.android.Screens.shown
import com.raltalor.android.Screens.shownView
import com.raltalor.android.Screens.views
import com.raltalor.android.channels.androidservice.PublishChannelMessageService
import com.raltalor.android.channels.androidservice.PublishCompetitionChatService
import com.raltalor.android.channels.remote.api.ChannelsRemoteDataSource
import com.raltalor.android.channels.remote.api.CompetitionChatRemoteDataSource
import com.raltalor.android.channels.remote.service.ChannelsService
import com.raltalor.android.channels.remote.service.CompetitionChatService
import com.raltalor.android.channels.view.activity.ChannelsActivity
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.competitions.remote.CompetitionRemoteRepository
import com.raltalor.android.competitions.remote.CompetitionService
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase
import com.raltalor.android.f.viewmodel.ChannelMessagesUseCase
import com.raltalor.android.f.viewmodel.CompetitionChatMessagesUseCase
import com.raltalor.android.f.viewmodel.CreateTipMessageUseCase
import com.raltalor.android.f.viewmodel.SendCompetitionChatMessageUseCase
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The channel and team chat jobs through their screens, opened as the app opens them, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChannelsScreensTest {
    private lateinit var stack: AppStack
    /**
     * Lazy, so the data sources are built from the AppStack that start() creates, and only on
     * first use inside a test; touching them before start() would fail on the uninitialised stack.
     */
    private val channels by lazy { ChannelsRemoteDataSource(stack.retrofit.create(ChannelsService::class.java)) }
    private val chat by lazy { CompetitionChatRemoteDataSource(stack.retrofit.create(CompetitionChatService::class.java)) }

    @Before
    fun start() {
        stack = AppStack()
    }

    @After
    fun stop() = stack.stop()

    /** Runs the service the screen started, as the system does, until it stops itself. */
    private fun runStarted(cls: Class<out Service>) {
        // The shadow application records started services instead of running them, so the test has
        // to start the service itself.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Peeking leaves the intent queued; the wait covers screens that start the service
        // asynchronously after the click.
        Screens.idleUntil("the service started") { app.peekNextStartedService() != null }
        // Taking the intent removes it from the queue, so a later runStarted sees only the next
        // service started.
        val intent = app.nextStartedService
        assertEquals(cls.name, intent.component!!.className)
        // Passes the screen's own intent, with flags 0 and start id 1, so the service gets the
        // extras the screen put on it.
        val service = Robolectric.buildService(cls, intent).create().startCommand(0, 1)
        // The service calls stopSelf once its work ends, so this waits until the upload has
        // finished, whether it succeeded or failed.
        Screens.idleUntil("the message sent") { shadowOf(service.get()).isStoppedBySelf }
    }

    /**
     * Reads the first page of the channel, 20 messages from a null cursor, as message texts; newer
     * messages come first in the team-chat assertions. Passing another source reads as another
     * client.
     */
    private fun read(channelId: Int, source: ChannelsRemoteDataSource = channels) = runBlocking {
        ChannelMessagesUseCase(source)(ChannelMessagesUseCase.ChannelMessagesParams(channelId, SearchRequest(null, 20)))
    }.data.map { it.message }

    private fun main(): MainActivity = Screens.launch(MainActivity::class.java)

    /**
     * Fills the comment box and taps send; the message only reaches the server once runStarted
     * runs the publish service.
     */
    private fun send(screen: Activity, text: String) {
        screen.findViewById<EditText>(R.id.createCommentMessage)!!.setText(text)
        screen.findViewById<View>(R.id.createCommentSend)!!.performClick()
    }

    /** A long press on one's own message offers to delete it; the sheet's delete, then the message leaves the screen. */
    private fun delete(screen: Activity, text: String) {
        // Walks up the parents from the text's view to the view whose parent is the RecyclerView,
        // which is the whole row; the long press is handled on the row, not on the text.
        generateSequence(shownView(screen, text)) { it.parent as? View }.first { it.parent is RecyclerView }.performLongClick()
        Screens.idleUntil("the message options") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Takes the first AdapterView in the latest dialog's view tree as the options list.
        val options = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<AdapterView<*>>().first()
        // Clicks position 0 with that position's own item id, the way a tap would, so listeners
        // that check the id still match.
        options.performItemClick(null, 0, options.adapter.getItemId(0))
        Screens.idleUntil("the message gone") { !shown(screen, text) }
    }

    @Test
    fun channelsListOpensAFollowedChannel() {
        // The tipster account writes the message under its own session; signing in as assistant
        // afterwards makes the list show a channel the viewer follows, not one it owns.
        val tipster = stack.signIn("tipster", "tipster123")
        runBlocking { CreateTipMessageUseCase(channels)(CreateTipMessageUseCase.CreateTipMessageParams("hello channel", null, null, null)) }
        stack.signIn("assistant", "assistant123")
        runBlocking { FollowUserUseCase(stack.users)(FollowUserUseCase.FollowRequest(true, tipster)) }
        ChannelsActivity.launch(main())
        val list = opened(ChannelsActivity::class.java)
        Screens.idleUntil("the followed channel listed") { shown(list, "hello channel") }
        // The row's text view has no click listener of its own, so this climbs to the nearest
        // ancestor that has one and clicks there.
        generateSequence(shownView(list, "hello channel")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val channel = opened(DummyActivity::class.java)
        Screens.idleUntil("the channel's message") { shown(channel, "hello channel") }
    }

    @Test
    fun searchFindsAChannelAndFollowsItsTipster() {
        val tipster = stack.signIn("tipster", "tipster123")
        runBlocking { CreateTipMessageUseCase(channels)(CreateTipMessageUseCase.CreateTipMessageParams("scouting report", null, null, null)) }
        stack.signIn("assistant", "assistant123")
        SearchActivity.launch(main())
        val search = opened(SearchActivity::class.java)
        // Page 1 of the search pager holds the channel results; the query below is answered on
        // that page.
        search.findViewById<ViewPager>(R.id.customSearchViewPager)!!.currentItem = 1
        // The search box in the toolbar.
        val toolbar = views(search.window.decorView).filterIsInstance<androidx.appcompat.widget.Toolbar>().first()
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("tipst", false)
        // "tipst" is a prefix of the username; submit is false, so the search runs on text change
        // alone.
        Screens.idleUntil("the tipster's channel found") { shown(search, "scouting report") }
        val row = generateSequence(shownView(search, "scouting report")) { it.parent as? View }.first { it.parent is RecyclerView }
        // The follow control is found by id inside the row, then its first descendant (or itself)
        // that has a click listener is clicked.
        views(views(row).first { it.id == R.id.feedActivityFollow }).first { it.hasOnClickListeners() }.performClick()
        Screens.idleUntil("the tipster followed") {
            // Checks the follow on the server: the signed-in user's activity stream must list an
            // entry by the tipster.
            runBlocking { UserStreamActivityUseCase(channels)(SearchRequest(null, 20)) }.data.any { it.user.id == tipster }
        }
    }

    @Test
    fun ownChannelSendsAndDeletesAMessage() {
        val tipster = stack.signIn("tipster", "tipster123")
        DummyActivity.startChannel(main(), tipster)
        val channel = opened(DummyActivity::class.java)
        // The input shows from the start, but a send is dropped until the signed-in user has loaded; the header follows that load.
        Screens.idleUntil("the channel's header") { shown(channel, channel.getString(R.string.user_pound, "tipster")) }
        send(channel, "first pick")
        runStarted(PublishChannelMessageService::class.java)
        // Read right after the service stops, so the message must already be stored and be the
        // only one in the channel.
        assertEquals(listOf("first pick"), read(tipster))
        Screens.idleUntil("the message shown") { shown(channel, "first pick") }
        delete(channel, "first pick")
        // Deletion goes through the server asynchronously, so the test polls until the channel
        // reads empty.
        Screens.idleUntil("the message deleted") { read(tipster).isEmpty() }
        // A photo picked from the gallery (the picker hands its path to the fragment) is uploaded, then sent.
        val photo = File.createTempFile("pick", ".png").apply {
            // An 8x8 bitmap, compressed as PNG at quality 100, is enough to give the upload a real
            // image file.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        (channel.supportFragmentManager.findFragmentById(R.id.dummyRaltalorParent) as ChannelFragment).onMediaPicked(photo.path, 0)
        // The photo is sent by the same publish service as text.
        runStarted(PublishChannelMessageService::class.java)
        // single() needs exactly one message; this holds because the text message was deleted
        // above, and the one left must carry an image.
        assertNotNull(runBlocking { ChannelMessagesUseCase(channels)(ChannelMessagesUseCase.ChannelMessagesParams(tipster, SearchRequest(null, 20))) }
            .data.single().image)
    }

    @Test
    fun privateSwitchKeepsOthersOut() {
        val tipster = stack.signIn("tipster", "tipster123")
        runBlocking { CreateTipMessageUseCase(channels)(CreateTipMessageUseCase.CreateTipMessageParams("for subscribers", null, null, null)) }
        DummyActivity.startChannel(main(), tipster)
        val channel = opened(DummyActivity::class.java)
        val switch = channel.findViewById<View>(R.id.onlyPremiumSwitch)!!
        // The channel's header (its owner's profile) hides the no-channel view and sets the switch.
        Screens.idleUntil("the channel's header") { !channel.findViewById<View>(R.id.noChannelView)!!.isShown && switch.isShown }
        // The switch is marked pressed only for the click, as a finger would leave it, and
        // released afterwards.
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
        // A Retrofit client built on a plain OkHttpClient instead of the stack's signed-in one, so
        // its reads reach the channel without the owner's session.
        val anonymous = ChannelsRemoteDataSource(stack.network.createRetrofit({ OkHttpClient() }, stack.gson).create(ChannelsService::class.java))
        // Polls because the privacy change is saved asynchronously; the anonymous read starts
        // failing once it is stored.
        Screens.idleUntil("the channel private") { runCatching { read(tipster, anonymous) }.isFailure }
        // The failure maps through handleExceptions, and its first error must carry code 3010.
        assertEquals(3010, runCatching { read(tipster, anonymous) }.exceptionOrNull()!!.handleExceptions().first().code)
        // The owner, through the signed-in source, still reads the message.
        assertEquals(listOf("for subscribers"), read(tipster))
    }

    @Test
    fun teamChatReadsSendsAndDeletes() {
        stack.signIn("assistant", "assistant123")
        // Sets up competition 3 with 301 through the competition service before any chat message
        // is written, using the same pair the chat calls below use.
        runBlocking { UpdateCompetitionUseCase(CompetitionRemoteRepository(stack.retrofit.create(CompetitionService::class.java)))(
            UpdateCompetitionUseCase.UpdateCompetitionRequest(3L, null, null, 301L)) }
        // This message is on the server before the screen opens, so it must appear in the first
        // page the screen loads.
        runBlocking { SendCompetitionChatMessageUseCase(chat)(SendCompetitionChatMessageUseCase.SendCompetitionChatMessageParams(3L, 301L, "kick-off soon")) }
        DummyActivity.startTeamChat(main(), 3L, 301L, "Reds")
        val screen = opened(DummyActivity::class.java)
        // The input shows from the start, but a send is dropped until the signed-in user has loaded; the first page follows that load.
        Screens.idleUntil("the messages loaded") { screen.findViewById<View>(R.id.messagesLoading)?.isShown == false }
        assertTrue(shown(screen, "kick-off soon"))
        send(screen, "go red")
        runStarted(PublishCompetitionChatService::class.java)
        fun messages() = runBlocking { CompetitionChatMessagesUseCase(chat)(
            CompetitionChatMessagesUseCase.CompetitionChatMessagesParams(3L, 301L, SearchRequest(null, 20))) }.data.map { it.message }
        // Newest first: the message just sent comes before the one seeded earlier.
        assertEquals(listOf("go red", "kick-off soon"), messages())
        Screens.idleUntil("the message shown") { shown(screen, "go red") }
        delete(screen, "go red")
        // After the delete, only the seeded message is left on the server.
        Screens.idleUntil("the message deleted") { messages() == listOf("kick-off soon") }
    }
}
