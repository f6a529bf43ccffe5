package com.raltalor.android.landings

import com.raltalor.android.AppStack

import androidx.lifecycle.LiveData
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.di.factory.AcceptConsentUseCase
import com.raltalor.android.di.factory.GetConsentsUseCase
import com.raltalor.android.di.factory.GetPageUseCase
import com.raltalor.android.di.factory.GetRandomPromoUseCase
import com.raltalor.android.di.factory.RejectPromoUseCase
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase
import com.raltalor.android.di.factory.ViewPromoUseCase
import com.raltalor.android.form.submission.ConsentPromoViewModel
import com.raltalor.android.form.submission.PageViewModel
import com.raltalor.android.landings.presentation.model.PageBlockTypePresentation
import com.raltalor.android.landings.presentation.model.PromotionPresentation
import com.raltalor.android.landings.remote.LandingServiceAdapter
import com.raltalor.android.landings.remote.model.PromotionTypeRemote
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Landing pages, consents, promos and slides through the app's view models, landings use cases and remote API, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LandingJobsTest {
    private lateinit var stack: AppStack
    private lateinit var landings: LandingServiceAdapter
    private lateinit var pages: PageViewModel
    private lateinit var mainScreen: ConsentPromoViewModel

    @Before
    fun setUp() {
        stack = AppStack()
        stack.signIn("assistant", "assistant123")
        landings = LandingServiceAdapter(stack.services.provideLandingService(stack.retrofit))
        val media = stack.repositories.provideMediaRepository(stack.services.provideMediaService(stack.retrofit))
        pages = PageViewModel(GetPageUseCase(landings), ViewPromoUseCase(landings), AcceptConsentUseCase(landings),
            UpdateFormResponsesUseCase(landings, media), FollowUserUseCase(stack.users))
        mainScreen = ConsentPromoViewModel(GetRandomPromoUseCase(landings), RejectPromoUseCase(landings),
            ViewPromoUseCase(landings), GetConsentsUseCase(landings))
    }

    @After
    fun tearDown() = stack.stop()

    private fun <T> await(data: LiveData<T>, until: (T) -> Boolean = { true }): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            data.value?.takeIf(until)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> valueOf(data: LiveData<Event<ViewAction>>): T {
        var state: ViewAction? = null
        await(data) { state = it.consume(); state is ValueState<*> }
        return (state as ValueState<T>).value
    }

    private fun shownPage() = (await(pages.getPageLiveData()) { it is ValueState<*> } as ValueState<*>).value as PageViewModel.PageState

    @Test
    fun randomPromoOpensItsPageAndIsNotShownAgainOnceViewed() {
        runBlocking { AcceptConsentUseCase(landings)(AcceptConsentUseCase.AcceptConsentParams(1)) }
        mainScreen.loadPromotions("1.0.0")
        val promo = valueOf<PromotionPresentation>(mainScreen.getPromoLiveData())
        pages.loadPageByAlias(promo.pageId.toString(), promo.promoId)
        assertEquals(3L, shownPage().page!!.id)
        assertTrue(await(pages.getPromotionLiveData()))
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } // the viewed call runs on its own
        assertTrue(runCatching { runBlocking { landings.getRandomPromo(PromotionTypeRemote.FULL_SCREEN, null, null) } }.isFailure)
    }

    @Test
    fun landingFormIsSubmittedWithItsImage() {
        pages.loadPageByAlias("1", -1)
        val form = shownPage().page!!.blocks.first { it.blockType == PageBlockTypePresentation.FORM }.form!!
        assertTrue(form.answered != true)
        val picture = File.createTempFile("picture", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        pages.submitFormResponses(form.id, mapOf(101L to "Ann", 102L to "1"), mapOf(103L to picture.path), null, form.name)
        assertEquals(form.name, valueOf<Pair<String, Long?>>(pages.getFormSubmitState()).first)
        pages.refreshPage()
        val answer = await(pages.getPageLiveData()) { (it as? ValueState<*>)?.value.let { v -> v is PageViewModel.PageState &&
            v.page!!.blocks.first { b -> b.blockType == PageBlockTypePresentation.FORM }.form!!.lastResponse != null } }
            .let { ((it as ValueState<*>).value as PageViewModel.PageState).page!!.blocks.first { b -> b.form != null }.form!!.lastResponse!! }
        assertTrue(answer.elements.any { it.value == "Ann" })
        assertTrue(answer.elements.first { it.id == 103L }.let { it.image != null || it.value != null })
    }
}
