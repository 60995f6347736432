/*
 * Shows the player error dialog and passes any thrown failure to the view model.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.dialog.PlayerErrorDialogFragment

@Suppress("TooGenericExceptionCaught")
internal fun PlayerFragment.showPlayerErrorDialogSafely(
    data: PlayerErrorDialogFragment.Data,
) {
    try {
        // parentFragmentManager throws IllegalStateException when the fragment isn't attached, and
        // the catch below handles that.
        val fragmentManager = parentFragmentManager
        playerUi.showPlayerErrorDialog(data, fragmentManager)
    } catch (throwable: Throwable) {
        viewModel.reportError(throwable)
    }
}
