package de.cyletra.vp2gen.offline.model

import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadCursor
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadRequest
import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.di.PlayerGson
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import de.cyletra.vp2gen.offline.model.usecase.PlayerExtractDownloadUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The download service hands the player its current downloads on every notification update; that list is a snapshot
 * taken on the main thread and merged later, so it can arrive after onDownloadChanged wrote the download's DONE. The
 * merge keeps the DONE (otherwise the app polls a download that stays "downloading" for ever, job E1).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsFlowControllerTest {

    @Test
    fun aSnapshotTakenBeforeTheDownloadFinishedDoesNotUndoItsDone() = runBlocking {
        val gson = PlayerGson.newInstance()
        val reporting = object : PlayerErrorReportingProvider {
            override fun addToTab(tab: String, key: String, value: String, printInDebugLog: Boolean) = Unit
            override fun leaveBreadcrumb(breadcrumb: String) = Unit
            override fun report(throwable: Throwable, info: String?) = throw throwable
        }
        val index = object : DownloadIndex {
            override fun getDownload(id: String): Download? = null
            override fun getDownloads(vararg states: Int): DownloadCursor = throw UnsupportedOperationException()
        }
        val controller = DownloadsFlowController(PlayerExtractDownloadUseCase(gson, reporting), reporting)
        val content = OfflineDownload("rrn:watch:videohub:movie:m2", Manifest(ManifestType.DashDownload, listOf(Source("http://localhost/clear.wav"))))
        val request = DownloadRequest.Builder(content.id, Uri.parse(content.downloadUrl)).setData(gson.toJson(content).toByteArray()).build()
        fun download(state: Int) = Download(request, state, 0, 0, 100, Download.STOP_REASON_NONE, Download.FAILURE_REASON_NONE)

        val snapshot = listOf(download(Download.STATE_DOWNLOADING))
        controller.downloadStateChanged(download(Download.STATE_COMPLETED), null)
        controller.updateCurrentDownloads(snapshot, index)
        assertEquals(DownloadProgress.DownloadState.DONE, controller.downloadsFlow.value.single().progress.state)

        // a download that runs again comes through onDownloadChanged first; later snapshots update it again
        controller.downloadStateChanged(download(Download.STATE_RESTARTING), null)
        controller.updateCurrentDownloads(listOf(download(Download.STATE_DOWNLOADING)), index)
        assertEquals(DownloadProgress.DownloadState.DOWNLOADING, controller.downloadsFlow.value.single().progress.state)
    }
}
