package de.cyletra.vp2gen.offline

import android.app.Application
import android.os.Looper
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import de.cyletra.vp2gen.PlayerApplication
import de.cyletra.vp2gen.PlayerContainers
import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import de.cyletra.vp2gen.offline.model.PlayerOfflineContent
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A clear video downloaded through the core's offline API: the prepared request goes to CBCDownloadService, which
 * runs in the foreground and downloads it into the offline cache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OfflineDownloadServiceTest.HostApp::class)
class OfflineDownloadServiceTest {

    class HostApp : Application(), PlayerApplication {
        override suspend fun onPlayerAccessTokenRequested(): String = "stand-in-token"
    }

    @Test
    fun clearDownloadRunsThroughTheDownloadServiceToCompletion() {
        val app = RuntimeEnvironment.getApplication()
        StandInHost.networkValidated() // the download manager waits for a validated network, as on a device
        // Fresh containers: the module objects would else hand out the download manager an earlier test built, whose
        // network watcher Robolectric's reset has unhooked (it never rechecks).
        PlayerContainers.on(app)
        val koin = PlayerCoreKoinContext.koin
        koin.get<DownloadManager>() // built here, on the main looper: a pooled IO thread may keep an earlier test's looper
        val backend = StandInBackend.start() // its clear WAV file; the offline data source reads over HTTP only
        val content = PlayerOfflineContent("clear-1", Manifest(ManifestType.ProgressiveDownload, listOf(Source("${backend.baseUrl}/media/clear.wav"))))
        val adding = CoroutineScope(Dispatchers.IO).async { koin.get<PlayerOfflineApi>().addDownload(content) }

        val intent = awaitMain { shadowOf(app).nextStartedService }
        assertEquals("${if (adding.isCompleted) adding.getCompletionExceptionOrNull() else "still adding"}", CBCDownloadService::class.java.name, intent?.component?.className)
        val service = Robolectric.buildService(CBCDownloadService::class.java, intent).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        val manager = koin.get<DownloadManager>()
        val index = manager.downloadIndex
        awaitMain { index.getDownload("clear-1")?.takeIf { it.state == Download.STATE_COMPLETED } }
        val why = "paused ${manager.downloadsPaused}, requirements not met ${manager.notMetRequirements}, stop ${index.getDownload("clear-1")?.stopReason}, failure ${index.getDownload("clear-1")?.failureReason}"
        assertEquals(why, Download.STATE_COMPLETED, index.getDownload("clear-1")?.state)
        assertTrue(index.getDownload("clear-1")!!.bytesDownloaded > 0)
        backend.stop()
    }

    @After
    fun processWideContainers() = PlayerContainers.drop()

    /** Runs the main looper (the test's thread) until [found] gives a value or twenty seconds passed. */
    private fun <T> awaitMain(found: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
