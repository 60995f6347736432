/*
 * Checks three things. How ManifestType names map to a StreamingQuality. How a PlayerPlayListItem
 * picks its licence server out of SelectedLicenseServer by the quality of its selected manifest.
 * And how SelectedManifestFactory builds a fallback. The fallback test uses a transformer that
 * marks every URL it touches, so the number of marks shows how often a transform ran.
 */
package de.cyletra.vp2gen.config.model

import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.meta.Meta
import de.cyletra.vp2gen.model.meta.ModuleConfigStore
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.LicenseServer
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Playing a DRM stream (job D1) asks the licence server that belongs to the chosen manifest's
 * quality; the quality comes from the manifest type's name.
 */
class ManifestQualityLicenseServerTest {

    /**
     * Each quality gets a distinct address, so the address returned shows which quality's server
     * was chosen.
     */
    private val servers = SelectedLicenseServer(
        sd = LicenseServer("sd-license", LicenseServer.EncryptionType.WIDEVINE),
        hd = LicenseServer("hd-license", LicenseServer.EncryptionType.WIDEVINE),
        uhd = LicenseServer("uhd-license", LicenseServer.EncryptionType.WIDEVINE),
        download = LicenseServer("download-license", LicenseServer.EncryptionType.WIDEVINE),
    )

    /**
     * The item has one manifest of the named type, the shared servers, and that same manifest as
     * its selection.
     */
    private fun itemFor(typeName: String): PlayerPlayListItem {
        val manifest = Manifest(ManifestType.getByName(typeName), listOf(Source("manifest.mpd")))
        return PlayerPlayListItem(
            videoConfig = VideoConfig(
                meta = Meta(id = "episode-1"),
                manifests = listOf(manifest),
                moduleConfigStore = ModuleConfigStore(),
            ),
            selectedLicenseServer = servers,
            selectedManifest = object : SelectedManifest(manifest) {},
        )
    }

    @Test
    fun manifestNameGivesQuality_uhdIsNotHd_andStreamingPrefixIsIgnored() {
        // "dashuhd" also contains "hd", yet it must give UHD.
        assertEquals(StreamingQuality.UHD, ManifestType.getByName("dashuhd").getQuality())
        // Mixed case is accepted: "DashHd" maps the same as lowercase.
        assertEquals(StreamingQuality.HD, ManifestType.getByName("DashHd").getQuality())
        assertEquals(StreamingQuality.SD, ManifestType.getByName("progressivesd").getQuality())
        assertEquals(StreamingQuality.DOWNLOAD, ManifestType.getByName("progressivedownload").getQuality())
        // A name carrying no known quality maps to UNKNOWN.
        assertEquals(StreamingQuality.UNKNOWN, ManifestType.getByName("chromecast").getQuality())
    }

    @Test
    fun licenseServerFollowsTheSelectedManifestQuality() {
        assertEquals("uhd-license", itemFor("dashuhd").getCurrentLicenseServer()?.address)
        assertEquals("hd-license", itemFor("dashhd").getCurrentLicenseServer()?.address)
        // The download quality is read through getSelectedManifestLicenseServer.
        assertEquals("download-license", itemFor("dashdownload").getSelectedManifestLicenseServer()?.address)
        // A manifest of unknown quality gets no licence server even when all are offered.
        assertNull(itemFor("chromecast").getCurrentLicenseServer())
        assertNull(itemFor("chromecast").getSelectedManifestLicenseServer())
    }

    /** The fallback stream is the original manifest's next source, transformed once (not the transformed manifest again). */
    @Test
    fun fallbackTransformsTheNextOriginalSourceOnce() = runBlocking {
        // Appends "&s=1" to every source URL, so one transform leaves one mark and two leave
        // "&s=1&s=1".
        val marker = object : PlaylistManifestTransformer {
            override suspend fun transformManifest(manifest: Manifest, selectedSourceIndex: Int, videoConfig: VideoConfig): Manifest =
                manifest.copy(sources = manifest.sources.map { it.copy(url = it.url + "&s=1") })
        }
        // Rethrows, so any error the factory reports fails the test instead of being swallowed.
        val reporting = object : PlayerErrorReportingProvider {
            override fun addToTab(tab: String, key: String, value: String, printInDebugLog: Boolean) = Unit
            override fun leaveBreadcrumb(breadcrumb: String) = Unit
            override fun report(throwable: Throwable, info: String?) = throw throwable
        }
        val factory = SelectedManifestTransformed.SelectedManifestFactory(listOf(marker), reporting)
        val manifest = Manifest(ManifestType.getByName("dashhd"), listOf(Source("a.mpd"), Source("b.mpd")))
        val video = VideoConfig(meta = Meta(id = "episode-1"), manifests = listOf(manifest), moduleConfigStore = ModuleConfigStore())

        // The main manifest is built from source index 0, "a.mpd".
        val main = factory.createSelectedManifest(manifest, video, 0)
        // "b.mpd&s=1" is index 1 of the original manifest with a single mark. Building the
        // fallback from the already transformed manifest would add a second mark.
        assertEquals("b.mpd&s=1", factory.createFallbackManifest(main, video)?.url)
    }
}
