package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

/**
 * The kinds of download menu.
 */
sealed class DownloadMenuType {
    /** Menu shown as a bottom sheet */
    data object BottomSheet : DownloadMenuType()

    /** Menu shown as a popup */
    data object Popup : DownloadMenuType()
}
