package com.raltalor.android.user

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** The device's documents as a file picker's content Uri hands them to the app: content://picked/<path> gives that file's size and path. */
class PickedFiles : ContentProvider() {
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        File(uri.path!!).let { MatrixCursor(arrayOf(OpenableColumns.SIZE, "_data")).apply { addRow(arrayOf(it.length(), it.path)) } }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "picked"
    }
}
