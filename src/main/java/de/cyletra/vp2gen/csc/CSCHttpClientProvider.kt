/*
 * Derives an OkHttp client that trusts the supplied PEM certificates in addition to the platform's
 * trusted roots.
 */
package de.cyletra.vp2gen.csc

import okhttp3.OkHttpClient
import okhttp3.tls.decodeCertificatePem
import okhttp3.tls.HandshakeCertificates

class CSCHttpClientProvider(
    okHttpClient: OkHttpClient,
    customCertificates: List<String> = emptyList()
) {
    val client: OkHttpClient

    init {

        val certificatesBuilder = HandshakeCertificates.Builder()
        customCertificates.forEach {
            // A malformed PEM entry throws here, so construction fails.
            certificatesBuilder.addTrustedCertificate(it.decodeCertificatePem())
        }

        val certificates = certificatesBuilder.addPlatformTrustedCertificates().build()

        // newBuilder keeps the given client's other settings and replaces only the TLS socket
        // factory and trust manager.
        client = okHttpClient.newBuilder()
            .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
            .build()
    }
}
