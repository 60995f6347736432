package de.seltato.everest

import android.os.Looper
import de.elletec.plus.stub.backend.StandInBackend
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import rx.Observable

/**
 * The older program's start against the stand-in backend: EverestApp comes up from its own manifest, then the
 * app settings and translations are fetched (what the splash screen waits for), and a user logs in.
 */
@RunWith(SeltatoTestRunner::class)
class EverestStartTest {

    @Test
    fun startLoadsSettingsAndTranslations() {
        assertTrue(RuntimeEnvironment.getApplication() is EverestApp)
        assertEquals(backend.everestUrl + "/", AppSession.everestApiEndpoint)

        val config = await(NetworkServiceClient.fetchAppConfig()).getOrThrow()
        val localization = await(NetworkServiceClient.fetchLocalization()).getOrThrow()

        assertEquals(3600, config.revalidateInterval)
        assertEquals(listOf("eins", "zwei"), config.listStations.map { it.stationId })
        // live-TV-only stations are left out of the format filter
        assertEquals("\"eins\"", AppSession.getInactiveStationIds())
        // only the mobile, player, backend and format tags are asked for
        assertEquals(setOf("mobile.login.title", "mobile.home.title", "player.error.geoblock"), localization.translations!!.keys)
        assertTrue(AppSession.isAppReady())
        assertFalse(AppSession.isUpdateRequired())
    }

    @Test
    fun loginRefusesAWrongPasswordAndStoresTheUserOnSuccess() {
        NetworkServiceClient.clearUserData()

        val refused = await(NetworkServiceClient.login("zuschauer@example.org", "falsch", "device-1")).exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        assertFalse(AppSession.hasUserToken())

        val user = await(NetworkServiceClient.login("zuschauer@example.org", "geheim123", "device-1")).getOrThrow()
        assertEquals("u1", user.id)
        assertTrue(AppSession.hasUserToken())
        assertEquals("c-1001", AppSession.getClientId())
    }

    /** Subscribes and runs the main looper (where the results are delivered) until the observable answers. */
    private fun <T> await(observable: Observable<T>): Result<T> {
        var result: Result<T>? = null
        observable.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: error("no answer from the stand-in backend")
    }

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInBackend.start()
            // the program's endpoints are settings (BuildConfig) read when the application starts
            System.setProperty("everest.endpoint", backend.everestUrl + "/")
            System.setProperty("premium.endpoint", backend.everestUrl + "/premium/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
