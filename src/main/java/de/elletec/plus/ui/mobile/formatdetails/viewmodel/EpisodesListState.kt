package de.elletec.plus.ui.mobile.formatdetails.viewmodel

import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeWithMetaData

/**
 * The episode list of the selected season and tab. Written from its callers (FormatDetailsViewState,
 * FormatDetailsViewModel.episodeFlow); the decompile lost the class.
 */
sealed interface EpisodesListState {
    data object Loading : EpisodesListState

    data object Error : EpisodesListState

    data class Data(val tab: EpisodeTab, val episodes: List<FormatEpisodeWithMetaData>) : EpisodesListState
}
