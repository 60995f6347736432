/*
 * Lists the four download row kinds, in the same order as the fragment row types.
 */
package de.elletec.plus.ui.mobile.downloads

enum class DownloadRowType {
    WATCH, PODCAST, AUDIOBOOKS, MUSIC
}
