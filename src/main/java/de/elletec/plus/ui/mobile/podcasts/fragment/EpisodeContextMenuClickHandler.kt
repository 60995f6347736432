/*
 * Wraps the view model as a one-argument function: each PodcastEpisode it receives is passed
 * straight to onEpisodeContextMenuClick.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.ui.mobile.podcasts.viewmodel.PodcastDetailsViewModel

class EpisodeContextMenuClickHandler(private val viewModel: PodcastDetailsViewModel) : Function1<PodcastEpisode, Unit> {

    override fun invoke(p1: PodcastEpisode) {
        viewModel.onEpisodeContextMenuClick(p1)
    }
}
