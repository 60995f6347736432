/*
 * Forwards each call with a PodcastEpisode and its DownloadState to the fragment's onDownload, so
 * code expecting a plain two-argument function reaches the fragment.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.download.entities.DownloadState

class DownloadHandler(private val fragment: PodcastDetailsFragment) : Function2<PodcastEpisode, DownloadState, Unit> {

    override fun invoke(p1: PodcastEpisode, p2: DownloadState) {
        fragment.onDownload(p1, p2)
    }
}
