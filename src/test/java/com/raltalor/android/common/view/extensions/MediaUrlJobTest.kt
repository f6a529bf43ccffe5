package com.raltalor.android.common.view.extensions

import backend.BackendServer
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.auth.usecase.CredentialLoginUseCase.CredentialLoginParams
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.core.network.InterceptorConfig
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.DataModule
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.RepositoryModule
import com.raltalor.android.di2.ServiceModule
import com.raltalor.android.events.mapper.remoteImageToPresentation
import com.raltalor.android.usecase.UploadImage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

/** Images the app shows (feeds, avatars, landings) are loaded from the URL getUrl builds on the backend's base-URL setting. */
@RunWith(RobolectricTestRunner::class)
class MediaUrlJobTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun uploadedImageLoadsFromItsMediaUrl() = runBlocking {
        val core = CoreModule()
        val cache = CacheModule()
        val network = NetworkModule()
        val gson = core.provideGson()
        val prefs = cache.provideStorageHelper(RuntimeEnvironment.getApplication())
        val tokens = core.provideSessionTokenWrapper(prefs, gson, RuntimeEnvironment.getApplication())
        val client = network.createHttpClient(network.createInterceptors(InterceptorConfig(tokens)))
        val retrofit = network.createRetrofit({ client }, gson)
        CredentialLoginUseCase(DataModule().provideAuthRepository(cache.provideAuthCache(prefs, gson, tokens),
            RepositoryModule().provideAuthRepository(ServiceModule().provideAuthService(retrofit))))(CredentialLoginParams("tipster", "tipster123"))
        val bytes = byteArrayOf(7, 8, 9, 10)
        val file = File.createTempFile("post", ".png").apply { writeBytes(bytes); deleteOnExit() }
        val media = RepositoryModule().provideMediaRepository(ServiceModule().provideMediaService(retrofit))
        val image = UploadImage(media)(UploadImage.UploadImageParams(file, "image/png", ImageRemote.ImageType.POST))

        val url = image.remoteImageToPresentation().getUrl(ImagePresentation.Size.FULL)
        assertTrue(url, url.startsWith(server.url().trimEnd('/') + "/media/"))
        assertArrayEquals(bytes, URL(url).readBytes())
    }
}
