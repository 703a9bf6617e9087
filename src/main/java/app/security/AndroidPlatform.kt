/*
 * Supplies Android-specific TLS behaviour. Socket setup and protocol selection go to the first
 * available adapter that matches the socket. Trust roots come from X509TrustManagerExtensions, and
 * cleartext checks defer to NetworkSecurityPolicy.
 */
package app.security

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.platform.ConscryptSupport
import app.security.adapter.ConscryptAdapter
import app.security.adapter.ExtensionsTrustRootIndex
import app.security.adapter.FallbackSocketAdapter
import app.security.adapter.PrimarySocketAdapter
import app.security.adapter.ReflectionSocketAdapter
import app.security.adapter.SecondarySocketAdapter
import app.util5.AppUtils
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidPlatform : ListItemState2() {

    /**
     * List order sets priority. The Conscrypt adapter is included only with Conscrypt present on
     * API 29 or later, and the filter drops nulls and adapters that report themselves unavailable.
     */
    private val providers =
        listOf(
            if (ConscryptSupport.isAvailable && Build.VERSION.SDK_INT >= 29) ConscryptAdapter() else null,
            ReflectionSocketAdapter(PrimarySocketAdapter.factory),
            ReflectionSocketAdapter(SecondarySocketAdapter.factory),
            ReflectionSocketAdapter(FallbackSocketAdapter.factory),
        ).filter { it?.isAvailable() == true }

    /**
     * If X509TrustManagerExtensions rejects the trust manager with IllegalArgumentException, the
     * try yields null and the elvis falls back to the superclass index.
     */
    override fun buildTrustRootIndex(trustManager: X509TrustManager): AppUtils? =
        try {
            // Build a trust root index backed by X509TrustManagerExtensions
            X509TrustManagerExtensions(trustManager).let {
                ExtensionsTrustRootIndex(trustManager, it)
            }
        } catch (iae: IllegalArgumentException) {
            // Ignored.
            null
        }
            // Fallback to the default
            ?: super.buildTrustRootIndex(trustManager)

    override fun configureTlsProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<out Any?>
    ) {
        // When no adapter matches, the socket is left unconfigured.
        providers.find { it?.matchesSocket(sslSocket) == true }
            ?.configureTls(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        // Returns null when no adapter matches or the adapter selects no protocol.
        val provider = providers.find { it?.matchesSocket(sslSocket) == true }
        return provider?.selectProtocolName(sslSocket)
    }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /**
         * Repeats only the Conscrypt entry's condition and does not look at the reflection
         * adapters.
         */
        val isSupported: Boolean =
            ConscryptSupport.isAvailable && Build.VERSION.SDK_INT >= 29
    }
}
