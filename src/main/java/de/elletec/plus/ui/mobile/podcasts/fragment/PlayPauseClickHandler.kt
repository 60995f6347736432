package de.elletec.plus.ui.mobile.podcasts.fragment

import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.ui.mobile.podcasts.viewmodel.PodcastDetailsViewModel

/**
 * Adapts the view model to a two-argument function for play/pause clicks; the DownloadState may be
 * null and is passed on to onPlayPauseClicked unchanged.
 */
class PlayPauseClickHandler(private val viewModel: PodcastDetailsViewModel) : Function2<PodcastEpisode, DownloadState?, Unit> {

    override fun invoke(p1: PodcastEpisode, p2: DownloadState?) {
        viewModel.onPlayPauseClicked(p1, p2)
    }
}
