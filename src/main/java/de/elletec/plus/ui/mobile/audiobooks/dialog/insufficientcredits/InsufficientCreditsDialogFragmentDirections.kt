/*
 * Empty holder; its companion object declares no navigation directions.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.insufficientcredits

internal class InsufficientCreditsDialogFragmentDirections {
    companion object {}
}
