/*
 * Uploads an image through the same media repository and service the app wires up, maps the
 * response to an ImagePresentation, and checks that the URL getUrl builds points under the
 * server's media path and serves back the exact bytes uploaded. The tipster account is signed in
 * first so the upload is authorised.
 */
package com.raltalor.android.common.view.extensions

import com.raltalor.android.AppStack
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.remote.model.ImageRemote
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
import java.io.File
import java.net.URL

/** Images the app shows (feeds, avatars, landings) are loaded from the URL getUrl builds on the backend's base-URL setting. */
@RunWith(RobolectricTestRunner::class)
class MediaUrlJobTest {
    private lateinit var stack: AppStack

    @Before
    fun setUp() {
        stack = AppStack()
        stack.signIn("tipster", "tipster123")
    }

    @After
    fun tearDown() = stack.stop()

    @Test
    fun uploadedImageLoadsFromItsMediaUrl() = runBlocking {
        val bytes = byteArrayOf(7, 8, 9, 10)
        val file = File.createTempFile("post", ".png").apply { writeBytes(bytes); deleteOnExit() }
        // The repository and service come from the stack's providers, so the upload runs through
        // the app's own wiring.
        val media = stack.repositories.provideMediaRepository(stack.services.provideMediaService(stack.retrofit))
        val image = UploadImage(media)(UploadImage.UploadImageParams(file, "image/png", ImageRemote.ImageType.POST))

        val url = image.remoteImageToPresentation().getUrl(ImagePresentation.Size.FULL)
        // The server URL's trailing slash is removed so the prefix does not contain a double
        // slash.
        assertTrue(url, url.startsWith(stack.server.url().trimEnd('/') + "/media/"))
        // Fetching the URL must return the four bytes written to the file, so the link points at
        // the stored image.
        assertArrayEquals(bytes, URL(url).readBytes())
    }
}
