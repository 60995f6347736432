package de.elletec.plus.functionality.watch.watchvod.downloads

import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job E1 from the program's start, signed in with a subscription that may download: the movie page's download button
 * passes the permission and PIN checks (MovieDetailsViewModel.startDownload), StartVideoDownloadUseCase takes the
 * player config's download variant and VideoDownloadRepositoryImpl hands it to the player's offline API, which starts
 * CBCDownloadService; the player's progress events bring the stored download to Finished, and the page shows it
 * downloaded (GetVideoDownloadStateUseCase, for the selected profile's personalization).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class VideoDownloadTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(downloadData())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun aSignedInDownloadTapDownloadsTheMovieAndItsPageShowsItDownloaded() {
        val activity = openMain()
        activity.signIn()
        activity.downloadMovie()
        activity.finish()
    }
}
