package com.raltalor.android.bank

import com.raltalor.android.AppStack

import androidx.lifecycle.LiveData
import com.raltalor.android.bank.mapper.base.DefaultState
import com.raltalor.android.bank.mapper.base.LoadingState
import com.raltalor.android.bank.presentation.model.BankSummaryPresentation
import com.raltalor.android.bank.presentation.tab.AffiliationTab
import com.raltalor.android.bank.presentation.tab.SalesTab
import com.raltalor.android.bank.remote.datasource.SalesApi
import com.raltalor.android.bank.summary.BankMonthlyProgressionUseCase
import com.raltalor.android.bank.summary.BankSummaryUseCase
import com.raltalor.android.bank.summary.SalesSummaryUseCase
import com.raltalor.android.bookies.remote.service.AffiliationService
import com.raltalor.android.bookies.remote.source.AffiliationRemoteSource
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.request.IdRange
import com.raltalor.android.presentation.viewmodel.BankViewModel
import com.raltalor.android.usecase.AppContextUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Bank overview, sales history and summaries through the app's view models, use cases and the DI modules' data sources, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SalesJobsTest {
    private lateinit var stack: AppStack
    private lateinit var sales: SalesApi
    private lateinit var userBasic: UserBasicUseCase
    private lateinit var affiliation: AffiliationRemoteSource

    @Before
    fun setUp() {
        stack = AppStack()
        stack.signIn("tipster", "tipster123")
        sales = stack.repositories.provideSalesRepository(stack.services.provideSalesService(stack.retrofit))
        runBlocking { AppContextUseCase(stack.device)(Unit) } // the app start caches the IP country
        userBasic = UserBasicUseCase(stack.users, stack.device)
        affiliation = AffiliationRemoteSource(stack.retrofit.create(AffiliationService::class.java))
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

    @Test
    fun salesSummaryAllTimeYearAndMonth() = runBlocking {
        assertEquals(7, SalesSummaryUseCase(sales)(IdRange()).quantity)
        assertEquals(7, SalesSummaryUseCase(sales)(IdRange(2026)).quantity)
        assertEquals(3, SalesSummaryUseCase(sales)(IdRange(2026, 10)).quantity)
    }

    @Test
    fun bankOverviewSummaryTabsAndMonthlyProgression() {
        val vm = BankViewModel(userBasic, BankSummaryUseCase(sales, affiliation), BankMonthlyProgressionUseCase(sales, affiliation))
        vm.loadInitialData()
        val tabs = await(vm.summaryItems)
        assertTrue(tabs[0] is AffiliationTab && tabs[1] is SalesTab && tabs[2] === LoadingState && tabs[3] === DefaultState)
        @Suppress("UNCHECKED_CAST")
        val summary = (await(vm.summaryState) { it is ValueState<*> } as ValueState<BankSummaryPresentation>).value
        assertEquals(39.97, summary.sales.total, 0.001)
        assertEquals(120.0, summary.affiliation.earning, 0.001)
        assertTrue(await(vm.bankMonthlyProgression).salesSummaryHistory.isNotEmpty())
    }
}
