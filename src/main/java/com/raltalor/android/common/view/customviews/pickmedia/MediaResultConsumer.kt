/*
 * Passes each image result from RxPaparazzo whose result code is RESULT_OK to the target
 * fragment's handleMediaResult, with the media type fixed at construction; other results are
 * dropped silently.
 */
package com.raltalor.android.common.view.customviews.pickmedia

import android.app.Activity
import com.miguelbcr.ui.rx_paparazzo2.entities.Response
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import io.reactivex.functions.Consumer

internal class MediaResultConsumer(private val mediaType: Byte) : Consumer<Response<PickMediaFragment, FileData>> {
    override fun accept(response: Response<PickMediaFragment, FileData>) {
        if (response.resultCode() == Activity.RESULT_OK) {
            response.targetUI().handleMediaResult(mediaType, response.data())
        }
    }
}
