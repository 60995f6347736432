package de.seltato.everest

import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The older program's start against the stand-in backend: EverestApp comes up from its own manifest, then the
 * app settings and translations are fetched (what the splash screen waits for).
 */
@RunWith(SeltatoTestRunner::class)
class EverestStartTest {

    @Test
    fun startLoadsSettingsAndTranslations() {
        assertTrue(RuntimeEnvironment.getApplication() is EverestApp)
        assertEquals(System.getProperty("everest.endpoint"), AppSession.everestApiEndpoint)

        val config = await(NetworkServiceClient.fetchAppConfig()).getOrThrow()
        val localization = await(NetworkServiceClient.fetchLocalization()).getOrThrow()

        assertEquals(3600, config.revalidateInterval)
        assertEquals(listOf("crime", "living"), config.listStations.map { it.stationId })
        // live-TV-only stations are left out of the format filter
        assertEquals("\"crime\"", AppSession.getInactiveStationIds())
        // only the mobile, player, backend and format tags are asked for: the web one is left out
        assertTrue(localization.translations!!.keys.containsAll(listOf("mobile.login.title", "player.error.geoblock")))
        assertFalse("web.footer" in localization.translations!!.keys)
        assertTrue(AppSession.isAppReady())
        assertFalse(AppSession.isUpdateRequired())
    }
}
