/*
 * Wraps the fragment's handleFormatEpisodeTeaserClicked as a (FormatEpisode?) -> Unit; a null
 * episode is passed on as is, and invoke only calls handleFormatEpisodeTeaserClicked2.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode

class FormatEpisodeTeaserClickRef(private val receiver: FormatDetailsFragment) :
    (FormatEpisode?) -> Unit {
    fun handleFormatEpisodeTeaserClicked2(episode: FormatEpisode?) {
        receiver.handleFormatEpisodeTeaserClicked(episode)
    }

    override fun invoke(p1: FormatEpisode?) {
        handleFormatEpisodeTeaserClicked2(p1)
    }
}
