package com.raltalor.android.bank

import backend.BackendServer
import com.google.gson.GsonBuilder
import com.raltalor.android.auth.mapper.UserSessionRepositoryImpl
import com.raltalor.android.auth.remote.AuthRemoteSourceImpl
import com.raltalor.android.auth.remote.AuthService
import com.raltalor.android.auth.session.SessionManagerImpl
import com.raltalor.android.auth.session.SessionTokenWrapper
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.bank.remote.datasource.SalesRemoteDataSourceImpl
import com.raltalor.android.bank.remote.service.SalesService
import com.raltalor.android.bank.summary.SalesHistoryUseCase
import com.raltalor.android.bank.summary.SalesSummaryUseCase
import com.raltalor.android.common.request.IdRange
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.common.request.PaginationFilter
import com.raltalor.android.settings.cache.PreferencesHelper
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Sales history and summaries through the app's bank use cases and sales data source, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SalesJobsTest {
    private lateinit var server: BackendServer
    private lateinit var sales: SalesRemoteDataSourceImpl

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("raltalor.api.baseUrl", server.url())
        val context = RuntimeEnvironment.getApplication()
        val gson = GsonBuilder().create()
        val prefs = PreferencesHelper(context)
        val tokens = SessionTokenWrapper(prefs, gson, context)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = tokens.getToken2()
            chain.proceed(if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(System.getProperty("raltalor.api.baseUrl")!!).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val sessions = UserSessionRepositoryImpl(
            SessionManagerImpl(prefs, gson, tokens), AuthRemoteSourceImpl(retrofit.create(AuthService::class.java)))
        runBlocking { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams("tipster", "tipster123")) }
        sales = SalesRemoteDataSourceImpl(retrofit.create(SalesService::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun salesHistoryAllTimeAndByMonth() = runBlocking {
        assertEquals(2, SalesHistoryUseCase(sales)(PaginationFilter(Pagination())).data.size)
        val november = SalesHistoryUseCase(sales)(PaginationFilter(Pagination(), 2026, 11)).data.single()
        assertEquals(10.0, november.total, 0.001)
    }

    @Test
    fun salesSummaryAllTimeYearAndMonth() = runBlocking {
        assertEquals(7, SalesSummaryUseCase(sales)(IdRange()).quantity)
        assertEquals(7, SalesSummaryUseCase(sales)(IdRange(2026)).quantity)
        assertEquals(3, SalesSummaryUseCase(sales)(IdRange(2026, 10)).quantity)
    }
}
