/*
 * Forwards each clicked EpisodeTab straight to the view model's onEpisodeTabClicked, so the view
 * model can be given to UI code as a plain (EpisodeTab) -> Unit.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import de.elletec.plus.ui.mobile.formatdetails.viewmodel.EpisodeTab
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel

class EpisodeTabClickRef(private val receiver: FormatDetailsViewModel) :
    (EpisodeTab) -> Unit {
    fun onEpisodeTabClicked2(tab: EpisodeTab) {
        receiver.onEpisodeTabClicked(tab)
    }

    override fun invoke(p1: EpisodeTab) {
        onEpisodeTabClicked2(p1)
    }
}
