package com.raltalor.android.comparator

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.raltalor.android.common.presentation.OpenBookEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.comparator.cart.repository.ComparatorCartRepositoryImpl
import com.raltalor.android.comparator.home.ComparatorCartViewModel
import com.raltalor.android.comparator.home.ComparatorEventViewModel
import com.raltalor.android.comparator.home.ComparatorHomeViewModel
import com.raltalor.android.comparator.home.mapToPresentation
import com.raltalor.android.comparator.presentation.model.SportEventComparatorHome
import com.raltalor.android.comparator.home.CreationPostEvent
import com.raltalor.android.comparator.home.FeaturedTipsViewModel
import com.raltalor.android.comparator.presentation.model.CMarketThreeSelectionsPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.comparator.presentation.model.CSportEventPresentation
import com.raltalor.android.comparator.presentation.model.ComparatorCartPresentation
import com.raltalor.android.comparator.presentation.model.FeaturedTipPresentation
import com.raltalor.android.comparator.remote.ComparatorRemoteDataSource
import com.raltalor.android.comparator.usecase.ClearComparatorCacheUseCase
import com.raltalor.android.comparator.usecase.ComparatorCartObservableUseCase
import com.raltalor.android.comparator.usecase.ComparatorConfigurationUseCase
import com.raltalor.android.comparator.usecase.FeaturedTipsUseCase
import com.raltalor.android.comparator.usecase.ReplaceTicketCartsUseCase
import com.raltalor.android.comparator.usecase.SaveCartTicketUseCase
import com.raltalor.android.comparator.usecase.SaveTicketCartUseCase
import com.raltalor.android.comparator.usecase.SportEventUseCase
import com.raltalor.android.comparator.usecase.SportEventsUseCase
import com.raltalor.android.comparator.usecase.UpdateTicketCartUseCase
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.ServiceModule
import com.raltalor.android.injection.executor.DefaultJob
import com.raltalor.android.injection.executor.JobExecutor
import com.raltalor.android.settings.cache.PreferencesHelper
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The odds comparator jobs through the app's view models, use cases and remote source, on Retrofit from NetworkModule, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ComparatorJobsTest {
    private lateinit var server: BackendServer
    private lateinit var remote: ComparatorRemoteDataSource
    private lateinit var prefs: PreferencesHelper
    private lateinit var cart: ComparatorCartRepositoryImpl

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        val gson = CoreModule().provideGson()
        val retrofit = NetworkModule().createRetrofit({ OkHttpClient() }, gson)
        remote = ComparatorRemoteDataSource(ServiceModule().provideComparatorService(retrofit))
        prefs = CacheModule().provideStorageHelper(RuntimeEnvironment.getApplication())
        cart = ComparatorCartRepositoryImpl(prefs, gson)
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until the live data holds a value that passes [done]. */
    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean = { true }): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (done(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    private fun <T> awaitEvent(data: LiveData<Event<T>>): T = await(data).consume()!!

    private fun cartViewModel() = ComparatorCartViewModel(
        ComparatorCartObservableUseCase(cart, JobExecutor(), DefaultJob()),
        SaveCartTicketUseCase(cart), SaveTicketCartUseCase(cart), ReplaceTicketCartsUseCase(cart),
        UpdateTicketCartUseCase(cart), ClearComparatorCacheUseCase(cart))

    private fun loadEvent(id: Long): Pair<ComparatorEventViewModel, CSportEventPresentation> {
        val vm = ComparatorEventViewModel(SportEventUseCase(remote))
        vm.setEventId(id)
        val state = await(vm.getEventState()) { it is ValueState<*> } as ValueState<*>
        return vm to state.value as CSportEventPresentation
    }

    /** A tap on a selection, as the detail screen hands it from the event view model to the cart. */
    private fun tap(event: ComparatorEventViewModel, cartVm: ComparatorCartViewModel, selection: CSelectionPresentation, title: String) {
        event.saveTicketInfo(selection, selection.selection.id, "Home vs Away", title)
        val info = awaitEvent(event.getTicketInfo())
        cartVm.onSelectionClicked(info.selection, info.selectionId, info.eventId, info.startTime,
            info.teamsVs, info.marketTitle, info.sport, info.competitionName)
    }

    private fun tickets(cartVm: ComparatorCartViewModel, count: Int): ComparatorCartPresentation =
        await(cartVm.cart) { it.tickets.size == count }

    @Test
    fun betSlipAddReplaceRemoveAndPlaceBet() {
        val (event, sportEvent) = loadEvent(1L)
        val market = sportEvent.featuredMarket!!
        val selections = market.feature as CMarketThreeSelectionsPresentation
        val cartVm = cartViewModel()
        tickets(cartVm, 0)

        tap(event, cartVm, selections.homeSelection, "Match odds")
        assertEquals(selections.homeSelection.selection.id, tickets(cartVm, 1).tickets.single().selection.selectionId)
        // Another outcome of the same event and market takes the ticket's place.
        tap(event, cartVm, selections.drawSelection, "Match odds")
        await(cartVm.cart) { it.tickets.singleOrNull()?.selection?.selectionId == selections.drawSelection.selection.id }
        // Tapping the chosen outcome again takes it out of the slip.
        tap(event, cartVm, selections.drawSelection, "Match odds")
        tickets(cartVm, 0)

        tap(event, cartVm, selections.awaySelection, "Match odds")
        val slip = tickets(cartVm, 1)
        cartVm.placeBet(10.0)
        val state = (awaitEvent(cartVm.uiEvent) as CreationPostEvent).state
        assertEquals(10.0, state.dataFromView.multipleTip!!.stake, 0.0)
        assertEquals(selections.awaySelection.selection.id, state.dataFromView.multipleTip!!.selections.single().bookSelectionId)
        assertEquals(slip.book!!.raltalorId, (awaitEvent(cartVm.errors) as OpenBookEvent).bookId)
    }

    @Test
    fun featuredTipsOnTheTimeline() {
        val vm = FeaturedTipsViewModel(FeaturedTipsUseCase(remote))
        vm.requestFeaturedTips(3)
        @Suppress("UNCHECKED_CAST")
        val result = awaitEvent(vm.getTipsState()) as ViewResult<List<FeaturedTipPresentation>>
        assertEquals(3, result.code)
        val tip = result.data!!.single()
        assertEquals(1L, tip.sportEvent.id)
        assertTrue(tip.books.isNotEmpty())
    }
}
