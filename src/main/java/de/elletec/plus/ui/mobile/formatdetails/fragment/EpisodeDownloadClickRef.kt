/*
 * Adapts the fragment's handleEpisodeDownloadButtonClick to a (FormatEpisode?) -> Unit; the
 * episode is passed through with no check here, so null reaches the fragment too.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode

class EpisodeDownloadClickRef(private val receiver: FormatDetailsFragment) :
    (FormatEpisode?) -> Unit {
    fun handleEpisodeDownloadButtonClick2(episode: FormatEpisode?) {
        receiver.handleEpisodeDownloadButtonClick(episode)
    }

    override fun invoke(p1: FormatEpisode?) {
        handleEpisodeDownloadButtonClick2(p1)
    }
}
