package app.tls

import java.security.cert.X509Certificate

/**
 * Finds the trusted CA certificate that issued and signed a certificate, or null when none does.
 */
interface TrustRootIndex {
    fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate?
}
