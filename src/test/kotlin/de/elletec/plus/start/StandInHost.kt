package de.elletec.plus.start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import de.elletec.plus.stub.backend.StandInBackend
import java.security.Security
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import kotlin.coroutines.ContinuationInterceptor
import okhttp3.tls.HandshakeCertificates
import org.conscrypt.Conscrypt
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part for the start and the tests that run the app against the stand-in backend: what a device and a
 * release build bring along. [start] (from @BeforeClass, before the application is created) installs the key store,
 * starts the stand-in and sets the settings EnvironmentBuilder reads: the backend, the guest client's keys and the video
 * player's watch client; the process trusts the stand-in's https certificate, as a device its installed certificates.
 * [networkValidated] (in the test, once the application exists) validates the active network as a device does after
 * it connected: Robolectric's has no NET_CAPABILITY_VALIDATED, so the app would count itself offline. It also has the
 * app's files folder answer the storage state a device gives an app-private path (MEDIA_UNKNOWN: no volume holds it;
 * Robolectric answers null, and the music SDK refuses its cache there).
 */
object StandInHost {
    private val keys = mapOf(
        "plus.key.guest.clientId" to "stand-in-guest", "plus.key.guest.clientSecret" to "stand-in-secret",
        // the video player's client for watch content: one of the clients PlayerVideoBuilder takes, the stand-in's playerConfig client
        "plus.key.player.watch" to "qa",
        // the audio player's client for podcasts: one of the clients PlayerAudioBuilder takes (job G6)
        "plus.key.player.podcast" to "qa",
        // the audio player's client for audiobooks (job H5)
        "plus.key.player.audiobook" to "qa",
        // the audio player's client for music radio stations (job F9)
        "plus.key.player.radio" to "qa",
        // the app's own client (the user's sign-in, job M1); the stand-in's authorization endpoint takes any
        "plus.key.auth.clientId" to "stand-in-app",
    )

    /**
     * This process's backend port: the music SDK keeps the hosts it was first built with, as a device keeps its backend.
     * It lies below the ephemeral ports (32768 on) that port-0 servers and outgoing connections are given, so no such
     * socket holds it when a later test class starts the stand-in again (with the SDK on another port, every later music
     * test fails). The build gives it (plus.backend, reserved by the pom), as an app test may start before any stand-in.
     */
    private var port = System.getProperty("plus.backend")?.substringAfterLast(':')?.toIntOrNull() ?: 0

    // java's random: Kotlin's default one reads android.os.Build, which breaks for the process when read before the first test
    private fun listen(start: (Int) -> StandInBackend): StandInBackend {
        val ports = if (port == 0) List(20) { java.util.concurrent.ThreadLocalRandom.current().nextInt(20_000, 32_768) } else listOf(port)
        val backend = ports.firstNotNullOfOrNull { runCatching { start(it) }.getOrNull() } ?: start(0)
        if (port != 0 && backend.port != port) System.err.println("StandInHost: port $port taken, the music SDK's hosts are lost")
        port = backend.port
        return backend.also { System.setProperty("plus.backend", it.baseUrl) }
    }

    fun start(): StandInBackend {
        FakeAndroidKeyStore.install()
        trustStandIn()
        keys.forEach { (name, value) -> System.setProperty(name, value) }
        return listen { StandInBackend.start(it) }
    }

    /** The shipped data file (backend-data.json) as [edit] changes it: a test's variant of the data, for [start]. */
    fun data(edit: (MutableMap<String, Any?>) -> Unit): String {
        val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        val text = StandInBackend::class.java.getResourceAsStream("backend-data.json")!!.readBytes().toString(Charsets.UTF_8)
        @Suppress("UNCHECKED_CAST")
        val data = gson.fromJson(text, Map::class.java) as MutableMap<String, Any?>
        edit(data)
        return gson.toJson(data)
    }

    /** As [start], over the given data (a test's variant of the shipped data file). */
    fun start(dataJson: String): StandInBackend {
        FakeAndroidKeyStore.install()
        trustStandIn()
        keys.forEach { (name, value) -> System.setProperty(name, value) }
        return listen { StandInBackend.start(it, dataJson) }
    }

    /**
     * HttpsURLConnection (the players' media reads) trusts the stand-in's https certificate. Robolectric puts Conscrypt
     * first for each test, after @BeforeClass; once it is, the JDK's own TLS fails to start (its EC parameters), so the
     * stand-in's server and this client take Conscrypt's TLS from the start.
     */
    private fun trustStandIn() {
        if (Security.getProvider("Conscrypt") == null) Security.insertProviderAt(Conscrypt.newProvider(), 1)
        val trusted = HandshakeCertificates.Builder().addTrustedCertificate(StandInBackend.CERTIFICATE.certificate).build()
        val tls = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trusted.trustManager), null) }
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
    }

    fun stop(backend: StandInBackend?) {
        backend?.stop()
        (keys.keys + "plus.backend").forEach { System.clearProperty(it) }
    }

    /**
     * The active network gains VALIDATED (and INTERNET); the callbacks the app registered hear of it, as on a device.
     * The files folder answers MEDIA_UNKNOWN, as on a device (before the music SDK builds its player and cache).
     */
    fun networkValidated() {
        ShadowEnvironment.setExternalStorageState(RuntimeEnvironment.getApplication().filesDir, Environment.MEDIA_UNKNOWN)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork ?: error("Robolectric gives no active network")
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(network, caps)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(network, caps) }
        Thread.sleep(1_000) // the app takes a connectivity change after 500 ms without another (debounce)
    }

    /**
     * Compose's main dispatcher (and the snapshot manager running on it) live for the process: an earlier test that
     * ended with Compose work queued leaves them waiting on main-looper messages Robolectric's reset dropped, and no
     * screen recomposes again. Runs what they hold queued, as those messages would have (a fresh process has none).
     */
    fun composeResumed() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        AndroidUiDispatcher::class.java.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(main)
        AndroidUiDispatcher::class.java.getDeclaredMethod("performFrameDispatch", Long::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(main, android.os.SystemClock.uptimeMillis() * 1_000_000)
    }
}
