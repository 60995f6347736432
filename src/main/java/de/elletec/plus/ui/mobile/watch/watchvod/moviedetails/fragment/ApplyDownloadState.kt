/*
 * Shows or hides the download views from a download model and a downloading flag. Only while
 * downloading does it pass the model's state and the model itself to the fragment.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import android.view.View
import de.elletec.plus.entities.offlinevideos.VideoDownloadModel
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.databinding.FragmentMovieDetailsBinding

internal fun applyDownloadState(
    binding: FragmentMovieDetailsBinding,
    fragment: MovieDetailsFragment,
    pair: Pair<VideoDownloadModel, Boolean>,
) {
    val (downloadModel, downloading) = pair
    // The download views are nullable bindings, so the safe calls skip any view that is absent
    // from the inflated layout.
    binding.downloadGroup?.visibility = if (downloading) View.VISIBLE else View.GONE
    binding.downloadComposeView?.visibility = if (downloading) View.VISIBLE else View.GONE
    if (downloading) {
        fragment.onDownloadStateChanged(downloadModel.videoDownloadState)
        fragment.updateDownloadMenu(downloadModel)
    }
}
