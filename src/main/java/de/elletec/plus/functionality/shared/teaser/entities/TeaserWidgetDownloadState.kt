/*
 * Lists the download states a teaser can show as a sealed class, so a when over it can cover every
 * case.
 */
package de.elletec.plus.functionality.shared.teaser.entities

sealed class TeaserWidgetDownloadState {
    data object Hidden : TeaserWidgetDownloadState()

    data object NotDownloaded : TeaserWidgetDownloadState()
    data object StartDownload : TeaserWidgetDownloadState()
    data object PendingDownload : TeaserWidgetDownloadState()
    data class Downloading(val progress: Float) : TeaserWidgetDownloadState()
    data object Downloaded : TeaserWidgetDownloadState()
    data object Error : TeaserWidgetDownloadState()

    /**
     * True for StartDownload, PendingDownload, Downloading at any progress, and Downloaded; false
     * for Hidden, NotDownloaded and Error.
     */
    val isActive: Boolean
        get() = this is StartDownload || this is PendingDownload || this is Downloading || this is Downloaded
}
