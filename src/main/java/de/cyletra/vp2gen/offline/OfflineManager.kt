/*
 * Tracks offline media downloads on top of ExoPlayer's DownloadManager. Adding content prepares a
 * DownloadHelper, and its onPrepared callback turns the content description into a download
 * request for the service facade. Manager events and update() calls refresh the downloads state
 * flow held by DownloadsFlowProvider. While a download runs, its disc space is checked, and
 * license fetches are run one at a time under a mutex. A failed fetch for an unfinished download
 * pauses all downloads, stops that one with a stop reason and resumes the rest. Removal, clearing,
 * pause and resume go through the service facade, and checkCache probes the offline cache for a
 * byte range.
 */
package de.cyletra.vp2gen.offline

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.gson.Gson
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.offline.model.DownloadsFlowProvider
import de.cyletra.vp2gen.offline.model.OfflineDownload
import de.cyletra.vp2gen.offline.model.PlayerOfflineException
import de.cyletra.vp2gen.offline.model.usecase.PlayerExtractDownloadUseCase
import de.cyletra.vp2gen.offline.model.usecase.PlayerOfflineLicenseUseCase
import de.cyletra.vp2gen.util.OfflineUtils
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Acts as its own DownloadManager listener and DownloadHelper callback, so manager events and
 * helper prepare results both come back into this instance.
 */
