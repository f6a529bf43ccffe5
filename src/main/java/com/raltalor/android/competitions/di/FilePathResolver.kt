/*
 * Turns a content, document or file Uri into a filesystem path string, or null when it cannot.
 * getPath picks a route by Uri kind. Document Uris are split by their provider authority and
 * document id. Other content Uris and the media cases read the provider's _data column through
 * queryDataColumn, and file Uris return their own path. One downloads case instead copies the
 * stream into the app cache and returns the copy's path, so the result may point at a private copy
 * rather than the source.
 */
package com.raltalor.android.competitions.di

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FilePathResolver {

    /**
     * Reads the _data column of the first matching row. It returns null when the query gives no
     * cursor or no rows, or throws IllegalArgumentException, which getColumnIndexOrThrow raises
     * when the column is absent and which is logged to Crashlytics. The finally block closes the
     * cursor on every exit, including the early returns.
     */
    private fun queryDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        val column = "_data"
        val projection = arrayOf(column)

        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null)
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(columnIndex)
                }
        } catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().log(e.message ?: e.localizedMessage)
            return null
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    @SuppressLint("NewApi")
    fun getPath(context: Context, uri: Uri): String? {
        // DocumentProvider
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // A document id like "primary:Download/a.pdf" splits into "primary" and
                // "Download/a.pdf", giving the external storage root plus "/Download/a.pdf". Any
                // other volume type falls through to the final null.
                val docId = DocumentsContract.getDocumentId(uri)
                val divide = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = divide[0]

                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + divide[1]
                }
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                return when {
                    // Checked in order: an empty id gives null, and a "raw:" id already holds a
                    // path once the prefix is removed, e.g. "raw:/storage/x.pdf" becomes
                    // "/storage/x.pdf".
                    id.isEmpty() ->
                        null
                    id.startsWith("raw:") -> {
                        id.replace("raw:", "")
                    }
                    id.startsWith("msf:") || uri.scheme == "content" -> {
                        // Copy the content into the cache directory and return the copy's path
                        val cacheDir = context.cacheDir
                        val file = File(cacheDir, uri.lastPathSegment)
                        var inputStream: InputStream?
                        try {
                            // Rejects a name whose canonical form leaves the cache directory, e.g.
                            // one containing "..". The appended separator keeps a sibling such as
                            // "cache2" from matching the "cache" prefix.
                            if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                                return null
                            }
                            inputStream = context.contentResolver.openInputStream(uri)

                            inputStream.use { input ->
                                FileOutputStream(file).use { output ->
                                    val buffer = ByteArray(4 * 1024) // or other buffer size
                                    var read: Int = 0
                                    while ((input!!.read(buffer).also { read = it }) != -1) {
                                        output.write(buffer, 0, read)
                                    }
                                    output.flush()
                                    // Returning inside both use blocks closes the output and input
                                    // streams before getPath hands back the copy's path.
                                    return file.path
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            return null
                        }
                    }
                    else -> {
                        // Numeric ids are resolved through the public downloads provider
                        try {
                            // Reached only when the id has neither prefix and the Uri scheme is
                            // not content. An id that is not a number, e.g. "abc", makes toLong
                            // throw and yields null.
                            val contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                id.toLong())

                            queryDataColumn(context, contentUri, null, null)
                        } catch (e: NumberFormatException) {
                            null
                        }
                    }
                }
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]

                // A media document id such as "image:42" picks the Images table and queries the
                // row with _id 42. Any type other than image, video or audio gives a null Uri and
                // so a null result.
                val contentUri: Uri? = when (type) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }

                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])

                return contentUri?.let { queryDataColumn(context, it, selection, selectionArgs) }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return queryDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }
}
