/*
 * Finds the trusted certificate that issued a given certificate by invoking a reflected lookup
 * method on the trust manager, and returns null when no anchor matches.
 */
package app.security

import app.tls.TrustRootIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

data class CustomTrustRootIndex(
    val trustManager: X509TrustManager,
    val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        try {
            val trustAnchor =
                findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
            return trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            // Inaccessibility of the method is raised as an AssertionError rather than reported as
            // a missing anchor.
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            // No matching trust anchor
        }
        // Reached only after InvocationTargetException, which wraps an exception thrown by the
        // invoked method itself.
        return null
    }
}
