// Play services stand-in: security.SecurityProviderInstaller is ProviderInstaller under a minified name.
package security

import android.content.Context
import com.google.android.gms.security.ProviderInstaller

object SecurityProviderInstaller {
    /** touching it checks that ProviderInstaller loads */
    @JvmStatic val availability: Any get() = ProviderInstaller::class.java

    @JvmStatic
    fun install(context: Context) = ProviderInstaller.installIfNeeded(context)
}
