/*
 * Derives an HTTPS client from a given OkHttpClient that trusts extra PEM certificates alongside
 * the platform's own, built once when the provider is constructed.
 */
package de.cyletra.player.pppdata

import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.decodeCertificatePem

class PlayerHttpClientProvider constructor(
    okHttpClient: OkHttpClient,
    customCertificates: List<String>,
) {

    val httpClient: OkHttpClient = run {
        val certificates = HandshakeCertificates.Builder().apply {
            customCertificates.forEach {
                addTrustedCertificate(it.decodeCertificatePem())
            }
        }.addPlatformTrustedCertificates().build()
        // newBuilder keeps the base client's other settings.
        okHttpClient.newBuilder()
            .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
            .build()
    }
}
