package com.raltalor.android.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.common.view.activity.ContactActivity
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.view.customviews.WidgetOnlyFollow
import com.raltalor.android.search.view.activity.PostRegisterActivity
import com.raltalor.android.search.view.activity.SearchActivity
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.GetUserBillingDetailsUseCase
import com.raltalor.android.user.view.activity.BillingInformationActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The user screens, opened as the app opens them, signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    private lateinit var stack: AppStack

    @Before
    fun setUp() {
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

    private fun shows(screen: Activity, text: String) = Screens.texts(screen.window.decorView).any { it.contains(text) }

    private fun followers(username: String) = runBlocking {
        stack.users.search(null, null, null, 50, emptyList(), emptyList(), idOf(username), null, null)
    }.data.map { it.username }

    @Test
    fun myFollowers() {
        stack.signIn("assistant", "assistant123")
        runBlocking { FollowUserUseCase(stack.users)(FollowUserUseCase.FollowRequest(true, idOf("tipster"))) }
        stack.signIn("tipster", "tipster123")
        val screen = profile("tipster")
        screen.view<View>(R.id.followersCountContainer).performClick()
        lateinit var next: Intent
        Screens.idleUntil("social screen") { started()?.also { next = it } != null }
        val social = follow(next)
        Screens.idleUntil("followers listed") { shows(social, "assistant") }
    }

    @Test
    fun searchHomeSlidesAndFollowATipster() {
        stack.signIn("assistant", "assistant123")
        val search = open { SearchActivity.launch(it) } as SearchActivity
        Screens.idleUntil("slides") { (search.view<RecyclerView>(R.id.searchSlidesRecycler).adapter?.itemCount ?: 0) == 2 }
        Screens.idleUntil("tipster slide") { shows(search, "tipster") }
        fun follow(view: View): View? = view.takeIf { it is WidgetOnlyFollow }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { follow(g.getChildAt(it)) } }
        (follow(search.view(R.id.searchSlidesRecycler)) as ViewGroup).getChildAt(0).performClick()
        Screens.idleUntil("followed") { followers("tipster").contains("assistant") }
    }

    @Test
    fun searchUsers() {
        stack.signIn("assistant", "assistant123")
        val search = open { SearchActivity.launch(it) } as SearchActivity
        search.view<View>(R.id.searchCustomIcon).performClick()
        ShadowLooper.idleMainLooper()
        fun find(view: View): SearchView? = view as? SearchView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(search.window.decorView)!!.setQuery("tip", false)
        Screens.idleUntil("results") { search.view<View>(R.id.customSearchResultsContainer).isShown && shows(search, "tipster") }
    }

    private fun textView(screen: Activity, text: String): TextView {
        fun find(view: View): TextView? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(screen.window.decorView)!!
    }

    @Test
    fun onboardingPicksSportsAndFollowsSuggestedTipsters() {
        stack.signIn("assistant", "assistant123")
        val onboarding = Screens.launch(PostRegisterActivity::class.java)
        Screens.idleUntil("sports step") { shows(onboarding, "Football") }
        (textView(onboarding, "Football").parent as View).performClick()
        Screens.idleUntil("sport picked") { onboarding.view<View>(R.id.sportsFollow).isEnabled }
        onboarding.view<View>(R.id.sportsFollow).performClick()
        Screens.idleUntil("tipsters step") { shows(onboarding, "tipster") }
        assertEquals(listOf(1), runBlocking { stack.users.deleteAccount(); stack.users.getUserProfile() }.sports.map { it.id })
        onboarding.view<View>(R.id.tipstersFollowAll).apply { isPressed = true; performClick() }
        Screens.idleUntil("follow enabled") { onboarding.view<View>(R.id.tipstersFollow).isEnabled }
        onboarding.view<View>(R.id.tipstersFollow).performClick()
        Screens.idleUntil("followed") { followers("tipster").contains("assistant") }
        Screens.idleUntil("main screen") { started()?.component?.className == MainActivity::class.java.name }
    }

    private fun billing() = runBlocking { GetUserBillingDetailsUseCase(stack.users)(Unit) }

    @Test
    fun editMyBillingDetailsAndUploadMyId() {
        stack.signIn("tipster", "tipster123")
        val edit = editor()
        edit.view<View>(R.id.containerBillingInformation).performClick()
        lateinit var next: Intent
        Screens.idleUntil("billing screen") { started()?.also { next = it } != null }
        val screen = follow(next) as BillingInformationActivity
        Screens.idleUntil("billing loaded") { screen.view<View>(R.id.widgetBankAccountNumber).hasOnClickListeners() }
        screen.view<View>(R.id.widgetBankAccountNumber).performClick()
        dialog().inputEditText!!.setText("ES9121000418450200051332")
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        Screens.idleUntil("iban saved") { billing().bankAccountNumber == "ES9121000418450200051332" }
        screen.view<View>(R.id.containerNifObverseImage).performClick()
        val image = File.createTempFile("idcard", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        screen.onMediaPicked(image.path, 5) // the picker's answer
        Screens.idleUntil("id uploaded") { billing().nifDocumentObverseUploaded }
    }
}
