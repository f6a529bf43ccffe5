package support.play.services.security.provider

import android.content.Context
import com.google.android.gms.security.ProviderInstaller

/**
 * Brings the device's security provider up to date through Play services; throws when Play
 * services are missing or need repair.
 */
object GoogleSecurityProviderInstaller {

    @JvmStatic
    fun install(context: Context) {
        ProviderInstaller.installIfNeeded(context)
    }
}
