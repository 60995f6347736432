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

    private val gson = PlayerGson.newInstance()
    private val reporting = object : PlayerErrorReportingProvider {
        override fun addToTab(tab: String, key: String, value: String, printInDebugLog: Boolean) = Unit
        override fun leaveBreadcrumb(breadcrumb: String) = Unit
        override fun report(throwable: Throwable, info: String?) = throw throwable
    }
    private val controller = DownloadsFlowController(PlayerExtractDownloadUseCase(gson, reporting), reporting)
    private val content = OfflineDownload("rrn:watch:videohub:movie:m2", Manifest(ManifestType.DashDownload, listOf(Source("http://localhost/clear.wav"))))
    private val request = DownloadRequest.Builder(content.id, Uri.parse(content.downloadUrl)).setData(gson.toJson(content).toByteArray()).build()
    private fun download(state: Int) = Download(request, state, 0, 0, 100, Download.STOP_REASON_NONE,
        if (state == Download.STATE_FAILED) Download.FAILURE_REASON_UNKNOWN else Download.FAILURE_REASON_NONE)

    /** A download index that holds [held] (or nothing). */
    private fun indexHolding(held: Download?) = object : DownloadIndex {
        override fun getDownload(id: String): Download? = held
        override fun getDownloads(vararg states: Int): DownloadCursor = throw UnsupportedOperationException()
    }

    @Test
    fun aSnapshotTakenBeforeTheDownloadFinishedDoesNotUndoItsDone() = runBlocking {
        val index = indexHolding(null)
        val snapshot = listOf(download(Download.STATE_DOWNLOADING))
        controller.downloadStateChanged(download(Download.STATE_COMPLETED), null)
        controller.updateCurrentDownloads(snapshot, index)
        assertEquals(DownloadProgress.DownloadState.DONE, controller.downloadsFlow.value.single().progress.state)

        // a download that runs again comes through onDownloadChanged first; later snapshots update it again
        controller.downloadStateChanged(download(Download.STATE_RESTARTING), null)
        controller.updateCurrentDownloads(listOf(download(Download.STATE_DOWNLOADING)), index)
        assertEquals(DownloadProgress.DownloadState.DOWNLOADING, controller.downloadsFlow.value.single().progress.state)
    }

    /** A failed download that the current list no longer holds takes the newer state the download index has for it. */
    @Test
    fun aFailedDownloadMissingFromTheListTakesTheIndexState() = runBlocking {
        controller.downloadStateChanged(download(Download.STATE_FAILED), null)
        controller.updateCurrentDownloads(emptyList(), indexHolding(download(Download.STATE_QUEUED)))
        assertEquals(DownloadProgress.DownloadState.WAITING, controller.downloadsFlow.value.single().progress.state)
    }
}
