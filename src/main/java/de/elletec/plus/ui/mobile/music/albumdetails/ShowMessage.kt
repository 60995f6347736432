package de.elletec.plus.ui.mobile.music.albumdetails

import de.elletec.plus.ui.mobile.common.utils.showSnackbar

/**
 * Show the error or status message that has been passed as a resource ID. If such a message is
 * given, it will be shown to the user in form of a snackbar; the view model is then told that
 * the message has been shown.
 *
 * @param id the ID of a string resource containing the message to display
 */
internal fun showMessage(fragment: MusicAlbumDetailsFragment, id: Int?): Unit {
    // A null id means no pending message: no snackbar, and the view model is not notified.
    if (id != null) {
        with(fragment) {
            binding.run {
                showSnackbar(root, getString(id))
                viewModel.onMessageShown()
            }
        }
    }
}
