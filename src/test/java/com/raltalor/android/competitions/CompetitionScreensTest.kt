package com.raltalor.android.competitions

import android.app.Activity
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

    // The activity the screen started for a result, opened; its result handed back when it finishes.
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): Pair<T, Intent> {
        lateinit var started: Intent
        Screens.idleUntil("${cls.simpleName} started") {
            shadowOf(from).peekNextStartedActivity()?.also { started = it } != null
        }
        shadowOf(from).nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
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
        Screens.idleUntil("participating competitions") { !shownIds(list).contains("Monthly ranking") }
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
        assertTrue(success.javaClass == CreateCompetitionSuccessActivity::class.java)
    }
}
