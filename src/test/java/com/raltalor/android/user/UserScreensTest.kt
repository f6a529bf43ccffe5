package com.raltalor.android.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.R
import com.raltalor.android.common.view.activity.ContactActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import org.robolectric.shadows.ShadowDialog
import com.raltalor.android.AppStack
import com.raltalor.android.Screens
import com.raltalor.android.user.view.activity.ProfileActivity
import com.raltalor.android.user.view.activity.UpdateProfileActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user screens, opened as the app opens them, signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    private lateinit var stack: AppStack

    @Before
    fun setUp() {
        System.setProperty("http.agent", "Raltalor") // set by the platform on a phone
        stack = AppStack()
    }

    @After
    fun tearDown() = stack.stop()

    private fun idOf(username: String) = runBlocking {
        stack.users.search(username, null, null, 10, emptyList(), emptyList(), null, null, null)
    }.data.first { it.username == username }.id

    /** Runs the caller's launch from a plain host activity and opens the screen it starts. */
    private fun open(launch: (Activity) -> Unit): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(host)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Screens.launch(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
    }

    private fun profile(username: String) = open { ProfileActivity.launch(it, idOf(username)) }.also { screen ->
        Screens.idleUntil("profile") { (screen as ProfileActivity).supportActionBar?.title == username }
    } as ProfileActivity

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun publicProfile(id: Int) = runBlocking { stack.users.getPublicProfile(id) }

    private fun confirm() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()

    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun viewAProfileFollowItAndItsNotifications() {
        stack.signIn("assistant", "assistant123")
        val tipster = idOf("tipster")
        val screen = profile("tipster")
        assertEquals("tipster", screen.supportActionBar!!.title)
        assertEquals("@tipster", screen.view<TextView>(R.id.userName).text.toString())
        screen.view<View>(R.id.profileFollowing).performClick()
        Screens.idleUntil("followed") { publicProfile(tipster).isFollower }
        Screens.idleUntil("notifications button") { screen.view<View>(R.id.fabProfileNotifications).isShown }
        screen.view<View>(R.id.fabProfileNotifications).performClick() // on after the follow, so off
        Screens.idleUntil("notifications off") { !publicProfile(tipster).notifications }
        Thread.sleep(600) // past the click throttle
        screen.view<View>(R.id.profileFollowing).performClick()
        Screens.idleUntil("unfollowed") { !publicProfile(tipster).isFollower }
    }

    @Test
    fun blockAndUnblockAUser() {
        stack.signIn("assistant", "assistant123")
        val tipster = idOf("tipster")
        val screen = profile("tipster")
        shadowOf(screen).clickMenuItem(R.id.action_block_user)
        confirm()
        Screens.idleUntil("blocked") { publicProfile(tipster).blocked }
        shadowOf(screen).clickMenuItem(R.id.action_unlock_user)
        Screens.idleUntil("unblocked") { !publicProfile(tipster).blocked }
    }

    @Test
    fun resetMyStats() {
        stack.signIn("tipster", "tipster123")
        val me = idOf("tipster")
        val screen = profile("tipster")
        shadowOf(screen).clickMenuItem(R.id.action_reset_stats)
        confirm()
        Screens.idleUntil("stats reset") { publicProfile(me).statsReset != null }
    }

    @Test
    fun shareAProfileAndOpenItsPremiumPage() {
        stack.signIn("assistant", "assistant123")
        val tipster = idOf("tipster")
        val screen = profile("tipster")
        shadowOf(screen).clickMenuItem(R.id.action_share_profile)
        lateinit var share: Intent
        Screens.idleUntil("share") { started()?.also { share = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        screen.view<View>(R.id.profilePremium).performClick()
        Screens.idleUntil("premium page") { started()?.component?.className == WebViewActivity::class.java.name }
    }

    private fun follow(next: Intent) = Screens.launch(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)

    private fun type(screen: Activity, id: Int, text: String) = screen.view<EditText>(id).setText(text)

    private fun sendAndSeeItSent(screen: Activity) {
        ShadowLooper.idleMainLooper()
        screen.view<View>(R.id.buttonContactSend).performClick()
        val sent = screen.getString(R.string.successful_send_report)
        Screens.idleUntil("sent") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.contentView?.text?.toString() == sent }
    }

    @Test
    fun contactAUserFromTheProfile() {
        stack.signIn("assistant", "assistant123")
        val screen = profile("tipster")
        screen.view<View>(R.id.fabProfileContact).performClick()
        lateinit var next: Intent
        Screens.idleUntil("contact screen") { started()?.also { next = it } != null }
        val contact = follow(next)
        type(contact, R.id.inputEditTextMessage, "About your tips")
        type(contact, R.id.inputEditTextBook, "Bookie One")
        type(contact, R.id.inputEditTextUsername, "assistant")
        type(contact, R.id.inputEditTextStuff, "a@b.c")
        sendAndSeeItSent(contact)
    }

    @Test
    fun contactSupport() {
        stack.signIn("assistant", "assistant123")
        val contact = open { ContactActivity.launcher.launchContactActivity(it) }
        type(contact, R.id.inputEditTextSubject, "Support subject")
        type(contact, R.id.inputEditTextMessage, "Support message")
        sendAndSeeItSent(contact)
    }

    private fun editor(): UpdateProfileActivity {
        val screen = profile("tipster")
        screen.view<View>(R.id.profileEdit).performClick()
        lateinit var next: Intent
        Screens.idleUntil("editor") { started()?.also { next = it } != null }
        return (follow(next) as UpdateProfileActivity).also { edit ->
            Screens.idleUntil("user loaded") { edit.view<View>(R.id.widgetFirstName).hasOnClickListeners() }
        }
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun editMyProfileAndRequestAPasswordReset() {
        stack.signIn("tipster", "tipster123")
        val edit = editor()
        edit.view<View>(R.id.widgetFirstName).performClick()
        dialog().inputEditText!!.setText("Tanya")
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        Screens.idleUntil("name saved") { runBlocking { stack.users.getUser(true) }.firstName == "Tanya" }
        val email = runBlocking { stack.users.getUser(true) }.email
        edit.view<View>(R.id.widgetEmail).performClick()
        dialog().getActionButton(DialogAction.NEUTRAL).performClick()
        Screens.idleUntil("reset mail") { stack.server.mailToken(email) != null }
    }

    @Test
    fun updateMyHeaderImage() {
        stack.signIn("tipster", "tipster123")
        val edit = editor()
        edit.view<View>(R.id.containerHeaderProfile).performClick()
        assertEquals(edit.getString(R.string.source_photo_picker_title), dialog().titleView.text.toString())
        val image = File.createTempFile("header", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        edit.onMediaPicked(image.path, 4) // the picker's answer
        Screens.idleUntil("header saved") { runBlocking { stack.users.getUser(true) }.header != null }
    }
}
