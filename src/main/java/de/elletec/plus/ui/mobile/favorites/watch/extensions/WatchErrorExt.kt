/*
 * Maps each kind of download error to a user-facing string resource and shows it in a snackbar.
 * showErrorSnackbar relies on getErrorStringRes, so the None error shows nothing.
 */
package de.elletec.plus.ui.mobile.favorites.watch.extensions

import android.view.View

import androidx.annotation.StringRes

import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.favorites.watch.R
import de.elletec.plus.utils.core.loading.error.WatchError

/**
 * PrepareFailedError and Undefined share the timeout message, and None maps to null to mean there
 * is no error to show.
 */
@StringRes
fun WatchError.DownloadVideoError.getErrorStringRes(): Int? = when (this) {
    is WatchError.DownloadVideoError.InsufficientSpaceError ->
        R.string.watch_download_error_storage_full
    is WatchError.DownloadVideoError.LicenseError ->
        R.string.watch_download_error_license
    is WatchError.DownloadVideoError.PrepareFailedError,
    is WatchError.DownloadVideoError.Undefined ->
        R.string.watch_download_error_timeout
    is WatchError.DownloadVideoError.None ->
        null
}

/**
 * A null resource from None skips the snackbar entirely.
 */
fun WatchError.DownloadVideoError.showErrorSnackbar(view: View) {
    getErrorStringRes()?.let { errorStringRes ->
        RtlSnackbar.makeWithAction(view, errorStringRes)
    }
}
