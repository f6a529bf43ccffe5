/*
 * Drives the user screens under Robolectric against a fresh AppStack per test: profiles, profile
 * editing, billing, search, onboarding and managed profiles. Each test signs in as the user it
 * needs. Screens are reached as the app reaches them: open runs a real launch helper from a blank
 * host activity, and later screens come from the intents the current screen starts, fetched with
 * started and launched with follow. Checks wait with Screens.idleUntil and then read the server
 * side through the stack's repositories or server, so they prove the action was stored.
 * PickedFiles is registered in setUp so that picked content Uris resolve to local temp files.
 */
package com.raltalor.android.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.navigation.NavigationView
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.view.customviews.WidgetAvatar
import com.raltalor.android.common.view.customviews.WidgetOnlyFollow
import com.raltalor.android.search.view.activity.PostRegisterActivity
import com.raltalor.android.search.view.activity.SearchActivity
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.GetUserBillingDetailsUseCase
import com.raltalor.android.user.view.activity.BillingInformationActivity
import com.raltalor.android.user.view.activity.ProfileActivity
import com.raltalor.android.auth.view.activity.AccessActivity
import com.raltalor.android.user.view.activity.UpdateProfileActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.posts.remote.PostRepositoryImpl
import com.raltalor.android.posts.remote.PostService
import com.raltalor.android.posts.remote.model.VerifiedTipCreateRemote
import com.raltalor.android.posts.remote.model.VerifiedTipSelectionRemote
import com.raltalor.android.posts.usecase.CreateRepostUseCase
import com.raltalor.android.search.view.activity.CustomSearchFiltersActivity
import com.raltalor.android.user.stats.ui.StatsFragment
import com.raltalor.android.auth.usecase.GetSessionUseCase
import com.raltalor.android.common.view.activity.SuccessfulRegistrationActivity
import com.raltalor.android.landings.view.activity.SlidePostRegisterActivity
import java.io.File
import java.util.Date
import com.raltalor.android.auth.usecase.RegisterUseCase
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The user screens, opened as the app opens them, signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    /**
     * Rebuilt in every setUp. Sign-in is left to each test, because users differ between tests.
     */
    private lateinit var stack: AppStack

    @Before
    fun setUp() {
        stack = AppStack()
        // Registers PickedFiles under "picked" so the certificate's content Uri can be queried for
        // size and path.
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
    }

    @After
    fun tearDown() = stack.stop()

    /**
     * An exact-username lookup through search, limit 10. It throws if the user is not found.
     */
    private fun idOf(username: String) = runBlocking {
        stack.users.search(username, null, null, 10, emptyList(), emptyList(), null, null, null)
    }.data.first { it.username == username }.id

    /** Runs the caller's launch from a plain host activity and opens the screen it starts. */
    private fun open(launch: (Activity) -> Unit): Activity {
        // setup() takes the bare host through its lifecycle, so launch helpers get a live activity
        // to start from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(host)
        // Read from the application's shadow, which also records starts made by the host activity.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Class.forName narrowed to Activity lets any screen the helper started be launched
        // without knowing its type in advance.
        return Screens.launch(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
    }

    /**
     * The profile counts as ready once its action bar title equals the username. The cast fails if
     * the helper started another screen.
     */
    private fun profile(username: String) = open { ProfileActivity.launch(it, idOf(username)) }.also { screen ->
        Screens.idleUntil("profile") { (screen as ProfileActivity).supportActionBar?.title == username }
    } as ProfileActivity

    /**
     * A missing view fails here at once, with a null error.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Public profile as the server reports it. The flags isFollower, notifications, blocked and
     * statsReset are read by the tests.
     */
    private fun publicProfile(id: Int) = runBlocking { stack.users.getPublicProfile(id) }

    /**
     * Clicks the positive button of the most recent dialog. It fails if that dialog is not a
     * MaterialDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()

    /**
     * Each call pops the next recorded start, so waits must keep the value they see, because a
     * second call returns a later start or null.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun viewAProfileFollowItAndItsNotifications() {
        stack.signIn("assistant", "assistant123")
        val tipster = idOf("tipster")
        // The test signs in as "assistant" first, so this profile is someone else's and shows
        // follow and notification controls.
        val screen = profile("tipster")
        assertEquals("tipster", screen.supportActionBar!!.title)
        assertEquals("@tipster", screen.view<TextView>(R.id.userName).text.toString())
        screen.view<View>(R.id.profileFollowing).performClick()
        // A follow turns the tipster's notifications on as well, so both flags are awaited
        // together.
        Screens.idleUntil("followed, its notifications on") { publicProfile(tipster).let { it.isFollower && it.notifications } }
        Screens.idleUntil("notifications button") { screen.view<View>(R.id.fabProfileNotifications).isShown }
        screen.view<View>(R.id.fabProfileNotifications).performClick() // on after the follow, so off
        Screens.idleUntil("notifications off") { !publicProfile(tipster).notifications }
        Thread.sleep(600) // past the click throttle
        screen.view<View>(R.id.profileFollowing).performClick()
        // A second click on the same button reverses the follow.
        Screens.idleUntil("unfollowed") { !publicProfile(tipster).isFollower }
    }

    @Test
    fun blockAndUnblockAUser() {
        stack.signIn("assistant", "assistant123")
        val tipster = idOf("tipster")
        val screen = profile("tipster")
        // Runs the options item directly, as a tap on the menu would. A confirmation dialog
        // follows.
        shadowOf(screen).clickMenuItem(R.id.action_block_user)
        confirm()
        Screens.idleUntil("blocked") { publicProfile(tipster).blocked }
        // Unblocking is done without a confirmation step.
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
        // statsReset becomes non-null once the reset is stored.
        Screens.idleUntil("stats reset") { publicProfile(me).statsReset != null }
    }

    @Test
    fun shareAProfileAndOpenItsSubscriptionPageWithMySession() {
        stack.signIn("assistant", "assistant123")
        val tipster = idOf("tipster")
        val screen = profile("tipster")
        shadowOf(screen).clickMenuItem(R.id.action_share_profile)
        lateinit var share: Intent
        Screens.idleUntil("share") { started()?.also { share = it } != null }
        // Sharing goes through a chooser. The real intent is its EXTRA_INTENT, whose EXTRA_TEXT is
        // the profile link.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The shared link, opened on a phone with the app: the launcher opens the profile.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        // The link, marked BROWSABLE as a browser would mark it, must resolve through the manifest
        // to AccessActivity.
        assertEquals(AccessActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        Screens.launch(AccessActivity::class.java, link.setClass(app, AccessActivity::class.java))
        // AccessActivity must start ProfileActivity with user_id equal to the tipster's id. -1
        // stands in when the extra is absent, so the wait fails.
        Screens.idleUntil("the profile") { started()?.takeIf { it.component?.className == ProfileActivity::class.java.name }?.getIntExtra("user_id", -1) == tipster }
        // The premium button is on the first profile screen, which is still open.
        screen.view<View>(R.id.profilePremium).performClick()
        lateinit var next: Intent
        Screens.idleUntil("premium page") { started()?.takeIf { it.component?.className == WebViewActivity::class.java.name }?.also { next = it } != null }
        val page = follow(next).view<WebView>(R.id.webview)
        Screens.idleUntil("page loaded") { shadowOf(page).lastLoadedUrl != null }
        // The session token is compared with its whitespace removed.
        val token = runBlocking { GetSessionUseCase(stack.sessions)(Unit) }.token.filterNot { it.isWhitespace() }
        assertEquals("session-token=$token", CookieManager.getInstance().getCookie(".oddsapp.example")) // CookieDomainUseCase's domain
    }

    @Test
    fun myAdvancedServiceExpiryAndItsPage() {
        stack.signIn("tipster", "tipster123")
        val screen = profile("tipster")
        // The end date must be both shown and non-empty, which means the expiry has loaded.
        Screens.idleUntil("advanced until") { screen.view<TextView>(R.id.profileAdvanceEndDate).let { it.isShown && it.text.isNotEmpty() } }
        screen.view<View>(R.id.profileAdvance).performClick()
        Screens.idleUntil("advanced page") { started()?.component?.className == WebViewActivity::class.java.name }
    }

    /**
     * Launches whichever class the intent names, with the intent itself.
     */
    private fun follow(next: Intent) = Screens.launch(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)

    private fun type(screen: Activity, id: Int, text: String) = screen.view<EditText>(id).setText(text)

    /**
     * Idles so that text-change work runs before send. Success is read from the dialog's content
     * text, which must equal the app's success string.
     */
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

    /**
     * Opens the editor from the given user's own profile. It is ready once the first-name widget
     * has a click listener.
     */
    private fun editor(username: String = "tipster"): UpdateProfileActivity {
        val screen = profile(username)
        screen.view<View>(R.id.profileEdit).performClick()
        lateinit var next: Intent
        Screens.idleUntil("editor") { started()?.also { next = it } != null }
        return (follow(next) as UpdateProfileActivity).also { edit ->
            Screens.idleUntil("user loaded") { edit.view<View>(R.id.widgetFirstName).hasOnClickListeners() }
        }
    }

    /**
     * Always the latest dialog, so each call sees the one opened by the previous click.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun editMyProfileAndRequestAPasswordReset() {
        stack.signIn("tipster", "tipster123")
        val edit = editor()
        edit.view<View>(R.id.widgetFirstName).performClick()
        // Types the new first name into the dialog's input, then confirms with the positive
        // button.
        dialog().inputEditText!!.setText("Tanya")
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        Screens.idleUntil("name saved") { runBlocking { stack.users.getUser(true) }.firstName == "Tanya" }
        edit.view<View>(R.id.widgetBioResume).performClick()
        dialog().inputEditText!!.setText("Value bets only")
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        // The bio is read from the logged-in profile endpoint, where it is stored.
        Screens.idleUntil("bio saved") { runBlocking { stack.userApi.getUserLoggedProfile() }.bioResume == "Value bets only" }
        val email = runBlocking { stack.users.getUser(true) }.email
        edit.view<View>(R.id.widgetEmail).performClick()
        // The email dialog's neutral button asks for a password reset. The server then holds a
        // mail token for that email.
        dialog().getActionButton(DialogAction.NEUTRAL).performClick()
        Screens.idleUntil("reset mail") { stack.server.mailToken(email) != null }
    }

    @Test
    fun editTheProfileOfAUserFromACountryOfTheSignUpList() {
        // Registers a new account with country code "FR" and no session taken over from another
        // test.
        runBlocking { RegisterUseCase(stack.sessions)(RegisterUseCase.RegisterParams("pierre", "secret123",
            "pierre@example.com", "FR", Date(0), commercial = false, allowThirdParties = true)) }
        // The country widget must show "France" for the code given at sign-up.
        assertTrue("France" in Screens.texts(editor("pierre").view(R.id.widgetCountry)))
    }

    /**
     * A temp file of size bytes filled with 0, 1, 2 and so on, where byte values wrap after 127.
     * For example, size 3 gives 0, 1, 2. It is deleted when the JVM exits.
     */
    private fun file(name: String, size: Int) = File.createTempFile(name, null).apply { writeBytes(ByteArray(size) { it.toByte() }); deleteOnExit() }

    /** Answers the picker the screen started with [uri], as the gallery or the file picker does. */
    private fun pick(screen: Activity, uri: Uri) {
        // The request is kept the moment it appears, since started() pops it.
        lateinit var request: Intent
        Screens.idleUntil("picker") { started()?.also { request = it } != null }
        // Delivers RESULT_OK with the Uri as data to the screen's result handling for that very
        // request.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Taps the dialog's list row that shows [text]. */
    private fun choose(text: String) {
        // Waits for the row to be laid out before clicking it by its text.
        Screens.idleUntil(text) { text in Screens.texts(dialog().recyclerView) }
        Screens.click(dialog().recyclerView, text)
    }

    @Test
    fun updateMyAvatarAndHeaderImages() {
        stack.signIn("tipster", "tipster123")
        val edit = editor()
        val avatar = file("avatar", 3)
        // The avatar opens a chooser dialog, answered with the gallery row and then a picked file.
        edit.view<WidgetAvatar>(R.id.widgetAvatar).findViewById<View>(R.id.containerLayout)!!.performClick()
        choose(edit.getString(R.string.gallery))
        pick(edit, Uri.fromFile(avatar))
        // The server copy must equal the 3-byte file byte for byte.
        Screens.idleUntil("avatar saved") { stack.server.upload("tipster", "avatar")?.contentEquals(avatar.readBytes()) == true }
        edit.view<View>(R.id.containerHeaderProfile).performClick()
        choose(edit.getString(R.string.gallery))
        pick(edit, Uri.fromFile(file("header", 4)))
        // For the header only the size, 4 bytes, is checked.
        Screens.idleUntil("header saved") { stack.server.upload("tipster", "header")?.size == 4 }
    }

    /**
     * Search with the user's id as a filter and limit 50. The tests read the result as that user's
     * followers.
     */
    private fun followers(username: String) = runBlocking {
        stack.users.search(null, null, null, 50, emptyList(), emptyList(), idOf(username), null, null)
    }.data.map { it.username }

    @Test
    fun myFollowers() {
        stack.signIn("assistant", "assistant123")
        // The follow is made as "assistant" through the use case. The test then signs in as the
        // tipster to see it.
        runBlocking { FollowUserUseCase(stack.users)(FollowUserUseCase.FollowRequest(true, idOf("tipster"))) }
        stack.signIn("tipster", "tipster123")
        val screen = profile("tipster")
        screen.view<View>(R.id.followersCountContainer).performClick()
        lateinit var next: Intent
        Screens.idleUntil("social screen") { started()?.also { next = it } != null }
        val social = follow(next)
        Screens.idleUntil("followers listed") { Screens.shown(social, "assistant") }
    }

    @Test
    fun searchHomeSlidesAndFollowATipster() {
        stack.signIn("assistant", "assistant123")
        val search = open { SearchActivity.launch(it) } as SearchActivity
        // Exactly two slides are expected, with a null adapter counted as 0.
        Screens.idleUntil("slides") { (search.view<RecyclerView>(R.id.searchSlidesRecycler).adapter?.itemCount ?: 0) == 2 }
        Screens.idleUntil("tipster slide") { Screens.shown(search, "tipster") }
        // Follows from the first follow button found in the slides.
        tapFollow(search.view(R.id.searchSlidesRecycler))
        Screens.idleUntil("followed") { followers("tipster").contains("assistant") }
    }

    @Test
    fun searchHomeSeeAllTopTipstersRunsTheScoredSearch() {
        stack.signIn("assistant", "assistant123")
        val search = open { SearchActivity.launch(it) } as SearchActivity
        val slides = search.view<RecyclerView>(R.id.searchSlidesRecycler)
        // The slides load asynchronously, so the "see all" view is waited for before it is
        // clicked.
        Screens.idleUntil("see all") { Screens.views(slides).any { it.id == R.id.slideGenericUsersSeeAll } }
        Screens.views(slides).first { it.id == R.id.slideGenericUsersSeeAll }.performClick()
        val results = search.view<View>(R.id.customSearchResultsContainer)
        // The results must show "@tipster", and the filter list must show "Scored", meaning the
        // scored search ran.
        Screens.idleUntil("scored results") { results.isShown && "@tipster" in Screens.texts(results) && "Scored" in Screens.texts(search.view(R.id.filtersListRecycler)) }
    }

    /** Taps the first follow button showing under [root]. */
    private fun tapFollow(root: View) = (Screens.views(root).first { it is WidgetOnlyFollow } as ViewGroup).getChildAt(0).performClick()

    @Test
    fun searchUsersFollowOneAndOpenTheirProfile() {
        stack.signIn("assistant", "assistant123")
        val search = open { SearchActivity.launch(it) } as SearchActivity
        // Tab 0 of the search pager holds users.
        searchFor(search, "tip", 0)
        val results = search.view<View>(R.id.customSearchResultsContainer)
        Screens.idleUntil("results") { results.isShown && Screens.shown(search, "@tipster") }
        tapFollow(results)
        Screens.idleUntil("followed") { followers("tipster").contains("assistant") }
        // Taps the result row through the text of its followers view.
        Screens.click(results, (Screens.views(results).first { it.id == R.id.userFollowers } as TextView).text.toString()) // the row
        Screens.idleUntil("profile") { started()?.component?.className == ProfileActivity::class.java.name }
    }

    /**
     * Depth-first search for the first TextView whose text is exactly text. It throws if there is
     * none.
     */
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
        val onboarding = open { PostRegisterActivity.launch(it) }
        Screens.idleUntil("sports step") { Screens.shown(onboarding, "Football") }
        (textView(onboarding, "Football").parent as View).performClick()
        Screens.idleUntil("sport picked") { onboarding.view<View>(R.id.sportsFollow).isEnabled }
        onboarding.view<View>(R.id.sportsFollow).performClick()
        Screens.idleUntil("tipsters step") { Screens.shown(onboarding, "tipster") }
        // The cached user is cleared before the profile is read, so the sports list comes from a
        // fresh read. Football, id 1, must be the only one.
        assertEquals(listOf(1), runBlocking { stack.users.clearCachedUser(); stack.users.getUserProfile() }.sports.map { it.id })
        // Pressed, then clicked, as from a touch. Selecting all suggested tipsters enables the
        // follow button.
        onboarding.view<View>(R.id.tipstersFollowAll).apply { isPressed = true; performClick() }
        Screens.idleUntil("follow enabled") { onboarding.view<View>(R.id.tipstersFollow).isEnabled }
        onboarding.view<View>(R.id.tipstersFollow).performClick()
        Screens.idleUntil("followed") { followers("tipster").contains("assistant") }
        // Onboarding ends by starting MainActivity.
        Screens.idleUntil("main screen") { started()?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun onboardingSportPickedByItsCheckboxIsSaved() {
        stack.signIn("assistant", "assistant123")
        val onboarding = open { PostRegisterActivity.launch(it) }
        Screens.idleUntil("sports step") { Screens.shown(onboarding, "Football") }
        (textView(onboarding, "Football").parent as View).findViewById<View>(R.id.sportChecked)!!.apply { isPressed = true; performClick() }
        Screens.idleUntil("sport picked") { onboarding.view<View>(R.id.sportsFollow).isEnabled }
        onboarding.view<View>(R.id.sportsFollow).performClick()
        Screens.idleUntil("tipsters step") { Screens.shown(onboarding, "tipster") }
        assertEquals(listOf(1), runBlocking { stack.users.clearCachedUser(); stack.users.getUserProfile() }.sports.map { it.id })
    }

    /**
     * The stored billing details, read blocking through the app's use case.
     */
    private fun billing() = runBlocking { GetUserBillingDetailsUseCase(stack.users)(Unit) }

    @Test
    fun editMyBillingDetailsAndUploadMyId() {
        stack.signIn("tipster", "tipster123")
        val edit = editor()
        edit.view<View>(R.id.containerBillingInformation).performClick()
        lateinit var next: Intent
        Screens.idleUntil("billing screen") { started()?.also { next = it } != null }
        val screen = follow(next) as BillingInformationActivity
        // Billing is loaded once the IBAN widget has a click listener.
        Screens.idleUntil("billing loaded") { screen.view<View>(R.id.widgetBankAccountNumber).hasOnClickListeners() }
        screen.view<View>(R.id.widgetBankAccountNumber).performClick()
        dialog().inputEditText!!.setText("ES9121000418450200051332")
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        Screens.idleUntil("iban saved") { billing().bankAccountNumber == "ES9121000418450200051332" }
        screen.view<View>(R.id.containerNifObverseImage).performClick()
        val image = File.createTempFile("idcard", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        // The image path is passed to onMediaPicked directly.
        screen.onMediaPicked(image.path, 5) // the picker's answer
        Screens.idleUntil("id uploaded") { billing().nifDocumentObverseUploaded }
        // Granted before the certificate pick, whose file is read through the content provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val certificate = file("certificate", 2048)
        // The certificate widget must be visible for this user before it is tapped.
        assertTrue(screen.view<View>(R.id.widgetCertificate).isShown) // sellers may upload their tax certificate
        screen.view<View>(R.id.widgetCertificate).performClick()
        pick(screen, Uri.parse("content://${PickedFiles.AUTHORITY}${certificate.path}"))
        // The server copy must equal the 2048-byte file byte for byte.
        Screens.idleUntil("certificate uploaded") { stack.server.upload("tipster", "fiscalCertificate")?.contentEquals(certificate.readBytes()) == true }
    }

    /**
     * Waits for the drawer header to show the user and then returns the drawer's menu.
     */
    private fun drawer(main: MainActivity, user: String) = main.view<NavigationView>(R.id.navigationView).also { nav ->
        Screens.idleUntil("$user's header") { nav.getHeaderView(0).findViewById<TextView>(R.id.textViewUserName)?.text == user }
    }.menu

    /** The main screen the app relaunches (other screens it starts on the way, such as a promotion, are passed over). */
    private fun relaunchedMain(): MainActivity {
        lateinit var next: Intent
        // Starts of other screens are popped and skipped until MainActivity's start turns up.
        Screens.idleUntil("main relaunched") { started()?.takeIf { it.component?.className == MainActivity::class.java.name }?.also { next = it } != null }
        return follow(next) as MainActivity
    }

    @Test
    fun switchToAManagedProfileAndBack() {
        stack.signIn("tipster", "tipster123")
        val main = Screens.launch(MainActivity::class.java)
        drawer(main, "tipster").performIdentifierAction(R.id.nav_profiles_management, 0)
        // The managed-users sheet is found by its fragment tag. Its view is null until it is
        // shown.
        fun sheet() = main.supportFragmentManager.findFragmentByTag("UsersManagedDialogFr")?.view
        Screens.idleUntil("managed users") { sheet()?.let { "@assistant" in Screens.texts(it) } == true }
        // Tapping the managed account relaunches the main screen as that user.
        Screens.click(sheet()!!, "@assistant")
        val managed = drawer(relaunchedMain(), "assistant")
        // While acting as the managed user the manager section is visible. nav_stop_manage then
        // returns to the tipster.
        assertTrue(managed.findItem(R.id.section_manager).isVisible)
        managed.performIdentifierAction(R.id.nav_stop_manage, 0)
        drawer(relaunchedMain(), "tipster")
    }

    @Test
    fun logInAsAUserFromTheirProfile() {
        stack.signIn("tipster", "tipster123")
        val screen = profile("assistant")
        // The login-as button shows only after the profile has loaded, so it is waited for.
        Screens.idleUntil("login-as button") { screen.view<View>(R.id.profileLoginAs).isShown }
        screen.view<View>(R.id.profileLoginAs).performClick()
        drawer(relaunchedMain(), "assistant")
    }

    /** The tipster's tip on the Northfield - Southport match (Premier League, football), as the tip wizard publishes it. */
    private fun tipsterPostsATip() {
        stack.signIn("tipster", "tipster123")
        // A one-selection tip with stake 10.0, posted through the same use case the app uses.
        val tip = VerifiedTipCreateRemote(1, 10.0, listOf(VerifiedTipSelectionRemote("E100", "M1", "S1", null)), null)
        // Publishes the tip as a public, unpaid post with comments allowed and no notification.
        runBlocking { CreateRepostUseCase(PostRepositoryImpl(stack.retrofit.create(PostService::class.java))).execute(CreateRepostUseCase.CreateRepostParams(
            publicPost = true, commentsAllowed = true, paid = false, message = "Home win", verifiedTip = tip, notify = false)) }
    }

    @Test
    fun aTipstersStatsTab() {
        tipsterPostsATip()
        stack.signIn("assistant", "assistant123")
        val screen = profile("tipster")
        val tabs = screen.view<TabLayout>(R.id.profileTabs)
        // The stats tab is the second of two tabs.
        Screens.idleUntil("stats tab") { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        fun stats() = screen.supportFragmentManager.fragments.filterIsInstance<StatsFragment>().firstOrNull()?.view
        // The stats fragment must be shown and list "Football" among its texts.
        Screens.idleUntil("stats by sport") { stats()?.isShown == true && "Football" in Screens.texts(stats()!!) }
    }

    /**
     * Opens the custom search and sets the pager tab. It then sets the query on the first
     * SearchView found depth-first, without submitting (false).
     */
    private fun searchFor(search: SearchActivity, text: String, tab: Int) {
        search.view<View>(R.id.searchCustomIcon).performClick()
        // Idles so the custom search views exist before the pager is set.
        ShadowLooper.idleMainLooper()
        search.view<ViewPager>(R.id.customSearchViewPager).currentItem = tab
        fun find(view: View): SearchView? = view as? SearchView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(search.window.decorView)!!.setQuery(text, false)
    }

    @Test
    fun searchSportEventsAndOpenOne() {
        tipsterPostsATip()
        val search = open { SearchActivity.launch(it) } as SearchActivity
        // Tab 2 of the search pager lists sport events.
        searchFor(search, "premier", 2)
        Screens.idleUntil("event found") { Screens.shown(search, "Northfield - Southport") }
        assertTrue(!Screens.shown(search, "Eastham - Westbury")) // no tip on it
        // Opening the event starts DummyActivity for its timeline.
        Screens.click(search.window.decorView, "Northfield - Southport")
        Screens.idleUntil("event timeline") { started()?.component?.className == DummyActivity::class.java.name }
    }

    // Signed in as the assistant, searches "s" until both users show, then asks for the filters screen.
    private fun searchBothUsersAndOpenTheFilters(): Triple<SearchActivity, View, Intent> {
        stack.signIn("assistant", "assistant123")
        val search = open { SearchActivity.launch(it) } as SearchActivity
        searchFor(search, "s", 0)
        val results = search.view<View>(R.id.customSearchResultsContainer)
        // The query "s" matches both usernames, so both must show before filtering.
        Screens.idleUntil("both users") { Screens.texts(results).containsAll(listOf("@tipster", "@assistant")) }
        // The filters screen is opened from the search menu, and its start request is returned to
        // the caller.
        shadowOf(search).clickMenuItem(R.id.action_search_filters)
        lateinit var request: Intent
        Screens.idleUntil("filters screen") { started()?.also { request = it } != null }
        return Triple(search, results, request)
    }

    @Test
    fun searchFiltersKeepOnlyVerifiedTipsters() {
        val (search, results, request) = searchBothUsersAndOpenTheFilters()
        val filters = follow(request) as CustomSearchFiltersActivity
        filters.view<View>(R.id.searchFiltersVerifiedContainer).performClick()
        filters.view<View>(R.id.searchFiltersApplyContainer).performClick()
        // Hands the filters screen's result back to the search screen, as the framework would when
        // that screen finishes.
        shadowOf(search).receiveResult(request, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        Screens.idleUntil("verified only") { Screens.texts(results).let { "@tipster" in it && "@assistant" !in it } }
    }

    @Test
    fun searchFiltersPickedBeforeTheScreenIsRecreatedAreApplied() {
        val (search, results, request) = searchBothUsersAndOpenTheFilters()
        // Built with buildActivity so the controller can recreate the same screen later.
        val screen = Robolectric.buildActivity(CustomSearchFiltersActivity::class.java, request).setup()
        screen.get().view<View>(R.id.searchFiltersVerifiedContainer).performClick()
        // The choice made before recreation must survive into the new instance and be applied.
        val filters = screen.recreate().get() // e.g. turned to landscape
        filters.view<View>(R.id.searchFiltersApplyContainer).performClick()
        shadowOf(search).receiveResult(request, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        Screens.idleUntil("verified only") { Screens.texts(results).let { "@tipster" in it && "@assistant" !in it } }
    }

    @Test
    fun registrationSuccessLeadsToTheOnboardingSlides() {
        stack.signIn("assistant", "assistant123")
        val screen = open { SuccessfulRegistrationActivity.start(it) }
        // The enter button leads on to the onboarding slides.
        screen.view<View>(R.id.successEnter).performClick()
        Screens.idleUntil("onboarding slides") { started()?.component?.className == SlidePostRegisterActivity::class.java.name }
    }
}
