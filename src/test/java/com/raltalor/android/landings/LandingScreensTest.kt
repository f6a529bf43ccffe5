/*
 * Drives the landing screens under Robolectric after signing in: the main screen's pending
 * consent, its promo page, the post-register slides, and a landing form sent with a picture.
 * Robolectric does not start activities itself, so started() takes the next intent an activity
 * fired, checks its target and launches it through Screens. Results are checked on the backend
 * directly through a LandingServiceAdapter, with Screens.idleUntil polling because the screens
 * load and send asynchronously.
 */
package com.raltalor.android.landings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.search.view.activity.PostRegisterActivity
import com.raltalor.android.landings.remote.LandingServiceAdapter
import com.raltalor.android.landings.remote.model.PromotionTypeRemote
import com.raltalor.android.landings.view.activity.LandingActivity
import com.raltalor.android.landings.view.activity.SlidePostRegisterActivity
import com.raltalor.android.di.factory.AcceptConsentUseCase
import com.raltalor.android.di.factory.GetPageUseCase
import com.raltalor.android.landings.remote.model.PageBlockTypeRemote
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import android.net.Uri
import android.graphics.Bitmap
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import androidx.viewpager.widget.ViewPager
import org.robolectric.Robolectric
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Landing jobs through their screens, opened as the app opens them, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LandingScreensTest {
    private lateinit var stack: AppStack
    private lateinit var landings: LandingServiceAdapter

    @Before
    fun setUp() {
        stack = AppStack()
        stack.signIn("assistant", "assistant123")
        // This uses the stack's Retrofit, so its calls go to the same server the screens talk to.
        landings = LandingServiceAdapter(stack.services.provideLandingService(stack.retrofit))
    }

    @After
    fun tearDown() = stack.stop()

    /**
     * Polls until the activity has fired an intent, asserts that it targets cls, then launches cls
     * with that same intent so its extras arrive. Robolectric's nextStartedActivity removes each
     * intent it returns, so a second started() on the same activity waits for a new one.
     */
    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        lateinit var intent: Intent
        Screens.idleUntil("${cls.simpleName} started") { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(cls.name, intent.component!!.className)
        return Screens.launch(cls, intent)
    }

    /**
     * The search is depth-first, so buttons come out in layout order, including those in nested
     * groups.
     */
    private fun ViewGroup.buttons(): List<Button> = (0 until childCount).map { getChildAt(it) }
        .flatMap { if (it is Button) listOf(it) else (it as? ViewGroup)?.buttons() ?: emptyList() }

    @Test
    fun mainScreenOpensThePendingConsentWhichIsAccepted() {
        val main = Screens.launch(MainActivity::class.java)
        val landing = started(main, LandingActivity::class.java)
        val content = landing.window.decorView.findViewById<ViewGroup>(R.id.landingContent)!!
        val accept = landing.getString(R.string.accept)
        lateinit var button: Button
        Screens.idleUntil("accept button") { content.buttons().firstOrNull { it.text == accept }?.also { button = it } != null }
        button.performClick()
        Screens.idleUntil("consent screen closed") { landing.isFinishing }
        // With the consent accepted, the backend reports no consents left for this call.
        assertTrue(runBlocking { landings.getConsents(true) }.isEmpty())
    }

    @Test
    fun mainScreenOpensARandomPromoPage() {
        // Consent 1 is accepted up front, so the landing the main screen starts here is expected
        // to be promo page 3 rather than the consent.
        runBlocking { AcceptConsentUseCase(landings)(AcceptConsentUseCase.AcceptConsentParams(1)) }
        val main = Screens.launch(MainActivity::class.java)
        val landing = started(main, LandingActivity::class.java)
        // The extra is a string, so toLong throws if the page was passed by alias.
        assertEquals(3L, landing.intent.getStringExtra("page_id_or_alias")!!.toLong())
        val promo = landing.window.decorView.findViewById<ViewGroup>(R.id.promoContent)!!
        Screens.idleUntil("promo blocks") { promo.childCount > 0 }
        // Once viewed, the promo is not offered again.
        Screens.idleUntil("promo viewed") { runCatching { runBlocking { landings.getRandomPromo(PromotionTypeRemote.FULL_SCREEN, null, null) } }.isFailure }
    }

    @Test
    fun postRegisterSlidesStepThroughToTheOnboarding() {
        // A bare activity, set up only to launch from, because SlidePostRegisterActivity.launch
        // needs a starting activity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SlidePostRegisterActivity.launch(host)
        val slides = started(host, SlidePostRegisterActivity::class.java)
        val pager = slides.window.decorView.findViewById<ViewPager>(R.id.slidePager)!!
        Screens.idleUntil("slides") { pager.adapter?.count == 2 }
        val next = slides.window.decorView.findViewById<Button>(R.id.slideNext)!!
        next.performClick()
        // The Next button changes its label on the last of the two slides.
        Screens.idleUntil("last slide") { pager.currentItem == 1 && next.text == slides.getString(R.string.start_exclamation) }
        Thread.sleep(1100) // clicks are throttled
        next.performClick()
        val onboarding = started(slides, PostRegisterActivity::class.java)
        Screens.idleUntil("sports step") { Screens.shown(onboarding, "Football") }
    }

    /**
     * The title only names the wait and is not matched. Any showing MaterialDialog is returned, so
     * each call must come after the click that opens its dialog.
     */
    private fun dialog(title: String): MaterialDialog {
        lateinit var shown: MaterialDialog
        Screens.idleUntil("$title dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.also { shown = it } != null }
        return shown
    }

    @Test
    fun landingFormIsFilledInAndSentWithAPictureAndItsTipsterFollowed() {
        val host = Screens.host()
        // Opened by the alias welcome, the same key GetPageUseCase reads below.
        LandingActivity.LAUNCHER.launch(host, "welcome")
        val landing = started(host, LandingActivity::class.java)
        val content = landing.window.decorView.findViewById<ViewGroup>(R.id.landingContent)!!
        Screens.idleUntil("form") { "Your name*" in Screens.texts(content) }
        Screens.click(content, "Your name*")
        dialog("name").apply { inputEditText!!.setText("Ann"); getActionButton(DialogAction.POSITIVE).performClick() }
        Screens.click(content, "Favourite sport")
        dialog("sport").apply {
            Screens.idleUntil("sports") { recyclerView.childCount == 2 }
            // Picks the second of the two sports, which the answers show as Tennis and store as 2.
            recyclerView.getChildAt(1).performClick()
            getActionButton(DialogAction.POSITIVE).performClick()
        }
        Screens.idleUntil("answers shown") { Screens.texts(content).containsAll(listOf("Ann", "Tennis")) }
        // The picture from the gallery: the picker's result carries the chosen file.
        content.findViewById<View>(R.id.formElementImage)!!.performClick()
        // The first source in the list is the one that leads to the gallery picker, as the intent
        // action checked below confirms.
        dialog("source").apply { Screens.idleUntil("sources") { recyclerView.childCount > 0 }; recyclerView.getChildAt(0).performClick() }
        lateinit var pick: Intent
        Screens.idleUntil("gallery") { shadowOf(landing).nextStartedActivity?.also { pick = it } != null }
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // An 8 by 8 PNG written to a temp file; its bytes are later compared with what the server
        // serves back.
        val picture = File.createTempFile("answer", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Hands the activity the picker's result as if the gallery had returned the file's Uri.
        shadowOf(landing).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        Screens.idleUntil("picture chosen") { !content.findViewById<View>(R.id.formElementImageIcon)!!.isShown }
        content.findViewById<View>(R.id.formEditSendButton)!!.performClick()
        // Each call fetches the page again, so the polls below see fresh backend state.
        val page = { runBlocking { GetPageUseCase(landings)("welcome") }.blocks }
        // single fails if the page has no form block or more than one.
        val form = { page().single { it.blockType == PageBlockTypeRemote.FORM }.form!! }
        Screens.idleUntil("answer stored") { form().lastResponse != null }
        val answer = form().lastResponse!!.elements.associate { it.id to it.value?.toString() }
        assertEquals("Ann", answer[101L])
        assertEquals("2", answer[102L])
        // The picture went up first and its id was sent as the answer.
        assertEquals(picture.readBytes().toList(), URL(stack.server.url() + "media/images/" + answer[103L]!!.toDouble().toLong() + "/").readBytes().toList())
        // The page's tipster block follows the tipster.
        (content.findViewById<ViewGroup>(R.id.userFollow)!!).getChildAt(0).performClick()
        // following is nullable, so it is compared with true.
        Screens.idleUntil("tipster followed") { page().single { it.blockType == PageBlockTypeRemote.USER }.following == true }
    }
}
