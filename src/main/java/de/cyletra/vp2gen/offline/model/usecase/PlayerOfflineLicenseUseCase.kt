/*
 * Downloads a Widevine offline license for a DASH stream and saves it, then clears any stale
 * license error on the matching download. fetchAndStoreLicense runs on ioDispatcher, builds a
 * license helper and a data source, and hands them to fetchNewLicense. fetchNewLicense loads the
 * manifest, reads DRM init data from its first period, downloads the key set and reads the
 * remaining durations. The result is wrapped in a RenewableLicense and stored through
 * offlineLicenseProvider. The helper is released in every case, but the error reset runs only
 * after the license is stored.
 */
package de.cyletra.vp2gen.offline.model.usecase

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.upstream.DataSource
import de.cyletra.vp2gen.core.dash.CBCDashManifestParser
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.offline.PlayerOfflineLicenseProvider
import de.cyletra.vp2gen.offline.model.DownloadsFlowProvider
import de.cyletra.vp2gen.offline.model.PlayerOfflineDataSourceFactory
import de.cyletra.vp2gen.offline.model.PlayerOfflineException
import de.cyletra.vp2gen.offline.model.RenewableLicense
import de.cyletra.vp2gen.offline.model.facade.PlayerDashUtil
import de.cyletra.vp2gen.offline.model.facade.PlayerOfflineLicenseHelper
import de.cyletra.vp2gen.offline.model.facade.PlayerParsingLoadable
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerOfflineLicenseUseCase(
    private val offlineLicenseProvider: PlayerOfflineLicenseProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val manifestParser: CBCDashManifestParser.Factory,
    private val dashUtil: PlayerDashUtil = PlayerDashUtil(),
    private val parsingLoadable: PlayerParsingLoadable = PlayerParsingLoadable(),
    private val offlineLicenseHelper: PlayerOfflineLicenseHelper = PlayerOfflineLicenseHelper(),
    private val dataSourceFactory: PlayerOfflineDataSourceFactory,
    private val downloadsFlowProvider: DownloadsFlowProvider,
    private val drmSessionEventDispatcher: DrmSessionEventListener.EventDispatcher,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    @Suppress("UnsafeCast")
    private fun fetchNewLicense(
        dataSource: DataSource,
        contentUrl: String,
        widevineOfflineLicenseHelper: OfflineLicenseHelper,
        contentId: String,
        licenseServer: String
    ): RenewableLicense {
        // The manifest is fetched and parsed synchronously on the caller's thread, so this must
        // run off the main thread, as fetchAndStoreLicense ensures.
        val manifest = parsingLoadable.load(
            dataSource,
            manifestParser.newInstance(),
            Uri.parse(contentUrl),
            C.DATA_TYPE_MANIFEST
        )
        // Only period 0 is read, so DRM data that appears only in later periods is never seen.
        val period = manifest.getPeriod(0)
        // A manifest without DRM init data in that period fails here, before any license request
        // is sent.
        val format = (dashUtil.loadFormatWithDrmInitData(dataSource, period)
            ?: throw PlayerOfflineException.PlayerLicenseFetchFailedException(
                id = contentId,
                message =
                    "dashUtil.loadFormatWithDrmInitData returned a null value for " +
                        "contentId: $contentId contentUrl $contentUrl period: $period"
            ))
        val license = widevineOfflineLicenseHelper.downloadLicense(format)
        // The pair's first value is the remaining license time and its second is the remaining
        // playback time, both in seconds.
        val remaining = widevineOfflineLicenseHelper.getLicenseDurationRemainingSec(license)
        val expirationTime: Long = remaining.first
        val availableTime: Long = remaining.second

        return RenewableLicense(
            id = contentId,
            keySetId = license,
            url = contentUrl,
            remainingLicenseDurationSeconds = expirationTime,
            remainingPlaybackDurationSeconds = availableTime,
            originServer = licenseServer
        )
    }

    @Suppress("MagicNumber")
    private suspend fun resetLicenseErrorIfExists(contentId: String) {
        // A missing download or an empty error gives false for both checks, so nothing is cleared.
        // The error matches either by its own type or by the type of its throwable.
        val hasLicenseError = downloadsFlowProvider.getDownload(id = contentId)?.error.let {
            it is PlayerCoreError.OfflineError.OfflineLicenseError ||
                it?.throwable is PlayerOfflineException.PlayerOfflineLicenseException
        }
        if (hasLicenseError) {
            downloadsFlowProvider.clearError(
                id = contentId
            )
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchAndStoreLicense(contentId: String, licenseServerUrl: String, contentUrl: String) {
        // All blocking manifest and license network calls run on ioDispatcher, not on the caller's
        // dispatcher.
        withContext(ioDispatcher) {
            offlineLicenseHelper.newWidevineInstance(
                licenseServerUrl,
                false,
                dataSourceFactory,
                drmSessionEventDispatcher
            ).let { widevineOfflineLicenseHelper ->
                val dataSource = dataSourceFactory.createDataSource()
                // The license is stored only if fetchNewLicense returns without throwing.
                try {
                    val license = fetchNewLicense(
                        dataSource,
                        contentUrl,
                        widevineOfflineLicenseHelper,
                        contentId,
                        licenseServerUrl
                    )
                    offlineLicenseProvider.addLicense(license)
                    errorReportingProvider.leaveBreadcrumb("PlayerOfflineLicenseUseCase: License fetched and stored $contentId")
                } catch (@Suppress("SwallowedException") e: IOException) {
                    errorReportingProvider.leaveBreadcrumb("PlayerOfflineLicenseUseCase.fetchAndStoreLicense($contentId) failed")
                    throw e
                } finally {
                    // Releasing in finally frees the helper on success and on every failure.
                    widevineOfflineLicenseHelper.release()
                }
                // Reached only after a successful store, so an old license error is never cleared
                // by a failed attempt.
                resetLicenseErrorIfExists(contentId)
            }
        }
    }
}
