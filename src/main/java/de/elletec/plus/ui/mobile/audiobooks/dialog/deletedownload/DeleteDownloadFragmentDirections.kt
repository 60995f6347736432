/*
 * Defines no navigation actions; its companion object is empty.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload

internal class DeleteDownloadFragmentDirections {
    companion object
}
