package com.raltalor.android.common.presentation.extensions

import com.raltalor.android.common.presentation.model.ErrorBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException

/** Reads the error list from an HTTP error body; any other failure gives an empty list. */
fun Throwable.handleExceptions(): List<ErrorBody> {
    return try {
        if (this is HttpException) {
            // A missing response or error body gives an empty list, never null.
            val errorBody = this.response()?.errorBody()?.charStream()
            errorBody?.let {
                Gson().fromJson<List<ErrorBody>>(
                    it,
                    object : TypeToken<List<ErrorBody>>() {

                    }.type
                ) as? List<ErrorBody>
            } ?: emptyList()
        } else {
            emptyList()
        }
    } catch (e: Exception) {
        emptyList()
    }
}
