package support.media.cache.setup

import android.content.Context
import java.io.File

/**
 * The app's media cache location: a directory under the app's cache directory, and the prefix of
 * the files kept in it. One instance per process.
 */
class MediaCache private constructor(private val context: Context) {

    private var prefix: String = ""

    private var directory: File = context.cacheDir

    fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    fun setDirectory(path: String) {
        directory = File(context.cacheDir, path).apply { mkdirs() }
    }

    companion object {
        @Volatile
        private var instance: MediaCache? = null

        @JvmStatic
        fun with(context: Context): MediaCache =
            instance ?: synchronized(this) {
                instance ?: MediaCache(context.applicationContext).also { instance = it }
            }
    }
}
