package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.ui.mobile.download.compose.RtlDetailsTabletDownloadButton
import de.elletec.plus.ui.mobile.watch.watchvod.common.toRtlDetailsDownloadButtonState

/**
 * The tablet download button content of the movie details screen.
 * @property fragment the hosting MovieDetailsFragment
 */
private class MovieDetailsFragmentTabletDownloadContent(
    private val fragment: MovieDetailsFragment,
    private val videoDownloadState: VideoDownloadState,
) {
    /**
     * Start the download for the fragment's movie details.
     */
    private fun refreshDetails(it: String) {
        // The string passed by the button is ignored; the download always uses the fragment's
        // current movieDetails.
        val details = fragment.movieDetails
        fragment.startDownloadFor(details)
    }

    /**
     * Show the cancel message for the fragment's movie.
     */
    private fun cancelDownload(movieId: String, message: String) {
        // Uses args.movieId, the same id given as contentId to the button, instead of the id
        // passed by the callback.
        fragment.showDownloadMessageFor(fragment.args.movieId, message)
    }

    /**
     * Show the remove message for the fragment's movie.
     */
    private fun removeDownload(movieId: String, message: String) {
        fragment.showDownloadMessageFor(fragment.args.movieId, message)
    }

    @Composable
    fun Content() {
        // The button state is derived from videoDownloadState each time this is composed.
        RtlDetailsTabletDownloadButton(
            contentId = fragment.args.movieId,
            state = videoDownloadState.toRtlDetailsDownloadButtonState(),
            onRefresh = ::refreshDetails,
            onCancel = ::cancelDownload,
            onRemove = ::removeDownload,
            Modifier,
        )
    }
}
