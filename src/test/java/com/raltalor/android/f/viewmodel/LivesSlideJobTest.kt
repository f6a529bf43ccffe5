package com.raltalor.android.f.viewmodel

import com.raltalor.android.AppStack

import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.auth.usecase.CredentialLoginUseCase.CredentialLoginParams
import com.raltalor.android.channels.remote.api.ChannelRemoteApi
import com.raltalor.android.channels.remote.api.ChannelsRemoteDataSource
import com.raltalor.android.channels.remote.service.ChannelsService
import com.raltalor.android.common.request.SearchRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The timeline's lives slide: a channel message sent through the app's use cases comes back as a live, through the DI modules against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LivesSlideJobTest {
    private lateinit var stack: AppStack
    private lateinit var channels: ChannelRemoteApi
    private lateinit var login: CredentialLoginUseCase

    @Before
    fun setUp() {
        stack = AppStack()
        login = CredentialLoginUseCase(stack.sessions)
        // The DI modules provide no channels service yet: the app's own service and data source on the modules' Retrofit.
        channels = ChannelsRemoteDataSource(stack.retrofit.create(ChannelsService::class.java))
    }

    @After
    fun tearDown() = stack.stop()

    @Test
    fun sentMessageShowsAmongLives() = runBlocking {
        login(CredentialLoginParams("tipster", "tipster123"))
        val sent = CreateTipMessageUseCase(channels)(CreateTipMessageUseCase.CreateTipMessageParams("live now", null, null, null))
        val lives = LivesUseCase(channels)(SearchRequest(limit = 5)).data
        assertEquals(listOf(sent.id), lives.map { it.id })
        assertEquals("live now", lives.single().message)
    }
}
