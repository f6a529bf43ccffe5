/*
 * Drives competition jobs through the app's activities and fragments under Robolectric, launched
 * by Screens the way the app launches them, with a signed-in AppStack per test. Conditions are
 * awaited with Screens.idleUntil polling. opened reads the next matching intent from a shadow's
 * started-activity queue and launches it, and returnResult hands a finished child's result back to
 * its parent. Server state is set up or checked directly through use cases over the same Retrofit,
 * with details as the usual check after a tap. The helpers tab, createScreen, newPost,
 * competitionTipWizard and publish chain these steps into the paths a user takes.
 */
package com.raltalor.android.competitions

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.raltalor.android.auth.view.activity.AccessActivity
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.Screens.texts
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.remote.CompetitionRemoteRepository
import com.raltalor.android.competitions.remote.CompetitionService
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase
import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity
import com.raltalor.android.competitions.view.activity.CreateCompetitionActivity
import com.raltalor.android.competitions.view.activity.CreateCompetitionSuccessActivity
import com.raltalor.android.competitions.view.fragment.CompetitionStartFragment
import com.raltalor.android.competitions.view.fragment.CompetitionsFragment
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.competitions.usecase.GetCompetitionUseCase
import org.robolectric.shadows.ShadowDialog
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase.CompetitionsRequest
import com.raltalor.android.competitions.view.fragment.CompetitionTeamsFragment
import com.google.android.material.tabs.TabLayout
import com.raltalor.android.competitions.view.fragment.CompetitionInstructionsFragment
import com.raltalor.android.competitions.view.fragment.CompetitionRankFragment
import com.raltalor.android.posts.view.activity.CreatePostActivity
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase
import com.raltalor.android.competitions.view.activity.CompetitionTeamDetailActivity
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.landings.remote.LandingServiceAdapter
import com.raltalor.android.common.view.customviews.WidgetUserBlock
import com.raltalor.android.common.view.customviews.WidgetCompetitionPosition
import org.robolectric.shadows.ShadowLooper
import com.raltalor.android.channels.remote.api.CompetitionChatRemoteDataSource
import com.raltalor.android.channels.remote.service.CompetitionChatService
import com.raltalor.android.competitions.usecase.GetMembersRankingUseCase
import com.raltalor.android.f.viewmodel.SendCompetitionChatMessageUseCase
import com.raltalor.android.posts.remote.model.VerifiedTipCreateRemote
import com.raltalor.android.posts.remote.model.VerifiedTipSelectionRemote
import com.raltalor.android.posts.remote.PostRepositoryImpl
import com.raltalor.android.posts.remote.PostService
import com.raltalor.android.posts.usecase.CreateRepostUseCase
import com.raltalor.android.posts.view.activity.CreateTipWizardActivity
import com.raltalor.android.posts.view.fragment.TimelineFragment
import android.graphics.Bitmap
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.drawee.controller.AbstractDraweeController
import com.raltalor.android.common.view.activity.WebViewActivity
import java.io.File
import android.app.Notification
import android.app.NotificationManager
import com.raltalor.android.posts.androidservice.PublishPostService
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Competition jobs through their screens, opened as the app opens them, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompetitionScreensTest {
    /**
     * Replaced in every setUp and stopped in tearDown. Use cases built per test share its Retrofit
     * and session.
     */
    private lateinit var stack: AppStack
    private lateinit var competitions: CompetitionRemoteRepository

    @Before
    fun setUp() {
        stack = AppStack()
        // Used outside the screens to set up competitions and to read back their state.
        competitions = CompetitionRemoteRepository(stack.retrofit.create(CompetitionService::class.java))
        stack.signIn("tipster", "tipster123")
    }

    @After
    fun tearDown() = stack.stop()

    /**
     * Reads a competition's detail straight from the server, blocking the caller. Tests poll it to
     * confirm what a tap changed: participation, promoCode, title, following.
     */
    private fun details(id: Long) = runBlocking { GetCompetitionDetailsUseCase(competitions, stack.users)(id) }

    // The competitions tab of the main screen, as the app opens it.
    private fun competitionsTab(): Pair<MainActivity, CompetitionsFragment> {
        // Polls until the main screen's fragment manager holds a CompetitionsFragment. The
        // instance is captured through also, because the condition itself must return a Boolean.
        val main = Screens.launch(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("open_competitions", true))
        lateinit var fragment: CompetitionsFragment
        Screens.idleUntil("competitions tab") {
            main.supportFragmentManager.fragments.filterIsInstance<CompetitionsFragment>().firstOrNull()
                ?.also { fragment = it } != null
        }
        return main to fragment
    }

    /**
     * at uses !!, so a missing recycler fails here with a null pointer exception.
     */
    private fun rows(fragment: CompetitionsFragment): RecyclerView = fragment.requireView().at(R.id.itemsRecycler) as RecyclerView

    // The titles of the rows shown (a frame passes first); an empty tab hides the list.
    private fun shownIds(fragment: CompetitionsFragment) = rows(fragment).let { r ->
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Only attached children are read, so rows scrolled out of view are absent. A row without
        // a compRowTitle view is dropped by mapNotNull.
        if (!r.isShown) emptyList() else (0 until r.childCount).mapNotNull { r.getChildAt(it).findViewById<android.widget.TextView>(R.id.compRowTitle)?.text?.toString() }
    }

    // The activity of this class the screen started, opened (others the app started meanwhile, such as the
    // main screen's promotions, are passed over).
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): Pair<T, Intent> {
        lateinit var started: Intent
        Screens.idleUntil("${cls.simpleName} started") {
            // generateSequence drains the queue until nextStartedActivity returns null. Intents of
            // other classes are consumed and lost, so a later call cannot see them. Each poll
            // drains whatever was started since the last one.
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
                ?.also { started = it } != null
        }
        // The found intent is launched as a real activity and also returned, so that the caller
        // can later pass it to returnResult.
        return Screens.launch(cls, started) to started
    }

    private fun <T : Activity> returnResult(to: Activity, child: T, started: Intent) {
        // Waits until the child finishes, then delivers its result code and intent to the parent,
        // as onActivityResult would. started must be the intent that the parent started the child
        // with.
        Screens.idleUntil("${child.javaClass.simpleName} finished") { child.isFinishing }
        shadowOf(to).receiveResult(started, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /**
     * setText fires the field's TextWatchers, which is how the screens notice the new text.
     */
    private fun type(view: View, id: Int, text: String) = (view.at(id) as EditText).setText(text)

    /**
     * The lookup searches only this view's subtree. A missing id fails with a null pointer
     * exception.
     */
    private fun View.at(id: Int): View = findViewById<View>(id)!!

    @Test
    fun browseTabsOpenDetailAndJoin() {
        val (main, list) = competitionsTab()
        Screens.idleUntil("featured competitions") { shownIds(list).contains("Monthly ranking") }
        list.requireView().at(R.id.filterJoinedAndNotCustomComp).performClick()
        // I take part in none yet: the tab shows its empty view.
        Screens.idleUntil("participating competitions") { list.requireView().at(R.id.contentEmpty).isShown }
        list.requireView().at(R.id.filterFinishedComp).performClick()
        // Compares with a whole list, so the finished tab must show exactly this one row.
        Screens.idleUntil("finished competitions") { shownIds(list) == listOf("Autumn tennis") }
        list.requireView().at(R.id.filterOutstandingComp).performClick()
        Screens.idleUntil("featured competitions") { shownIds(list).contains("Monthly ranking") }
        // single fails if no row, or more than one row, carries this title.
        val row = (0 until rows(list).childCount).map { rows(list).getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.compRowTitle)?.text == "Monthly ranking" }
        row.at(R.id.compRowClickable).performClick()
        // The row's tap starts the detail screen from the main activity, so it is found in main's
        // queue.
        val (detail, _) = opened(main, CompetitionDetailActivity::class.java)
        lateinit var start: CompetitionStartFragment
        Screens.idleUntil("start tab") {
            detail.supportFragmentManager.fragments.filterIsInstance<CompetitionStartFragment>().firstOrNull()
                ?.takeIf { it.view != null }?.also { start = it } != null
        }
        // Competition 2 needs a bookmaker username: the participate button stays off until one is typed.
        val participate = start.requireView().at(R.id.compStartParticipate)
        assertFalse(participate.isEnabled)
        type(start.requireView(), R.id.compStartBookUsernameInput, "tipster_bet")
        Screens.idleUntil("participate enabled") { participate.isEnabled }
        participate.performClick()
        // The join request runs asynchronously, so the server is polled until it records a
        // participation.
        Screens.idleUntil("joined") { details(2L).participation != null }
        // The add-tip button belongs to the activity's header, not the fragment, so the search
        // starts from the window's decor view.
        Screens.idleUntil("add-tip button") { detail.window.decorView.at(R.id.compDetailHeaderAddTip).visibility == View.VISIBLE }
    }

    // The create screen, opened from the private tab's create item, with its first template picked.
    private fun createScreen(main: MainActivity, list: CompetitionsFragment): Pair<CreateCompetitionActivity, Intent> {
        list.requireView().at(R.id.filterPrivateComp).performClick()
        lateinit var create: View
        // The create item follows the competitions: scrolled to, as the user does.
        Screens.idleUntil("create item") {
            // The adapter's count can grow while the list loads. Scrolling to the last position on
            // every poll makes the RecyclerView lay that item out, and findViewById finds only
            // laid-out children.
            rows(list).adapter?.itemCount?.takeIf { it > 0 }?.let { rows(list).scrollToPosition(it - 1) }
            rows(list).findViewById<View>(R.id.cicrCreate)?.also { create = it } != null
        }
        create.performClick()
        // Destructures the pair in also and taps the first template row. The pair is then returned
        // unchanged.
        return opened(main, CreateCompetitionActivity::class.java).also { (screen, _) ->
            val templates = screen.window.decorView.at(R.id.accTemplates) as RecyclerView
            Screens.idleUntil("templates") { templates.childCount > 0 }
            templates.getChildAt(0).at(R.id.ctrParent).performClick()
        }
    }

    @Test
    fun createCompetitionFromTemplateAndShare() {
        val (main, list) = competitionsTab()
        val (screen, started) = createScreen(main, list)
        type(screen.window.decorView, R.id.accEditTextName, "Friends league")
        // An avatar and a header, picked (the picker hands their files to the screen) and uploaded.
        val header = screen.window.decorView.at(R.id.accHeaderImage) as SimpleDraweeView
        // For each pick, the id of the header's current controller is noted, a new 8×8 PNG temp
        // file is handed to onMediaPicked, and the loop waits until the controller id changes.
        // Both picks are observed through the header's controller.
        for (type in listOf<Byte>(3, 4)) {
            val shown = (header.controller as AbstractDraweeController<*, *>).id
            screen.onMediaPicked(File.createTempFile("pick", ".png").apply {
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }.path, type)
            Screens.idleUntil("picture $type shown") { (header.controller as AbstractDraweeController<*, *>).id != shown }
        }
        val button = screen.window.decorView.at(R.id.accCreate)
        Screens.idleUntil("create enabled") { button.isEnabled }
        button.performClick()
        // The create screen finishes and hands its result to main, and main then starts the
        // success screen read below.
        returnResult(main, screen, started)
        val (success, _) = opened(main, CreateCompetitionSuccessActivity::class.java)
        // The created competition arrives as a parcelable extra. Its id is used for every server
        // check that follows.
        val created = success.intent.getParcelableExtra<CompetitionPresentation>("competition")!!
        details(created.id).let { assertEquals("Friends league", it.description.title); assertTrue(it.logo.id != 1L && it.header.id != 2L) }
        // Copy the code, share the link, then go to the competition.
        success.window.decorView.at(R.id.accsCopyCode).performClick()
        val clipboard = success.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied code must equal the promoCode the server holds at that moment.
        assertEquals(details(created.id).promoCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
        success.window.decorView.at(R.id.accsCopyLink).performClick()
        assertEquals(created.linkToShareWithCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
        success.window.decorView.at(R.id.accsShareButton).performClick()
        // The share button starts a chooser. The intent that is actually shared sits in its
        // EXTRA_INTENT, and its text must end with a space and then the link.
        val sent = shadowOf(success).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(" " + created.linkToShareWithCode))
        // The shared link, opened on a phone with the app: the launcher opens the competition.
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(created.linkToShareWithCode)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        // The package manager resolves the browsable VIEW intent through the manifest's intent
        // filters, and the link must land on AccessActivity.
        assertEquals(AccessActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // setClass turns the link into an explicit intent for AccessActivity. The detail intent
        // that AccessActivity starts must carry the created id; -1 is only the default when the
        // extra is absent.
        assertEquals(created.id, opened(Screens.launch(AccessActivity::class.java, link.setClass(app, AccessActivity::class.java)),
            CompetitionDetailActivity::class.java).second.getLongExtra("competition_id", -1))
        success.window.decorView.at(R.id.accsSeeDetail).performClick()
        val (detail, _) = opened(success, CompetitionDetailActivity::class.java)
        // The detail's action bar shows the title, which confirms the detail loaded the new
        // competition.
        Screens.idleUntil("its detail") { detail.supportActionBar?.title == "Friends league" }
        // Its rounds tab: the running round's ranking, with me in it.
        val round = tab<CompetitionRankFragment>(detail, R.string.rounds)
        Screens.idleUntil("round ranking") { "Tina Pro" in texts(round.requireView()) }
    }

    @Test
    fun aCompetitionPastMyLimitShowsTheLimit() {
        // I may own two custom competitions: both are made.
        for (name in listOf("First league", "Second league"))
            // Both competitions are created through the use case rather than the screen, so the
            // create screen opens with two already owned.
            runBlocking { GetCompetitionUseCase(competitions)(GetCompetitionUseCase.CompetitionRequest(1L, name, null, null, null)) }
        val (main, list) = competitionsTab()
        val (screen, _) = createScreen(main, list)
        type(screen.window.decorView, R.id.accEditTextName, "Third league")
        val button = screen.window.decorView.at(R.id.accCreate)
        Screens.idleUntil("create enabled") { button.isEnabled }
        button.performClick()
        // The limit message appears as text in the window, and the next line checks that the
        // screen stays open instead of finishing.
        Screens.idleUntil("the limit shown") { screen.getString(R.string.msg_error_competition_limit_reached) in texts(screen.window.decorView) }
        assertFalse(screen.isFinishing)
    }

    /**
     * Like the row lookup in browseTabsOpenDetailAndJoin, but the as? cast skips title views that
     * are not TextViews. single fails unless exactly one attached row matches.
     */
    private fun row(fragment: CompetitionsFragment, title: String) = rows(fragment).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        .single { (it.findViewById<View>(R.id.compRowTitle) as? android.widget.TextView)?.text == title }

    // The detail screen's tab with this title, selected as the user taps it.
    private inline fun <reified T : Fragment> tab(activity: FragmentActivity, title: Int? = null): T {
        lateinit var found: T
        title?.let { t ->
            val tabs = views(activity.window.decorView).filterIsInstance<TabLayout>().single()
            Screens.idleUntil("tab ${activity.getString(t)}") {
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == activity.getString(t) }?.select() != null
            }
        }
        Screens.idleUntil("${T::class.java.simpleName} shown") {
            activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isMenuVisible && it.view != null }?.also { found = it } != null
        }
        return found
    }

    @Test
    fun editResetCodeAndDeleteMyCompetition() {
        val created = runBlocking { GetCompetitionUseCase(competitions)(GetCompetitionUseCase.CompetitionRequest(1L, "Office pool", null, null, null)) }
        val (main, list) = competitionsTab()
        list.requireView().at(R.id.filterPrivateComp).performClick()
        Screens.idleUntil("my competition") { shownIds(list).contains("Office pool") }
        row(list, "Office pool").at(R.id.compRowClickable).performClick()
        val (detail, detailStarted) = opened(main, CompetitionDetailActivity::class.java)
        // The owner resets the invite code on the start tab.
        val start = tab<CompetitionStartFragment>(detail)
        // The code is read before the tap, so the wait below can tell when the server has replaced
        // it.
        val code = details(created.id).promoCode
        start.requireView().at(R.id.compStartResetCode).performClick()
        Screens.idleUntil("code reset") { details(created.id).promoCode != code }
        // clickMenuItem fires the options item on the activity, as a tap on the toolbar menu
        // would.
        shadowOf(detail).clickMenuItem(R.id.action_competition_edit)
        val (edit, editStarted) = opened(detail, CreateCompetitionActivity::class.java)
        type(edit.window.decorView, R.id.accEditTextName, "Office cup")
        val update = edit.window.decorView.at(R.id.accUpdate)
        Screens.idleUntil("update enabled") { update.isEnabled }
        update.performClick()
        // The edit screen returns to the detail screen, which started it, and not to main.
        returnResult(detail, edit, editStarted)
        assertEquals("Office cup", details(created.id).description.title)
        Screens.idleUntil("title shown") { detail.supportActionBar?.title == "Office cup" }
        shadowOf(detail).clickMenuItem(R.id.action_competition_edit)
        val (delete, deleteStarted) = opened(detail, CreateCompetitionActivity::class.java)
        delete.window.decorView.at(R.id.accDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        returnResult(detail, delete, deleteStarted)
        // After the deletion, the detail finishes too. Its result reaches main, whose list then
        // drops the row.
        returnResult(main, detail, detailStarted)
        Screens.idleUntil("list without it") { !shownIds(list).contains("Office cup") }
        // The server's list is checked as well, so the row is shown to be gone on the server and
        // not only from the view.
        assertFalse(runBlocking { GetCompetitionsUseCase(competitions)(CompetitionsRequest(Pagination(0, 20), false, false, true)) }
            .data.any { it.id == created.id })
    }

    /**
     * Flattens a view tree depth-first, root first, children in index order. A view that is not a
     * ViewGroup contributes only itself.
     */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun teamCompetitionJoinATeamAddATipAndRules() {
        val (main, _) = competitionsTab()
        // The detail is started through the activity's own launcher. opened still takes it from
        // main's queue and launches it.
        CompetitionDetailActivity.launchCompetitionDetailActivity(main, 3L)
        val (detail, _) = opened(main, CompetitionDetailActivity::class.java)
        // Not yet joined: the start tab shows the competition's home page.
        Screens.idleUntil("home page") { "Team cup" in texts(tab<CompetitionStartFragment>(detail).requireView()) }
        val teams = tab<CompetitionTeamsFragment>(detail, R.string.teams)
        lateinit var join: View
        Screens.idleUntil("team rows") {
            val r = teams.requireView().at(R.id.itemsRecycler) as RecyclerView
            texts(r)
            (0 until r.childCount).map { r.getChildAt(it) }
                .firstOrNull { (it.findViewById<View>(R.id.teamName) as? android.widget.TextView)?.text == "Red" }?.at(R.id.teamJoin)?.also { join = it } != null
        }
        join.performClick()
        // The server confirms the join by the participation's team id.
        Screens.idleUntil("joined the team") { details(3L).participation?.teamId == 301L }
        // Joined: the header offers a tip instead of joining; a tip opens the post editor for this competition.
        val addTip = detail.window.decorView.at(R.id.compDetailHeaderAddTip)
        Screens.idleUntil("add-tip button") { addTip.isShown }
        addTip.performClick()
        Screens.idleUntil("post editor") {
            // any drains started intents until it meets the post editor. Intents that do not match
            // are consumed.
            generateSequence { shadowOf(detail).nextStartedActivity }.any { it.component?.className == CreatePostActivity::class.java.name }
        }
        // The rules tab shows the competition's rules page.
        val rules = tab<CompetitionInstructionsFragment>(detail, R.string.instructions)
        Screens.idleUntil("rules") { texts(rules.requireView()).contains("Profit of the team counts.") }
    }

    @Test
    fun rankingTipsAndTheTipLimitOfMyCompetition() {
        // Updates my entry in competition 2 with the bookmaker username it requires, before any
        // screen opens.
        runBlocking { UpdateCompetitionUseCase(competitions)(UpdateCompetitionUseCase.UpdateCompetitionRequest(2L, null, "tipster_bet")) }
        // Competition 2 takes three tips: I have published all three.
        val posts = CreateRepostUseCase(PostRepositoryImpl(stack.retrofit.create(PostService::class.java)))
        // Each repost carries a verified tip tied to competition 2 through its last argument. Only
        // the pick and the message differ between the three.
        for (pick in listOf("S1", "S2", "S3")) runBlocking {
            posts.execute(CreateRepostUseCase.CreateRepostParams(publicPost = true, commentsAllowed = false, paid = false, message = "Pick $pick",
                notify = false, verifiedTip = VerifiedTipCreateRemote(1, 10.0, listOf(VerifiedTipSelectionRemote("E100", "M1", pick, null)), 2L)))
        }
        val (main, _) = competitionsTab()
        CompetitionDetailActivity.launchCompetitionDetailActivity(main, 2L)
        val (detail, _) = opened(main, CompetitionDetailActivity::class.java)
        val ranking = tab<CompetitionRankFragment>(detail, R.string.ranking)
        // My position row and my row in the ranking.
        Screens.idleUntil("ranking rows") { texts(ranking.requireView()).containsAll(listOf("Position: 1", "Tina Pro")) }
        val tips = tab<TimelineFragment>(detail, R.string.tips)
        Screens.idleUntil("my latest tip") { texts(tips.requireView()).any { it.trim() == "Pick S3" } }
        // The ranking gave the screen my tip count: a fourth tip shows the limit instead of the post editor.
        val limit = detail.getString(R.string.msg_error_competition_max_tips)
        detail.window.decorView.at(R.id.compDetailHeaderAddTip).performClick()
        Screens.idleUntil("the limit shown") { limit in texts(detail.window.decorView) }
        // none drains the whole queue, so this proves that the editor was never started.
        assertTrue(generateSequence { shadowOf(detail).nextStartedActivity }.none { it.component?.className == CreatePostActivity::class.java.name })
        // A new post's tip wizard shows the same limit when the competition is picked.
        val wizard = competitionTipWizard(newPost().second)
        Screens.idleUntil("the limit in the wizard") { limit in texts(wizard.window.decorView) }
    }

    @Test
    fun aPostPublishedWhileTheRankingShowsKeepsOneRowOfMyPosition() {
        runBlocking { UpdateCompetitionUseCase(competitions)(UpdateCompetitionUseCase.UpdateCompetitionRequest(2L, null, "tipster_bet")) }
        val (main, create) = newPost()
        CompetitionDetailActivity.launchCompetitionDetailActivity(main, 2L)
        val (detail, _) = opened(main, CompetitionDetailActivity::class.java)
        val ranking = tab<CompetitionRankFragment>(detail, R.string.ranking)
        val list = ranking.requireView().at(R.id.itemsRecycler)
        // Counts WidgetCompetitionPosition views anywhere inside the ranking list.
        val positionRows = { texts(list); Screens.views(list).count { it is WidgetCompetitionPosition } }
        Screens.idleUntil("my position row") { positionRows() == 1 }
        // The published post reloads my position: the row is replaced, not added again.
        publish(create, "Hello league")
        // About 2 s (80 × 25 ms) of looper time lets the position reload finish before the count
        // is checked again.
        repeat(80) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertEquals(1, positionRows())
    }

    // A new post, from the main screen's button.
    private fun newPost(): Pair<MainActivity, CreatePostActivity> {
        val home = Screens.launch(MainActivity::class.java)
        // The create button is tapped only after the timeline is shown, so the main screen has
        // finished laying out.
        Screens.idleUntil("the timeline") { home.findViewById<View>(R.id.recyclerTimeline)?.isShown == true }
        home.findViewById<View>(R.id.createPostButton)!!.performClick()
        return home to opened(home, CreatePostActivity::class.java).first
    }

    // The tip wizard of [create] (its button works once the editor has loaded what it offers), with Monthly ranking picked.
    private fun competitionTipWizard(create: CreatePostActivity): CreateTipWizardActivity {
        lateinit var started: Intent
        Screens.idleUntil("the tip wizard") {
            // The button is tapped again on every poll, because it starts the wizard only after
            // the editor has loaded what it offers.
            create.findViewById<View>(R.id.createPostAddTip)!!.performClick()
            generateSequence { shadowOf(create).nextStartedActivity }.firstOrNull { it.component?.className == CreateTipWizardActivity::class.java.name }
                ?.also { started = it } != null
        }
        val wizard = Screens.launch(CreateTipWizardActivity::class.java, started)
        Screens.idleUntil("my competitions") { "Monthly ranking" in texts(wizard.window.decorView) }
        // Picks the competition by its visible text, so the wizard's later steps are for Monthly
        // ranking.
        Screens.click(wizard.window.decorView, "Monthly ranking")
        return wizard
    }

    // Writes [text] into [create], publishes it as its action does, and runs the service that starts.
    private fun publish(create: CreatePostActivity, text: String): PublishPostService {
        create.findViewById<EditText>(R.id.postText)!!.setText(text)
        // The wait needs both the view model's state holding the text and the publish action
        // shown, so the tap publishes this message.
        Screens.idleUntil("publish offered") { create.vm.getState().dataFromView.message == text && create.findViewById<View>(R.id.action_publish)?.isShown == true }
        create.findViewById<View>(R.id.action_publish)!!.performClick()
        // The publish tap queues PublishPostService. Robolectric builds it with that intent, then
        // runs create and onStartCommand, so the post is sent inside the test. The service
        // instance is returned for its notifications.
        return Robolectric.buildService(PublishPostService::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService).create().startCommand(0, 1).get()
    }

    // As a member of team 301 in competition 3, publishes a video post with [text] and opens the team
    // screen's videos tab once it lists the post.
    private fun videoPostOnTheTeamScreen(text: String): Pair<CompetitionTeamDetailActivity, TimelineFragment> {
        // Puts me in team 301 of competition 3 before the post is made.
        runBlocking { UpdateCompetitionUseCase(competitions)(UpdateCompetitionUseCase.UpdateCompetitionRequest(3L, teamId = 301L)) }
        val (main, create) = newPost()
        // views is used instead of findViewById, taking the first view with that id in the tree.
        views(create.window.decorView).first { it.id == R.id.addVideoContainerExpand }.performClick()
        // A three-byte temp file, deleted when the JVM exits, goes to onMediaPicked as the picked
        // video.
        create.onMediaPicked(File.createTempFile("picked", ".mp4").apply { writeBytes(byteArrayOf(4, 5, 6)); deleteOnExit() }.path, 1)
        publish(create, text)
        CompetitionDetailActivity.launchCompetitionDetailActivity(main, 3L)
        val (detail, _) = opened(main, CompetitionDetailActivity::class.java)
        val (team, _) = opened(detail, CompetitionTeamDetailActivity::class.java)
        val videos = tab<TimelineFragment>(team, R.string.videos)
        Screens.idleUntil("my video post") { texts(videos.requireView()).any { it.trim() == text } }
        return team to videos
    }

    @Test
    fun teamCompetitionVideosTabListsAMembersVideoPost() {
        videoPostOnTheTeamScreen("My goal clip")
    }

    @Test
    fun editingMyVideoPostFromTheTeamScreenKeepsTheTeamScreenOpen() {
        val (team, videos) = videoPostOnTheTeamScreen("My edited clip")
        // The post's menu offers the edit; the edit screen opens over the team screen, which stays to take the edit back.
        videos.requireView().findViewById<View>(R.id.postOptions)!!.performClick()
        // The post options open as a BottomSheet dialog, and the wait holds until it is showing.
        Screens.idleUntil("the options") { (ShadowDialog.getLatestDialog() as? com.cocosw.bottomsheet.BottomSheet)?.isShowing == true }
        val grid = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<android.widget.GridView>().first()
        // Finds the adapter position whose MenuItem is the edit action. first fails if the sheet
        // does not offer it.
        val edit = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as? android.view.MenuItem)?.itemId == R.id.action_post_edit }
        // performItemClick with a freshly built item view stands for a tap on that grid cell.
        grid.performItemClick(grid.adapter.getView(edit, null, grid), edit, grid.adapter.getItemId(edit))
        opened(team, CreatePostActivity::class.java)
        // Opening the edit screen must not finish the team screen, which stays to take the edit
        // back.
        assertFalse(team.isFinishing)
    }

    @Test
    fun aTipPublishedPastTheCompetitionsLimitIsRefusedInTheNotification() {
        runBlocking { UpdateCompetitionUseCase(competitions)(UpdateCompetitionUseCase.UpdateCompetitionRequest(2L, null, "tipster_bet")) }
        val posts = CreateRepostUseCase(PostRepositoryImpl(stack.retrofit.create(PostService::class.java)))
        // Each call publishes one repost with a verified tip in competition 2, differing only by
        // pick.
        val tip = { pick: String -> runBlocking {
            posts.execute(CreateRepostUseCase.CreateRepostParams(publicPost = true, commentsAllowed = false, paid = false, message = "Pick $pick",
                notify = false, verifiedTip = VerifiedTipCreateRemote(1, 10.0, listOf(VerifiedTipSelectionRemote("E101", "M1", pick, null)), 2L)))
        } }
        tip("S1"); tip("S2")
        // A third tip of the three allowed, built in the wizard.
        val (_, create) = newPost()
        val wizard = competitionTipWizard(create)
        Screens.idleUntil("the fixture step") { wizard.findViewById<EditText>(R.id.stepFixtureInput)?.isShown == true }
        wizard.findViewById<EditText>(R.id.stepFixtureInput)!!.setText("North")
        val fixtures = wizard.findViewById<RecyclerView>(R.id.stepFixtureSuggestionsRecycler)!!
        // The query must yield exactly one suggested fixture before it is tapped.
        Screens.idleUntil("the fixtures") { fixtures.isShown && fixtures.childCount == 1 }
        Screens.click(fixtures, "Northfield - Southport")
        // The fixture's markets must show as exactly two suggestions before one is chosen.
        Screens.idleUntil("the markets") { wizard.findViewById<RecyclerView>(R.id.stepMarketSuggestionsRecycler)?.let { it.isShown && it.childCount == 2 } == true }
        Screens.click(wizard.findViewById(R.id.stepMarketSuggestionsRecycler)!!, "Match odds")
        Screens.idleUntil("the selections") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        Screens.click(ShadowDialog.getLatestDialog().window!!.decorView, "Northfield")
        Screens.idleUntil("the tip complete") { wizard.findViewById<View>(R.id.action_create_tip)?.isShown == true }
        wizard.findViewById<View>(R.id.action_create_tip)!!.performClick()
        Screens.idleUntil("the wizard closed") { wizard.isFinishing }
        // An explicit intent for the wizard's class hands the wizard's result to the editor, as if
        // it had returned on its own.
        shadowOf(create).receiveResult(Intent(create, CreateTipWizardActivity::class.java), shadowOf(wizard).resultCode, shadowOf(wizard).resultIntent)
        // Meanwhile the last free place is taken from elsewhere: the backend refuses the post.
        tip("S3")
        val service = publish(create, "One too many")
        // The service's notifications are read through the NotificationManager shadow.
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        val limit = create.getString(R.string.msg_error_competition_max_tips)
        Screens.idleUntil("the refusal notified") {
            // The refusal must show as a notification whose text starts with the limit message.
            notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.startsWith(limit) == true }
        }
    }

    @Test
    fun premiumServiceNeededToJoinIsBoughtOnItsPage() {
        // Signing in again replaces the session, so the screens below act as this user.
        stack.signIn("assistant", "assistant123")
        val (main, _) = competitionsTab()
        CompetitionDetailActivity.launchCompetitionDetailActivity(main, 5L)
        val (detail, _) = opened(main, CompetitionDetailActivity::class.java)
        val start = tab<CompetitionStartFragment>(detail)
        // Without the competition's premium service, the start tab offers it and I can't join.
        val buy = start.requireView().at(R.id.compStartGoToService)
        Screens.idleUntil("service offered") { buy.isShown }
        type(start.requireView(), R.id.compStartCodeInput, "VIP5")
        // A correct code does not enable participation while the premium service is missing.
        assertFalse(start.requireView().at(R.id.compStartParticipate).isEnabled)
        buy.performClick()
        val (_, started) = opened(detail, WebViewActivity::class.java)
        // The offer opens a web page whose title extra is Premium.
        assertEquals("Premium", started.getStringExtra("webViewTitle"))
        // The page reports the purchase: the tab shows the service as mine.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, Intent())
        Screens.idleUntil("service owned") { start.requireView().at(R.id.compStartHasService).isShown }
    }

    @Test
    fun followTheOwnerAndJoinWithTheInviteCode() {
        stack.signIn("assistant", "assistant123")
        val theirs = runBlocking { GetCompetitionUseCase(competitions)(GetCompetitionUseCase.CompetitionRequest(1L, "Assistant league", null, null, null)) }
        stack.signIn("tipster", "tipster123")
        val (main, _) = competitionsTab()
        // As an invite link opens it: the competition with the code of the link.
        CompetitionDetailActivity.launchCompetitionDetailActivity(main, theirs.id, theirs.promoCode)
        val (detail, _) = opened(main, CompetitionDetailActivity::class.java)
        val start = tab<CompetitionStartFragment>(detail)
        start.requireView().at(R.id.compStartFollowContainer).performClick()
        Screens.idleUntil("following the owner") { start.requireView().at(R.id.compStartAlreadyFollowContainer).isShown }
        // The server confirms the follow as well as the screen.
        assertTrue(details(theirs.id).followingTheOwner == true)
        type(start.requireView(), R.id.compStartBookUsernameInput, "tipster_bet")
        type(start.requireView(), R.id.compStartCodeInput, "WRONG")
        val participate = start.requireView().at(R.id.compStartParticipate)
        Screens.idleUntil("participate enabled") { participate.isEnabled }
        // A wrong code is typed on purpose; the error view under the field must appear.
        participate.performClick()
        val error = start.requireView().at(R.id.compStartCodeInputError)
        Screens.idleUntil("invalid code shown") { error.isShown }
        type(start.requireView(), R.id.compStartCodeInput, theirs.promoCode!!)
        Thread.sleep(600) // the button takes one tap per half second
        participate.performClick()
        Screens.idleUntil("joined") { details(theirs.id).participation != null }
    }

    @Test
    fun myTeamScreenRankingFollowAMateAndTeamChat() {
        val chat = CompetitionChatRemoteDataSource(stack.retrofit.create(CompetitionChatService::class.java))
        // signIn returns the signed-in user's id, which is matched against member ids below.
        val assistant = stack.signIn("assistant", "assistant123")
        runBlocking { UpdateCompetitionUseCase(competitions)(UpdateCompetitionUseCase.UpdateCompetitionRequest(3L, teamId = 301L)) }
        // Posts to team 301's chat as that user, so the chat opened below has a message from a
        // teammate.
        runBlocking { SendCompetitionChatMessageUseCase(chat)(SendCompetitionChatMessageUseCase.SendCompetitionChatMessageParams(3L, 301L, "go red")) }
        stack.signIn("tipster", "tipster123")
        // Now as the first user, joins the same team, so both are members of team 301.
        runBlocking { UpdateCompetitionUseCase(competitions)(UpdateCompetitionUseCase.UpdateCompetitionRequest(3L, teamId = 301L)) }
        val (main, _) = competitionsTab()
        CompetitionDetailActivity.launchCompetitionDetailActivity(main, 3L)
        val (detail, _) = opened(main, CompetitionDetailActivity::class.java)
        // A joined team competition goes on to the team's own screen.
        val (team, _) = opened(detail, CompetitionTeamDetailActivity::class.java)
        val ranking = tab<CompetitionRankFragment>(team, R.string.ranking)
        Screens.idleUntil("members ranking") { texts(ranking.requireView()).containsAll(listOf("Tina Pro", "@assistant")) }
        // My team mate's row offers to follow them.
        val mates = ranking.requireView().at(R.id.compRankItems)
        // Clicks Follow inside the assistant's user block, found among the ranking's views by its
        // handle.
        Screens.click(views(mates).first { it is WidgetUserBlock && "@assistant" in texts(it) }, "Follow")
        Screens.idleUntil("following my mate") {
            // Polls the server's members ranking until the assistant's entry shows following.
            runBlocking { GetMembersRankingUseCase(competitions)(GetMembersRankingUseCase.MembersRankingRequest(3L, 301L, null)) }
                .single { it.member.user.id.toLong() == assistant.toLong() }.following == true
        }
        // The team's chat, from the menu.
        val bar = views(team.window.decorView).filterIsInstance<androidx.appcompat.widget.Toolbar>().single()
        Screens.idleUntil("chat offered") { bar.menu.findItem(R.id.action_team_chat)?.isVisible == true }
        shadowOf(team).clickMenuItem(R.id.action_team_chat)
        // The team chat opens in DummyActivity, whose window must show the teammate's message.
        val (room, _) = opened(team, DummyActivity::class.java)
        Screens.idleUntil("the team's messages") { texts(room.window.decorView).any { it.trim() == "go red" } }
    }

    @Test
    fun templateRulesFromTheCreateScreen() {
        val (main, list) = competitionsTab()
        val (screen, _) = createScreen(main, list)
        // The template's text ends with a link to its full rules.
        val warning = views(screen.window.decorView.at(R.id.accWarning)).filterIsInstance<android.widget.TextView>()
            .single { it.text is android.text.Spanned && (it.text as android.text.Spanned).getSpans(0, it.text.length, android.text.style.ClickableSpan::class.java).isNotEmpty() }
        (warning.text as android.text.Spanned).getSpans(0, warning.text.length, android.text.style.ClickableSpan::class.java).single().onClick(warning)
        val (rules, _) = opened(screen, DummyActivity::class.java)
        Screens.idleUntil("template rules") { texts(rules.window.decorView).contains("Up to 5 tips, odds between 1.3 and 10.") }
        // Its embedded form, answered and sent.
        views(rules.window.decorView).first { it.javaClass.simpleName == "ActionCardView" && texts(it).contains("Your name*") }
            .let { card -> views(card).first { it.hasOnClickListeners() } }.performClick()
        val input = ShadowDialog.getLatestDialog() as MaterialDialog
        input.inputEditText!!.setText("Tina")
        // The answer is typed into the dialog's input and confirmed with the positive button.
        input.getActionButton(DialogAction.POSITIVE).performClick()
        // Exactly one shown TextView may read Send.
        views(rules.window.decorView).filterIsInstance<android.widget.TextView>().single { it.isShown && it.text.toString() == "Send" }.performClick()
        val landings = LandingServiceAdapter(stack.services.provideLandingService(stack.retrofit))
        // Polls the server's form responses until at least one is stored.
        Screens.idleUntil("form answered") { runBlocking { landings.getFormResponses(1L, 0, 10) }!!.data.isNotEmpty() }
    }
}
