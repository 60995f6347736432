/*
 * Runs PlayerGeoBlockingIsContentAllowedUseCase against a local JDK HttpServer that answers as the
 * entitlement service. The remote config points the VOD check at that server and switches the
 * check on or off. isAllowed builds a fresh controller per call and runs the use case on an IO
 * coroutine while the test thread drives Robolectric's main looper. The server records every id it
 * is asked about, so tests check both the decision and whether a request went out.
 */
package de.cyletra.player.geoblocking.usecase

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import de.cyletra.player.ui.PlayerUiApp
import de.cyletra.vp2gen.PlayerApplication
import de.cyletra.vp2gen.PlayerContainers
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.RemoteConfig
import de.cyletra.vp2gen.config.model.Entitlement
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.geoblocking.geoblocking.model.PlayerGeoBlockingController
import de.cyletra.vp2gen.model.meta.PlayerClient
import de.cyletra.vp2gen.exception.PlayerNetworkException
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Whether a VOD may play, as the geo-blocking check (remote switch, entitlement service answer) decides it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GeoBlockingDecisionTest.HostApp::class)
class GeoBlockingDecisionTest {

    /**
     * Application that the Robolectric config installs; it answers every access-token request with
     * a fixed string.
     */
    class HostApp : Application(), PlayerApplication {
        override suspend fun onPlayerAccessTokenRequested(): String = "stand-in-token"
    }

    /**
     * Ids in the order the server received them; filled by the server's handler and read after
     * each answer has been awaited.
     */
    private val asked = mutableListOf<String>()
    /**
     * Port 0 lets the OS pick a free port, which is read back through address.port; a backlog of 0
     * means the system default.
     */
    private val service = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/check/movie/") { exchange ->
            val id = exchange.requestURI.path.substringAfterLast('/')
            asked += id
            // open and closed return a JSON allowed/not-allowed answer, foreign a 403 with no
            // body, silent a 200 with no body, and any other id a 500.
            val (code, body) = when (id) {
                "open" -> 200 to """{"isAllowed":true}"""
                "closed" -> 200 to """{"isAllowed":false}"""
                "foreign" -> 403 to ""
                "silent" -> 200 to ""
                else -> 500 to ""
            }
            // A length of -1 tells HttpServer that no body follows; 0 would instead start a
            // chunked body.
            exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        // Started during construction; JUnit creates a new test instance per test, so each test
        // gets its own server.
        start()
    }

    /**
     * Calls PlayerContainers.on with the Robolectric application before each test; stopService
     * drops them again.
     */
    @Before
    fun containers() = PlayerContainers.on(RuntimeEnvironment.getApplication())

    @After
    fun stopService() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        service.stop(0)
        PlayerContainers.drop()
    }

    /** Asks off the main thread, which keeps running the looper (the player's parts post to it). */
    private fun isAllowed(id: String, checkOn: Boolean): Boolean {
        // Runs on every call, so each check starts from PlayerUiApp.start.
        PlayerUiApp.start(RuntimeEnvironment.getApplication())
        val endpoint = "http://127.0.0.1:${service.address.port}/check/movie/"
        // The VOD entitlement check targets the local endpoint; checkOn decides whether the check
        // is enabled.
        val remote = object : PlayerRemoteConfigProvider {
            override fun getUrl(client: PlayerClient) = ""
            override suspend fun getRemoteConfig() = RemoteConfig(
                entitlement = Entitlement(vod = Entitlement.EntitlementType(Entitlement.EntitlementCheck(endpoint, checkOn))),
            )
        }
        // The first dependency is resolved from PlayerCoreKoinContext's Koin by its parameter
        // type.
        val controller = PlayerGeoBlockingController(PlayerCoreKoinContext.koin.get(), remote)
        // Runs on Dispatchers.IO so the test thread stays free to drive the main looper.
        val answer = CoroutineScope(Dispatchers.IO).async { PlayerGeoBlockingIsContentAllowedUseCase(controller, remote)(id) }
        // Idles the paused main looper every 10 ms until the coroutine ends, because work posted
        // to the main looper runs only when the test idles it.
        while (answer.isActive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The deferred has already finished, so await just returns its value or rethrows its
        // failure; this is how PlayerNetworkException reaches assertThrows.
        return runBlocking { answer.await() }
    }

    @Test
    fun switchedOffAllowsEverythingWithoutAsking() {
        assertEquals(true, isAllowed("closed", checkOn = false))
        // No request reached the server while the check was off.
        assertEquals(emptyList<String>(), asked)
    }

    @Test
    fun serviceAnswerDecides_forbiddenBlocks_emptyAnswerAllows_otherFailuresReachTheCaller() {
        assertEquals(true, isAllowed("open", checkOn = true))
        assertEquals(false, isAllowed("closed", checkOn = true))
        assertEquals(false, isAllowed("foreign", checkOn = true))
        assertEquals(true, isAllowed("silent", checkOn = true))
        // A 500 does not become a decision; the network exception comes out of await instead.
        assertThrows(PlayerNetworkException::class.java) { isAllowed("broken", checkOn = true) }
        // Each call, the failing one included, reached the server exactly once, in call order.
        assertEquals(listOf("open", "closed", "foreign", "silent", "broken"), asked)
    }
}
