package de.elletec.plus.functionality.watch.watchvod.downloads

/**
 * Outcome of the pre-download check. Connectivity is checked before the PIN status.
 */
sealed class CanDownloadMediaResult {
    /** Can download the media. */
    object Ok : CanDownloadMediaResult()

    /** Retry snackbar should be displayed, due to lack of connectivity. */
    object RetrySnackbar : CanDownloadMediaResult()

    /**
     * A dialog with retry option should be displayed, due to an error when fetching the PIN
     * status.
     */
    object RetryDialog : CanDownloadMediaResult()

    /** PIN code is required to be entered by the user. */
    object PinCodeRequired : CanDownloadMediaResult()
}
