/*
 * Describes the format details screen as one of three states: nothing loaded yet, a failure
 * holding only loading and refresh flags, or loaded content with format info, season choice,
 * episodes, recommendations and editorial rows.
 */
package de.elletec.plus.ui.mobile.formatdetails.compose

import de.elletec.plus.functionality.watch.watchvod.entities.recommendations.VideoRecommendations
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.EpisodesListState
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.Season
import de.elletec.plus.utils.core.loading.error.AppError

/**
 * Because the interface is sealed, a when over these states can be exhaustive without an else
 * branch.
 */
sealed interface FormatDetailsViewState {
    data object Initial : FormatDetailsViewState
    /**
     * Holds no error detail itself, whereas Data keeps a nullable error alongside its loaded
     * content.
     */
    data class Error(
        val loading: Boolean,
        val isRefreshEnabled: Boolean
    ) : FormatDetailsViewState

    data class Data(
        val loading: Boolean,
        val episodesState: EpisodesListState,
        val isRefreshEnabled: Boolean,
        val error: AppError?,
        val hasAccessToMedia: Boolean,
        val formatData: FormatUiDetails,
        val mostRelevantEpisodeData: MostRelevantEpisode?,
        val isDownloadFeatureEnabled: Boolean,
        val selectedSeason: Season,
        val selectedSeasonEpisodeAmount: Int,
        val isFormatWithoutEpisodes: Boolean, // true if the selected format has no episodes
        val recommendationsRow: VideoRecommendations?,
        val editorialMultipurposeRows: List<MultipurposeRow>?,
    ) : FormatDetailsViewState
}
