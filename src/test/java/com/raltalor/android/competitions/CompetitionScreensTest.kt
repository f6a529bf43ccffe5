package com.raltalor.android.competitions

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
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
    private lateinit var stack: AppStack
    private lateinit var competitions: CompetitionRemoteRepository

    @Before
    fun setUp() {
        stack = AppStack()
        competitions = CompetitionRemoteRepository(stack.retrofit.create(CompetitionService::class.java))
        stack.signIn("tipster", "tipster123")
    }

    @After
    fun tearDown() = stack.stop()

    private fun details(id: Long) = runBlocking { GetCompetitionDetailsUseCase(competitions, stack.users)(id) }

    // The competitions tab of the main screen, as the app opens it.
    private fun competitionsTab(): Pair<MainActivity, CompetitionsFragment> {
        val main = Screens.launch(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("open_competitions", true))
        lateinit var fragment: CompetitionsFragment
        Screens.idleUntil("competitions tab") {
            main.supportFragmentManager.fragments.filterIsInstance<CompetitionsFragment>().firstOrNull()
                ?.also { fragment = it } != null
        }
        return main to fragment
    }

    private fun rows(fragment: CompetitionsFragment): RecyclerView = fragment.requireView().at(R.id.itemsRecycler) as RecyclerView

    // The titles of the rows shown (a frame passes first); an empty tab hides the list.
    private fun shownIds(fragment: CompetitionsFragment) = rows(fragment).let { r ->
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (!r.isShown) emptyList() else (0 until r.childCount).mapNotNull { r.getChildAt(it).findViewById<android.widget.TextView>(R.id.compRowTitle)?.text?.toString() }
    }

    // The activity of this class the screen started, opened (others the app started meanwhile, such as the
    // main screen's promotions, are passed over).
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): Pair<T, Intent> {
        lateinit var started: Intent
        Screens.idleUntil("${cls.simpleName} started") {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
                ?.also { started = it } != null
        }
        return Screens.launch(cls, started) to started
    }

    private fun <T : Activity> returnResult(to: Activity, child: T, started: Intent) {
        Screens.idleUntil("${child.javaClass.simpleName} finished") { child.isFinishing }
        shadowOf(to).receiveResult(started, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    private fun type(view: View, id: Int, text: String) = (view.at(id) as EditText).setText(text)

    private fun View.at(id: Int): View = findViewById<View>(id)!!

    @Test
    fun browseTabsOpenDetailAndJoin() {
        val (main, list) = competitionsTab()
        Screens.idleUntil("featured competitions") { shownIds(list).contains("Monthly ranking") }
        list.requireView().at(R.id.filterJoinedAndNotCustomComp).performClick()
        // I take part in none yet: the tab shows its empty view.
        Screens.idleUntil("participating competitions") { list.requireView().at(R.id.contentEmpty).isShown }
        list.requireView().at(R.id.filterOutstandingComp).performClick()
        Screens.idleUntil("featured competitions") { shownIds(list).contains("Monthly ranking") }
        val row = (0 until rows(list).childCount).map { rows(list).getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.compRowTitle)?.text == "Monthly ranking" }
        row.at(R.id.compRowClickable).performClick()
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
        Screens.idleUntil("joined") { details(2L).participation != null }
        Screens.idleUntil("add-tip button") { detail.window.decorView.at(R.id.compDetailHeaderAddTip).visibility == View.VISIBLE }
    }

    @Test
    fun createCompetitionFromTemplateAndShare() {
        val (main, list) = competitionsTab()
        list.requireView().at(R.id.filterPrivateComp).performClick()
        lateinit var create: View
        Screens.idleUntil("create item") { rows(list).findViewById<View>(R.id.cicrCreate)?.also { create = it } != null }
        create.performClick()
        val (screen, started) = opened(main, CreateCompetitionActivity::class.java)
        Screens.idleUntil("templates") { (screen.window.decorView.at(R.id.accTemplates) as RecyclerView).childCount > 0 }
        (screen.window.decorView.at(R.id.accTemplates) as RecyclerView).getChildAt(0).at(R.id.ctrParent).performClick()
        type(screen.window.decorView, R.id.accEditTextName, "Friends league")
        val button = screen.window.decorView.at(R.id.accCreate)
        Screens.idleUntil("create enabled") { button.isEnabled }
        button.performClick()
        returnResult(main, screen, started)
        val (success, _) = opened(main, CreateCompetitionSuccessActivity::class.java)
        val created = success.intent.getParcelableExtra<CompetitionPresentation>("competition")!!
        assertEquals("Friends league", details(created.id).description.title)
        // Copy the code, share the link, then go to the competition.
        success.window.decorView.at(R.id.accsCopyCode).performClick()
        val clipboard = success.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(details(created.id).promoCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
        success.window.decorView.at(R.id.accsShareButton).performClick()
        val sent = shadowOf(success).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(" " + created.linkToShareWithCode))
        success.window.decorView.at(R.id.accsSeeDetail).performClick()
        val (detail, _) = opened(success, CompetitionDetailActivity::class.java)
        Screens.idleUntil("its detail") { detail.supportActionBar?.title == "Friends league" }
    }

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
            activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }?.also { found = it } != null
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
        val code = details(created.id).promoCode
        start.requireView().at(R.id.compStartResetCode).performClick()
        Screens.idleUntil("code reset") { details(created.id).promoCode != code }
        shadowOf(detail).clickMenuItem(R.id.action_competition_edit)
        val (edit, editStarted) = opened(detail, CreateCompetitionActivity::class.java)
        type(edit.window.decorView, R.id.accEditTextName, "Office cup")
        val update = edit.window.decorView.at(R.id.accUpdate)
        Screens.idleUntil("update enabled") { update.isEnabled }
        update.performClick()
        returnResult(detail, edit, editStarted)
        assertEquals("Office cup", details(created.id).description.title)
        Screens.idleUntil("title shown") { detail.supportActionBar?.title == "Office cup" }
        shadowOf(detail).clickMenuItem(R.id.action_competition_edit)
        val (delete, deleteStarted) = opened(detail, CreateCompetitionActivity::class.java)
        delete.window.decorView.at(R.id.accDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        returnResult(detail, delete, deleteStarted)
        returnResult(main, detail, detailStarted)
        Screens.idleUntil("list without it") { !shownIds(list).contains("Office cup") }
        assertFalse(runBlocking { GetCompetitionsUseCase(competitions)(CompetitionsRequest(Pagination(0, 20), false, false, true)) }
            .data.any { it.id == created.id })
    }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    // Every text the view tree shows (lists laid out first).
    private fun texts(view: View): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return when {
            !view.isShown -> emptyList()
            view is android.widget.TextView -> listOf(view.text.toString())
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun teamCompetitionJoinATeamAddATipAndRules() {
        val (main, _) = competitionsTab()
        CompetitionDetailActivity.launchCompetitionDetailActivity(main, 3L)
        val (detail, _) = opened(main, CompetitionDetailActivity::class.java)
        val teams = tab<CompetitionTeamsFragment>(detail, R.string.teams)
        lateinit var join: View
        Screens.idleUntil("team rows") {
            val r = teams.requireView().at(R.id.itemsRecycler) as RecyclerView
            texts(r)
            (0 until r.childCount).map { r.getChildAt(it) }
                .firstOrNull { (it.findViewById<View>(R.id.teamName) as? android.widget.TextView)?.text == "Red" }?.at(R.id.teamJoin)?.also { join = it } != null
        }
        join.performClick()
        Screens.idleUntil("joined the team") { details(3L).participation?.teamId == 301L }
        // Joined: the header offers a tip instead of joining; a tip opens the post editor for this competition.
        val addTip = detail.window.decorView.at(R.id.compDetailHeaderAddTip)
        Screens.idleUntil("add-tip button") { addTip.isShown }
        addTip.performClick()
        Screens.idleUntil("post editor") {
            generateSequence { shadowOf(detail).nextStartedActivity }.any { it.component?.className == CreatePostActivity::class.java.name }
        }
        // The rules tab shows the competition's rules page.
        val rules = tab<CompetitionInstructionsFragment>(detail, R.string.instructions)
        Screens.idleUntil("rules") { texts(rules.requireView()).contains("Profit of the team counts.") }
    }

    @Test
    fun rankingOfMyCompetition() {
        runBlocking { UpdateCompetitionUseCase(competitions)(UpdateCompetitionUseCase.UpdateCompetitionRequest(2L, null, "tipster_bet")) }
        val (main, _) = competitionsTab()
        CompetitionDetailActivity.launchCompetitionDetailActivity(main, 2L)
        val (detail, _) = opened(main, CompetitionDetailActivity::class.java)
        val ranking = tab<CompetitionRankFragment>(detail, R.string.ranking)
        // My position row and my row in the ranking.
        Screens.idleUntil("ranking rows") { texts(ranking.requireView()).containsAll(listOf("Position: 1", "Yield: 0.00 %", "Tina Pro")) }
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
        Screens.idleUntil("following the owner") { details(theirs.id).followingTheOwner == true }
        type(start.requireView(), R.id.compStartBookUsernameInput, "tipster_bet")
        type(start.requireView(), R.id.compStartCodeInput, "WRONG")
        val participate = start.requireView().at(R.id.compStartParticipate)
        Screens.idleUntil("participate enabled") { participate.isEnabled }
        participate.performClick()
        val error = start.requireView().at(R.id.compStartCodeInputError)
        Screens.idleUntil("invalid code shown") { error.isShown }
        type(start.requireView(), R.id.compStartCodeInput, theirs.promoCode!!)
        Thread.sleep(600) // the button takes one tap per half second
        participate.performClick()
        Screens.idleUntil("joined") { details(theirs.id).participation != null }
    }

    @Test
    fun myTeamOpensItsTeamScreenWithTheMembersRanking() {
        runBlocking { UpdateCompetitionUseCase(competitions)(UpdateCompetitionUseCase.UpdateCompetitionRequest(3L, teamId = 301L)) }
        val (main, _) = competitionsTab()
        CompetitionDetailActivity.launchCompetitionDetailActivity(main, 3L)
        val (detail, _) = opened(main, CompetitionDetailActivity::class.java)
        // A joined team competition goes on to the team's own screen.
        val (team, _) = opened(detail, CompetitionTeamDetailActivity::class.java)
        val ranking = tab<CompetitionRankFragment>(team, R.string.ranking)
        Screens.idleUntil("members ranking") { texts(ranking.requireView()).contains("Tina Pro") }
    }

    @Test
    fun templateRulesFromTheCreateScreen() {
        val (main, list) = competitionsTab()
        list.requireView().at(R.id.filterPrivateComp).performClick()
        lateinit var create: View
        Screens.idleUntil("create item") { rows(list).findViewById<View>(R.id.cicrCreate)?.also { create = it } != null }
        create.performClick()
        val (screen, _) = opened(main, CreateCompetitionActivity::class.java)
        val templates = screen.window.decorView.at(R.id.accTemplates) as RecyclerView
        Screens.idleUntil("templates") { templates.childCount > 0 }
        templates.getChildAt(0).at(R.id.ctrParent).performClick()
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
        input.getActionButton(DialogAction.POSITIVE).performClick()
        views(rules.window.decorView).filterIsInstance<android.widget.TextView>().single { it.isShown && it.text.toString() == "Send" }.performClick()
        val landings = LandingServiceAdapter(stack.services.provideLandingService(stack.retrofit))
        Screens.idleUntil("form answered") { runBlocking { landings.getFormResponses(1L, 0, 10) }!!.data.isNotEmpty() }
    }
}
