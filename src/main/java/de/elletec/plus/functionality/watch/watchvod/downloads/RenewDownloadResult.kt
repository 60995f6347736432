/*
 * Outcome of a renewal: Ok once the download was started, LoadingError when no details could be
 * loaded.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

sealed class RenewDownloadResult {
    data object Ok : RenewDownloadResult()
    data object LoadingError : RenewDownloadResult()
}
