package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api

import android.content.Context

import androidx.annotation.RawRes

import java.security.KeyStore
import java.security.cert.CertificateFactory

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object LegacyRootCaTrustFactory {

    fun createTrustConfig(context: Context): Pair<SSLSocketFactory, X509TrustManager> {
        val cf = CertificateFactory.getInstance("X.509")

        fun openCaCertificate(
            @RawRes id: Int,
        ) = context.resources.openRawResource(id).use(cf::generateCertificate)

        // load the bundled ISRG root certificates
        val ca1 = openCaCertificate(R.raw.isrgrootx1)
        val ca2 = openCaCertificate(R.raw.isrgrootx2)

        // create a KeyStore containing our trusted CAs
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // A KeyStore must be loaded before entries can be set; loading from null creates an empty
        // store.
        keyStore.load(null, null) // must initialize store
        keyStore.setCertificateEntry("isrgrootx1", ca1)
        keyStore.setCertificateEntry("isrgrootx2", ca2)

        // create a TrustManager that trusts the CAs in our KeyStore
        val tmfAlgorithm: String = TrustManagerFactory.getDefaultAlgorithm()
        val tmf: TrustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm)
        // Only the two bundled roots go into this trust manager, so server chains must lead to one
        // of them.
        tmf.init(keyStore)

        // create an SSLSocketFactory that uses our TrustManager
        val sslContext: SSLContext = SSLContext.getInstance("TLSv1.2")
        // Null key managers mean no client certificate is offered.
        sslContext.init(null, tmf.trustManagers, null)

        // The first trust manager is cast to X509TrustManager, and this throws if that trust
        // manager is not one.
        return sslContext.socketFactory to (tmf.trustManagers[0] as X509TrustManager)
    }
}
