/*
 * Decides what should happen before a download starts. It first reads the current download
 * permission and stops with DownloadPermissionNotGranted if it is not granted. Otherwise it maps
 * the media check for the given age rating onto a result.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

import javax.inject.Inject
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase
import kotlinx.coroutines.flow.first

class CheckDownloadRequirementsUseCase @Inject constructor(
    private val getWatchAccessPermissionForContentDownloadUseCase: GetWatchAccessPermissionForContentDownloadUseCase,
    private val canDownloadMediaUseCase: CanDownloadMediaUseCase,
) {
    suspend operator fun invoke(ageRating: Int): CheckDownloadRequirementsResult {
        // Takes only the first emitted value and suspends until one arrives, so later permission
        // changes do not affect this call.
        val watchAccess = getWatchAccessPermissionForContentDownloadUseCase().first()
        if (!watchAccess.isGranted) {
            return CheckDownloadRequirementsResult.DownloadPermissionNotGranted(watchAccess.name)
        }

        return when (canDownloadMediaUseCase(ageRating)) {
            CanDownloadMediaResult.Ok -> CheckDownloadRequirementsResult.RenewDownload
            CanDownloadMediaResult.PinCodeRequired -> CheckDownloadRequirementsResult.ShowPinCodeDialog
            CanDownloadMediaResult.RetryDialog -> CheckDownloadRequirementsResult.ShowPinCodeErrorDialog
            CanDownloadMediaResult.RetrySnackbar -> CheckDownloadRequirementsResult.ShowRetrySnackbar
            // A null media check yields Empty rather than any dialog or snackbar.
            null -> CheckDownloadRequirementsResult.Empty
        }
    }
}