class OfflineManager(
    private val coroutineScope: CoroutineScope,
    private val gson: Gson,
    private val downloadTransformer: PlayerExtractDownloadUseCase,
    private val downloadHelperFactory: DownloadHelperFactory,
    private val downloadsFlowProvider: DownloadsFlowProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val offlineLicenseProvider: PlayerOfflineLicenseProvider,
    private val offlineLicenseUseCase: PlayerOfflineLicenseUseCase,
    private val remoteConfigController: PlayerRemoteConfigProvider,
    private val context: Context,
    private val downloadService: DownloadServiceFacade = DownloadServiceFacade(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val playerOfflineDownloadCache: PlayerOfflineDownloadCache
) : DownloadManager.Listener, DownloadHelper.Callback {
    companion object {
        /**
         * Passed to sendSetStopReason when a license fetch fails; in ExoPlayer any non-zero stop
         * reason keeps that download from running until the reason is cleared.
         */
        const val STOP_REASON_LICENSE_FAILED = 932 // 0b001110100100

        const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "tvnow_download_channel"
    }

    @VisibleForTesting
    internal val downloadManager: DownloadManager by lazy {
        PlayerCoreKoinContext.koin.get<DownloadManager>()
    }

    /**
     * Starts as true and only changes when updateIsPaused reads the manager, which happens in init
     * and in update().
     */
    private val _isPausedFlow = MutableStateFlow(true)

    // Serializes license checks and fetches
    private val licenseFetchMutex = Mutex()

    val isPausedFlow: StateFlow<Boolean>
        get() = _isPausedFlow

    val downloadsFlow: StateFlow<List<OfflineDownload>>
        get() = downloadsFlowProvider.downloadsFlow

    /**
     * Loads the pause state and the persisted download index into the flows as soon as the
     * instance exists; cancellation of the scope is logged and not rethrown.
     */
    init {
        coroutineScope.launch {
            try {
                updateIsPaused()
                refreshDownloadFlow()
            } catch (e: CancellationException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Reads the manager directly, so it can be newer than isPausedFlow, which only updates from
     * init and update().
     */
    fun isPaused(): Boolean {
        return downloadManager.downloadsPaused
    }

    /**
     * DownloadHelper.prepare returns before preparing finishes; the outcome arrives later in
     * onPrepared or onPrepareError. The content is added to the flow only if prepare did not throw
     * synchronously, and such an exception is reported and then rethrown to the caller.
     */
    suspend fun addDownload(content: OfflineDownload): Unit = withContext(ioDispatcher) {
        val downloadHelper = downloadHelperFactory.createDownloadHelper(content)
        try {
            Timber.d("OfflineManager Download added: %s", content.id)
            downloadHelper.prepare(this@OfflineManager)
        } catch (exception: Exception) {
            errorReportingProvider.report(
                PlayerOfflineException.DownloadHelperException(exception.message),
                "downloadHelper.prepare ${content.id}"
            )
            throw exception
        }

        downloadsFlowProvider.addDownloadToFlow(content)
    }

    /**
     * DownloadManager.Listener event - onDownloadChanged
     * Download state or progress.
     */
    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        // Handles each event on its own IO coroutine. The space check runs first so that an
        // InsufficientSpaceException lands in the catch block and is stored on the entry; the
        // license fetch runs only after the state has been stored.
        coroutineScope.launch(ioDispatcher) {
            try {
                checkDiscSpaceAvailable(download)

                // Each event's handler runs on its own; it stores the index's newest state (read under the flow's lock), not
                // the event's, so a handler that runs after a later event's (a DOWNLOADING after the DONE) undoes nothing.
                downloadsFlowProvider.updateDownload(download.id(), downloadManager.downloadIndex, finalException?.toOfflineError())

                fetchLicenseIfNeeded(download)
            } catch (e: Exception) {
                downloadsFlowProvider.updateDownload(download.id(), downloadManager.downloadIndex, e.toOfflineError())
                // Running out of space is still recorded on the download entry but is kept out of
                // error reporting.
                if (e is PlayerOfflineException.PlayerOfflineInsufficientSpaceException) {
                    // we do not log insufficient space
                } else {
                    errorReportingProvider.report(e)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun Throwable.toOfflineError(): PlayerCoreError.OfflineError {
        return when (this) {
            is PlayerOfflineException.PlayerOfflineInsufficientSpaceException ->
                PlayerCoreError.OfflineError.InsufficientSpaceError(this)
            is PlayerOfflineException.PlayerOfflineLicenseException ->
                PlayerCoreError.OfflineError.OfflineLicenseError(this)
            else ->
                PlayerCoreError.OfflineError.GenericOfflineError(this)
        }
    }

    private fun checkDiscSpaceAvailable(download: Download) {
        // Only active downloads are checked, so queued, finished or failed ones never raise a
        // space error.
        if (download.state == Download.STATE_DOWNLOADING) {
            checkFreeSpace(download)
        }
    }

    private fun checkFreeSpace(download: Download) {
        val freeSpace = OfflineUtils.getFreeSpace()
        var totalBytes = -1L

        // Estimates the total size from progress. At 25 % with 100 MB done, the total is 400 MB
        // and 300 MB remain, so 200 MB free throws. At 0 % or with an unset percentage, the total
        // stays -1 and the check is skipped.
        if (download.percentDownloaded > 0.0f) {
            totalBytes = (100 / download.percentDownloaded * download.bytesDownloaded).toLong()
        }
        val remainingBytes = totalBytes - download.bytesDownloaded
        if (remainingBytes > freeSpace && totalBytes > -1L) {
            Timber.w("Insufficient free space: %s / %s", freeSpace, totalBytes)
            throw PlayerOfflineException.PlayerOfflineInsufficientSpaceException(freeSpace, remainingBytes, totalBytes)
        }
    }

    private fun getCacheKey(uri: Uri): String {
        // Uses the factory's default cache key factory over the offline cache; a DataSpec built
        // from only a URI has no custom key, so the key comes from the URI.
        val dataSourceFactory = CacheDataSource.Factory()
            .setCache(playerOfflineDownloadCache)

        val contentKey = dataSourceFactory.cacheKeyFactory.buildCacheKey(DataSpec(uri))
        Timber.d("OfflineManager: Got content key $contentKey")
        return contentKey
    }

    private fun printDownloads(downloads: List<OfflineDownload>) {
        Timber.d("OfflineManager has %s downloads: %s", downloads.size, downloads.map { it.id })
    }

    private suspend fun updateIsPaused() {
        val value = isPaused()
        // Emits only when the manager's value differs from the flow's current value.
        if (_isPausedFlow.value != value) {
            _isPausedFlow.emit(value)
        }
    }

    /**
     * Applies the remote offline settings to the manager on every update(), so changes to parallel
     * download and retry limits take effect without a restart.
     */
    private suspend fun updateDownloadManagerConfig() {
        val offlineConfig = remoteConfigController.getRemoteConfig().offline
        downloadManager.maxParallelDownloads = offlineConfig.parallelDownloads
        downloadManager.minRetryCount = offlineConfig.minRetryCount
    }

    fun update(downloads: List<Download>) {
        // Order inside the coroutine: the progress merge first, then the pause state, then the
        // remote config.
        coroutineScope.launch {
            updateDownloadProgress(downloads)
            updateIsPaused()
            updateDownloadManagerConfig()
        }
    }

    override fun onPrepared(helper: DownloadHelper) {
        try {
            // The helper's tag carries the OfflineDownload. It is serialized to JSON and stored as
            // the request's data bytes, and the content id becomes the download id.
            val videoInfo = helper.tag()
            val id = videoInfo.id

            val mediaManifestBytes = gson.toJson(videoInfo).toByteArray()
            val downloadRequest = helper.getDownloadRequest(id, mediaManifestBytes)

            Timber.d("OfflineManager DownloadHelper prepared ${downloadRequest.id}")
            downloadService.sendAddDownload(context, downloadRequest, true)
        } finally {
            // Releases the helper even if building or sending the request throws.
            helper.release()
        }
    }

    override fun onPrepareError(helper: DownloadHelper, error: IOException) {
        coroutineScope.launch {
            // Tries the request's own id and URI first; if building the request throws, it falls
            // back to the tag's id and URL and reports the first failure.
            var id: String? = null
            var downloadUrl: String? = null

            try {
                val downloadRequest = helper.getDownloadRequest(null)
                id = downloadRequest.id
                downloadUrl = downloadRequest.uri.toString()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                try {
                    val videoInfo = helper.tag()
                    id = videoInfo.id
                    downloadUrl = videoInfo.downloadUrl
                } catch (e: Throwable) {
                    Timber.e(e)
                }
                errorReportingProvider.report(e)
            } finally {
                // Wraps the original prepare IOException together with whatever id and URL were
                // found. The flow entry is updated only when an id could be determined.
                val e = PlayerOfflineException.PlayerPrepareDownloadFailedException(id, downloadUrl, error)
                helper.release()
                id?.let {
                    updateDownload(it, e.toOfflineError())
                }
            }
        }
    }

    @VisibleForTesting
    suspend fun refreshDownloadFlow(): List<Download> {
        return withContext(ioDispatcher) {
            val downloads = mutableListOf<Download>()
            downloadManager.downloadIndex.getDownloads().use {
                while (isActive && it.moveToNext()) {
                    val download = it.download
                    downloads.add(download)
                }
                Timber.d("OfflineManager has ${downloads.size} download.")
            }
            val downloadFlow = downloadsFlowProvider.setDownloadFlow(downloads)

            printDownloads(downloadFlow)
            downloads
        }
    }

    @VisibleForTesting
    suspend fun updateDownloadProgress(currentDownloads: List<Download>) {
        withContext(ioDispatcher) {
            // Merges the manager's current downloads into the flow, with the index passed along
            // for lookups.
            val downloadFlow = downloadsFlowProvider.updateCurrentDownloads(currentDownloads, downloadManager.downloadIndex)

            printDownloads(downloadFlow)
        }
    }

    @VisibleForTesting
    suspend fun fetchLicenseIfNeeded(download: Download) = licenseFetchMutex.withLock {
        val contentId = download.id()

        // Check conditions needed to fetch a license
        if (!download.shouldFetchLicense()) {
            return@withLock
        }

        // Check if we have a license for this URL and if not fetch one
        if (offlineLicenseProvider.getLicense(download.request.uri.toString()) != null) {
            return@withLock
        }

        // If no license, fetch a new one
        errorReportingProvider.leaveBreadcrumb("OfflineManager: Fetching License for $contentId")
        fetchLicense(contentId, download)
    }

    @VisibleForTesting
    suspend fun fetchLicense(contentId: String, download: Download) {
        // Rebuilds the OfflineDownload from the stored Download to get its license server URL.
        val offlineDownload = downloadTransformer.extractOfflineDownload(download, null)

        // Fetch licences if needed
        assert(contentId == offlineDownload.id)
        val licenseServerUrl = offlineDownload.licenseServerUrl
        if (licenseServerUrl == null) {
            errorReportingProvider.leaveBreadcrumb("OfflineManager License parameters missing - skipping licensing")
            // Thrown without any fetch attempt; onDownloadChanged catches it, stores it on the
            // entry and reports it.
            throw PlayerOfflineException.PlayerMissingLicenseServerException()
        }

        try {
            offlineLicenseUseCase.fetchAndStoreLicense(
                contentId = contentId,
                licenseServerUrl = licenseServerUrl,
                contentUrl = download.request.uri.toString()
            )
        } catch (e: CancellationException) {
            // Coroutine cancellation is passed on unchanged rather than being wrapped as a license
            // failure.
            throw e
        } catch (e: Throwable) {
            // Only unfinished downloads are stopped. Pausing all, setting the stop reason and
            // resuming leaves the other downloads running while this one stays stopped. A
            // completed download keeps its data, and only the exception is raised.
            if (download.state != Download.STATE_COMPLETED) {
                pauseDownloads()
                stopDownloadLicenseFailed(contentId)
                resumeDownloads()
            }
            throw PlayerOfflineException.PlayerLicenseFetchFailedException(contentId, e)
        }
    }

    private fun stopDownloadLicenseFailed(contentId: String) {
        downloadService.sendSetStopReason(context, contentId, STOP_REASON_LICENSE_FAILED, false)
        Timber.d("OfflineManager Set LicenseFailed reason for %s", contentId)
    }


    private suspend fun updateDownload(contentId: String, e: PlayerCoreError.OfflineError) {
        downloadsFlowProvider.updateDownload(contentId, downloadManager.downloadIndex, e)
    }

    /**
     * Remove a download from the download cache
     * */
    suspend fun removeDownload(id: String) {
        // Migrated downloads are identified by their download URL
        var downloadIdUrl = id
        // Looks the entry up by id; if it is marked migrated and has a download URL, that URL is
        // used as the download id. An unknown id is used as given, and no licenses are removed for
        // it.
        val download = downloadsFlowProvider.getDownload(id)
        download?.downloadUrl?.let { url ->
            if (download.isMigrated) {
                downloadIdUrl = url
            }
        }

        try {
            downloadService.sendRemoveDownload(context, downloadIdUrl, false)
        } catch (e: ForegroundServiceStartNotAllowedException) {
            // On Android 12 and newer, starting the service from the background can be refused
            // with this exception; the download is then removed directly through the manager
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                downloadManager.removeDownload(downloadIdUrl)
            } else {
                throw e
            }
        }

        // After the removal request, removes the stored license for each source URL in the entry's
        // manifest.
        download?.downloadManifest?.sources?.forEach {
            offlineLicenseProvider.removeLicense(it.url)
        }

        Timber.d("OfflineManager removeDownload $downloadIdUrl")
    }

    /**
     * Pause downloads.
     */
    fun pauseDownloads() {
        Timber.d("OfflineManager pausing downloads.")
        downloadService.sendPauseDownloads(context, true)
    }

    /**
     * Resume downloads
     */
    fun resumeDownloads() {
        Timber.d("OfflineManager Resuming downloads")
        downloadService.sendResumeDownloads(context, true)
    }

    suspend fun clearDownloads() {
        // Sends a request to remove every download and then clears every stored license.
        downloadService.sendRemoveAllDownloads(context, true)
        offlineLicenseProvider.clearLicenses()
        Timber.d("All downloads canceled")
    }

    suspend fun checkCache(
        uri: Uri,
        length: Long
    ): Boolean = withContext(Dispatchers.IO) {
        val cacheKey = getCacheKey(uri)

        val cacheSpansNonBlocking = async {
            // Asks the cache for the span starting at position 0 of up to length bytes; by the
            // ExoPlayer Cache contract this returns null when the range is locked by another
            // writer.
            playerOfflineDownloadCache.startReadWriteNonBlocking(
                cacheKey,
                0,
                length
            )
        }

        val span = cacheSpansNonBlocking.await()
        val isCached = span?.isCached ?: false

        // A non-cached span is a hole span that holds the write lock for its range, so it is
        // released here; cached spans need no release. Null, meaning locked, counts as not cached.
        if (span != null && !isCached) {
            playerOfflineDownloadCache.releaseHoleSpan(span)
        }

        return@withContext isCached
    }
}
