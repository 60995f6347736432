/*
 * Turns the loading state of the video download list into the error code to show, or null when
 * there is none. Both entry points work the same way. Any load error gives the general download
 * code. Otherwise the loaded list goes to errorCodeFromModels, and a missing list gives null.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.common.mapper

import de.elletec.plus.entities.offlinevideos.VideoDownloadModel
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.utils.core.loading.LoadEvent

/**
 * The cast narrows extracted data to the download list so it can reach the shared model check.
 */
fun errorCodeOf(loadingState: RefreshLoadingState<List<VideoDownloadModel>>): ErrorCode? {
    return if (loadingState.extractError() != null) ErrorCode.W50000_GeneralVideoDownloadError
    else (loadingState.extractData() as List<VideoDownloadModel>?)?.errorCodeFromModels()
}

fun errorCode(loadEvent: LoadEvent<List<VideoDownloadModel>>): ErrorCode? {
    return if (loadEvent.errorOrNull != null) {
        ErrorCode.W50000_GeneralVideoDownloadError
    } else {
        loadEvent.dataOrNull?.errorCodeFromModels()
    }
}

/**
 * Only the first download whose state is an Error with consumed false counts, in list order. For
 * example, [InsufficientSpace consumed, LicenseFetchFailed unconsumed] gives W50020. Error
 * subtypes other than the two named map to W50000.
 */
private fun List<VideoDownloadModel>.errorCodeFromModels(): ErrorCode? {
    return filter {
        it.videoDownloadState is VideoDownloadState.Error &&
            (it.videoDownloadState as VideoDownloadState.Error).consumed == false
    }
        .takeIf { it.isNotEmpty() }
        ?.first()
        ?.run { videoDownloadState as VideoDownloadState.Error }
        ?.let { error ->
            when (error) {
                is VideoDownloadState.Error.InsufficientSpace -> ErrorCode.W50010_VideoDownloadErrorInsufficientSpace
                is VideoDownloadState.Error.LicenseFetchFailed -> ErrorCode.W50020_VideoDownloadErrorLicenseError
                else -> ErrorCode.W50000_GeneralVideoDownloadError
            }
        }
}
