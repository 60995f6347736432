/*
 * Checks which offline downloads PlayerIsRenewableOfflineLicenseUseCase reports as renewable,
 * building the use case on dynamic proxies that serve a fixed download map and licence list. The
 * downloads differ only in id, URL and listed licence servers. The stored licences differ only in
 * whether they carry an origin server. Each assertion in the single test pairs one download id
 * with the answer expected from those inputs.
 */
package de.cyletra.vp2gen.offline

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.offline.model.DownloadsFlowProvider
import de.cyletra.vp2gen.offline.model.OfflineDownload
import de.cyletra.vp2gen.offline.model.RenewableLicense
import de.cyletra.vp2gen.offline.model.usecase.PlayerIsRenewableOfflineLicenseUseCase
import de.cyletra.vp2gen.model.source.LicenseServer
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** When a downloaded video's licence may be renewed before it is played offline. */
@RunWith(RobolectricTestRunner::class)
class OfflineLicenceRenewalRulesTest {

    /**
     * The only licence server in the data, listed in the manifests of "mp4" and "dash".
     */
    private val widevine = LicenseServer("http://127.0.0.1:8080/licence", LicenseServer.EncryptionType.WIDEVINE)
    /**
     * All four manifests share ManifestType.DashDownload, so "mp4" and "dash" differ only by id
     * and by a URL ending in .mp4 or .mpd.
     */
    private val downloads = mapOf(
        "mp4" to download("mp4", "http://127.0.0.1:8080/v/a.mp4", listOf(widevine)),
        "dash" to download("dash", "http://127.0.0.1:8080/v/b.mpd", listOf(widevine)),
        "stored" to download("stored", "http://127.0.0.1:8080/v/c.mpd", emptyList()),
        "bare" to download("bare", "http://127.0.0.1:8080/v/d.mpd", emptyList()),
    )
    /**
     * Licences exist only for "stored" and "bare", each pointing at its own download's URL; only
     * "stored" sets originServer, to the same URL as the server in widevine.
     */
    private val licences = listOf(
        RenewableLicense("stored", ByteArray(1), "http://127.0.0.1:8080/v/c.mpd", 60, 60, originServer = "http://127.0.0.1:8080/licence"),
        RenewableLicense("bare", ByteArray(1), "http://127.0.0.1:8080/v/d.mpd", 60, 60),
    )
    /**
     * Every method of each provider answers from its lambda: the licence provider always returns
     * licences, the config provider always null, and the downloads provider looks up its first
     * argument, so an id not in the map gives null.
     */
    private val useCase = PlayerIsRenewableOfflineLicenseUseCase(
        offlineLicenseProvider = fake(PlayerOfflineLicenseProvider::class.java) { licences },
        videoConfigProvider = fake(PlayerVideoConfigProvider::class.java) { null },
        downloadsFlowProvider = fake(DownloadsFlowProvider::class.java) { args -> downloads[args[0]] },
    )

    /**
     * Each call is answered only from the maps above, so the assertions can run in any order.
     */
    @Test
    fun renewalFollowsTheDownloadsLicenceSource() = runBlocking {
        // Progressive files are never renewed, even with a licence server.
        assertEquals(false, useCase.isRenewableLicense("mp4"))
        // A stream whose manifest names a licence server is renewable.
        assertEquals(true, useCase.isRenewableLicense("dash"))
        // Without one, only a stored licence that knows its origin server makes it renewable.
        assertEquals(true, useCase.isRenewableLicense("stored"))
        // "bare" has a stored licence, but neither it nor its manifest names a server.
        assertEquals(false, useCase.isRenewableLicense("bare"))
        // An unknown download has no answer.
        assertEquals(null, useCase.isRenewableLicense("missing"))
    }

    /**
     * Wraps one Source in a DashDownload manifest carrying the given licence servers.
     */
    private fun download(id: String, url: String, servers: List<LicenseServer>) =
        OfflineDownload(id, Manifest(ManifestType.DashDownload, listOf(Source(url)), licenseServers = servers))

    /**
     * The proxy implements exactly type, and every call is sent to answer; Java passes null args
     * for a no-argument method, so this replaces them with an empty array.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, args -> answer(args ?: emptyArray()) } as T
}
