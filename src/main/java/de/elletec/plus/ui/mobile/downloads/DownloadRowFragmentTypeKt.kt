/*
 * Converts one-to-one in both directions between the row type and the fragment row type, pairing
 * entries of the same name.
 */
package de.elletec.plus.ui.mobile.downloads

/**
 * The when is an exhaustive expression, so adding an entry to either enum breaks compilation until
 * both mappings handle it.
 */
internal fun DownloadRowType.toFragmentType() = when(this) {
    DownloadRowType.WATCH -> DownloadRowFragmentType.WATCH
    DownloadRowType.PODCAST -> DownloadRowFragmentType.PODCAST
    DownloadRowType.AUDIOBOOKS -> DownloadRowFragmentType.AUDIOBOOKS
    DownloadRowType.MUSIC -> DownloadRowFragmentType.MUSIC
}

internal fun DownloadRowFragmentType.toRowType() = when(this) {
    DownloadRowFragmentType.WATCH -> DownloadRowType.WATCH
    DownloadRowFragmentType.PODCAST -> DownloadRowType.PODCAST
    DownloadRowFragmentType.AUDIOBOOKS -> DownloadRowType.AUDIOBOOKS
    DownloadRowFragmentType.MUSIC -> DownloadRowType.MUSIC
}
