/*
 * Lists the outcomes a pre-download check can report; only DownloadPermissionNotGranted carries
 * data, and every other case is a singleton object.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

sealed class CheckDownloadRequirementsResult {
    object Empty : CheckDownloadRequirementsResult()
    object RenewDownload : CheckDownloadRequirementsResult()
    data class DownloadPermissionNotGranted(val downloadPermissionName: String?) :
        CheckDownloadRequirementsResult()

    object ShowRetrySnackbar : CheckDownloadRequirementsResult()
    object ShowPinCodeDialog : CheckDownloadRequirementsResult()
    object ShowPinCodeErrorDialog : CheckDownloadRequirementsResult()
}
