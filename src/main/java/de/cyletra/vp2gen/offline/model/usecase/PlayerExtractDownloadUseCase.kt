/*
 * Turns an ExoPlayer Download into an OfflineDownload. extractOfflineDownload first reads the
 * request's data bytes as OfflineDownload JSON, keeping the stored fields but taking current
 * progress and, when given, the passed error. When the data yields no object, fallBackMigration
 * derives an rrn id from the download URL or asks a registered callback. A download whose id can't
 * be resolved may be removed through OfflineManager and ends in
 * PlayerOfflineExtractionFailedException. Malformed JSON is reported, the download removed unless
 * already removing, and the error rethrown wrapped. The manager and facade come lazily from Koin,
 * and a flag limits the migration report to once per instance.
 */
package de.cyletra.vp2gen.offline.model.usecase

import com.google.android.exoplayer2.offline.Download
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import de.cyletra.vp2gen.offline.OfflineManager
import de.cyletra.vp2gen.offline.PlayerOfflineFacade
import de.cyletra.vp2gen.offline.downloadProgress
import de.cyletra.vp2gen.offline.id
import de.cyletra.vp2gen.offline.model.OfflineDownload
import de.cyletra.vp2gen.offline.model.PlayerOfflineException
import de.cyletra.vp2gen.offline.model.PlayerOfflineRRNCallback
import timber.log.Timber

public class PlayerExtractDownloadUseCase(
    private val gson: Gson,
    private val errorReportingProvider: PlayerErrorReportingProvider,
) {
    /**
     * Set after the first migration report so later migrations on this instance don't report
     * again.
     */
    private var isMigrationReported = false

    /**
     * Sent to error reporting only as a marker that a migration happened.
     */
    public class PlayerOfflineMigrationReport : IllegalStateException()

    /**
     * Resolved on first use, so Koin must hold an OfflineManager by then.
     */
    private val offlineManager: OfflineManager by lazy {
        PlayerCoreKoinContext.koin.get<OfflineManager>()
    }

    private val offlinePlayerFacade: PlayerOfflineFacade by lazy {
        PlayerCoreKoinContext.koin.get<PlayerOfflineFacade>()
    }

    @Deprecated(message = "")
    private fun String.extractVideoId(): String? {
        val videoId = extractId(prefix = "watch/download/") ?: extractId(prefix = "cves/download/rtlplus/") ?: return null
        return "rrn:watch:videohub:episode:$videoId"
    }

    @Deprecated(message = "")
    private fun String.extractAudioBookId(): String? = extractId("streaming/ab/off/")

    // Returns the path segment directly following [prefix] in this url, or null if there is none.
    @Deprecated(message = "")
    private fun String.extractId(prefix: String): String? {
        val index = this.indexOf(prefix)
        // A prefix at index 0 or absent gives null, since only index > 0 passes.
        return if (index > 0) {
            val idWithPath = this.removeRange(startIndex = 0, endIndex = index).removePrefix(prefix = prefix)
            val slashIndex = idWithPath.indexOf("/")
            // An id with no following slash, as in ".../watch/download/123", gives null.
            if (slashIndex < 0) {
                null
            } else {
                idWithPath.removeRange(slashIndex, idWithPath.length)
            }
        } else {
            null
        }
    }

    @Deprecated(message = "")
    private fun String.tryExtractId(): String? = extractVideoId() ?: extractAudioBookId()

    // Reads the download id, logging and returning null if it cannot be read.
    private fun Download.fallBackIdExtraction(): String? {
        // id() may throw, and any Throwable is caught here.
        return try {
            this.id()
        } catch (exception: Throwable) {
            Timber.e(exception)
            null
        }
    }

    /**
     * We are able to migrate old downloads based on the download url.
     */
    @Deprecated(message = "")
    private suspend fun fallBackMigration(download: Download, error: PlayerCoreError.OfflineError?): OfflineDownload? {
        errorReportingProvider.leaveBreadcrumb("PlayerExtractDownloadUseCase::fallBackMigration download has no data.")

        val downloadUrl = download.request.uri.toString()
        Timber.d("PlayerExtractDownloadUseCase::fallBackMigration: $downloadUrl")
        // Reports only the first migration this instance sees.
        if (!isMigrationReported) {
            errorReportingProvider.report(PlayerOfflineMigrationReport())
            isMigrationReported = true
        }

        val videoId: String? = downloadUrl.tryExtractId()
        val callbackOrNull: PlayerOfflineRRNCallback? = offlinePlayerFacade.getRRNCallback()
        // The callback is asked only when the URL held no recognizable id.
        val videoIdOrNull = videoId ?: callbackOrNull?.getRrnForDownloadUrl(downloadUrl)
        // Warns only when neither the URL nor a callback can supply an id.
        if (videoId == null && callbackOrNull == null) {
            Timber.w(
                "WARNING PlayerOfflineRRNCallback is not present. The download can not be migrated and the callback is null." +
                    "Add a PlayerOfflineRRNCallback by using PlayerOfflineApi.setRRNCallback otherwise the space of the Download will be blocked.",
            )
        }
        // The rebuilt download gets a DashDownload manifest with the download URL as its only
        // source.
        return if (videoIdOrNull != null) {
            OfflineDownload(
                videoIdOrNull,
                Manifest(
                    ManifestType.DashDownload,
                    listOf(Source(downloadUrl)),
                ),
                download.downloadProgress(),
                error,
                true,
            )
        } else if (download.state != Download.STATE_REMOVING && callbackOrNull != null) {
            // No id could be resolved, so the download is removed unless it is already being removed.
            offlineManager.removeDownload(download.id())
            // Also null when the download is already being removed or no callback exists, so
            // nothing is removed then.
            null
        } else {
            null
        }
    }

    /**
     * There are at least three types of downloads we need to distinguish.
     * 1. Downloads with meta-data --> Return used meta-data.
     * 1. Downloads without any meta-data, where we can try to restore the data --> migration with error marker.
     * 1. Downloads we need to ignore.
     */
    public suspend fun extractOfflineDownload(download: Download, error: PlayerCoreError.OfflineError?): OfflineDownload {
        return try {
            // Decoding uses the platform default charset, and empty data makes fromJson return
            // null, leading to migration.
            gson.fromJson(String(download.request.data), OfflineDownload::class.java)?.let {
                // A passed error replaces the stored one, otherwise the stored error is kept.
                it.copy(
                    progress = download.downloadProgress(),
                    error = error ?: it.error,
                )
            } ?: fallBackMigration(download, error)
                ?: throw PlayerOfflineException.PlayerOfflineExtractionFailedException(download.fallBackIdExtraction())
        } catch (jsonSyntaxException: JsonSyntaxException) {
            // The download does not hold readable OfflineDownload data.
            errorReportingProvider.report(jsonSyntaxException)

            val id = download.fallBackIdExtraction()
            // The download is removed only when its id can be read and it isn't already being
            // removed.
            if (id != null && download.state != Download.STATE_REMOVING) {
                offlineManager.removeDownload(id)
            }
            throw PlayerOfflineException.PlayerOfflineExtractionFailedException(id, jsonSyntaxException)
        }
    }
}
