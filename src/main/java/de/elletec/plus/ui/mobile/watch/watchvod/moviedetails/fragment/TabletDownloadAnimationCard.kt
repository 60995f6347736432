package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation
import de.elletec.plus.ui.mobile.common.utils.toVideoDownloadConfig

/**
 * The tablet's download button on the movie details page: the download animation of [state]; a tap
 * runs [onDownloadActionClicked]. Written from MovieDetailsFragment, its caller.
 */
@Composable
internal fun TabletDownloadAnimationCard(
    state: VideoDownloadState,
    onDownloadActionClicked: () -> Unit,
) {
    AndroidView(
        factory = { context -> DownloadAnimation(context) },
        update = { view ->
            view.enqueueConfig(state.toVideoDownloadConfig())
            view.setOnClickListener { onDownloadActionClicked() }
        },
    )
}
