package de.elletec.plus.ui.mobile.formatdetails.compose

import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeWithMetaData

/**
 * The episode the page offers to play or resume first. Written from its callers
 * (FormatDetailsViewState, FormatDetailsScreen); the decompile lost the class.
 */
data class MostRelevantEpisode(
    val episodeWithMetaData: FormatEpisodeWithMetaData,
)
