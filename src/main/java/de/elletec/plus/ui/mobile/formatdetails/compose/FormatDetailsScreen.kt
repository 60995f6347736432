/*
 * Draws the format details page from a FormatDetailsViewState and forwards every tap to the
 * callbacks the caller passes. The page body comes from the view state, but the episode list is
 * collected separately from episodesState, so list updates recompose without a new view state. The
 * page stacks, in order: the title, the description, the most relevant episode, an ordinal season
 * row, the episode items and the editorial teaser rows. Everything sits in one vertically
 * scrolling Column.
 */
package de.elletec.plus.ui.mobile.formatdetails.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.SeasonInformationOrdinal
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.row.MPTeaserRow
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.TeaserTrackInfo
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose.MPTeaserComposable
import de.elletec.plus.ui.mobile.common.compose.util.floatResource
import de.elletec.plus.ui.mobile.common.teaser.toTeaserData
import kotlinx.collections.immutable.toImmutableList
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.PickerItemData
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.EpisodeTab
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.EpisodesListState
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.Season
import kotlinx.coroutines.flow.StateFlow

/**
 * The format details page: the format's title and description, its seasons (a tap picks one), the
 * episodes of the picked season as episode items (a tap plays one) and the editorial rows (their
 * teasers drawn by the multipurpose teaser widgets). Written from FormatDetailsContent, its caller, with the parameters it passes; the
 * decompile lost the screen.
 */
@Composable
fun FormatDetailsScreen(
    state: FormatDetailsViewState,
    onFormatOrEpisodeTeaserClicked: (FormatEpisode?) -> Unit,
    onBookmarkAction: () -> Unit,
    onEpisodeDownloadAction: (FormatEpisode?) -> Unit,
    onEpisodeCancelDownloadAction: (String, String) -> Unit,
    showMoreClick: (Boolean) -> Unit,
    onRefresh: () -> Unit,
    onOrdinalSeasonSelected: (Int) -> Unit,
    onAnnualSeasonSelected: (PickerItemData<*>) -> Unit,
    handleSeasonalTeaserClick: (TeaserWidget) -> Unit,
    onMpTeaserClicked: (TeaserData) -> Unit,
    onEpisodeTabClicked: (EpisodeTab) -> Unit,
    sendTeaserTrackInfo: (TeaserTrackInfo) -> Unit,
    viewModel: FormatDetailsViewModel,
    onEpisodesListError: (ErrorCode) -> Unit,
    episodesState: StateFlow<EpisodesListState>,
) {
    // This one padding is shared by the plain texts: the horizontal page margin and a vertical
    // sizes8 gap.
    val margin = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_horizontal), vertical = dimensionResource(R.dimen.sizes8))
    // Initial draws nothing. Error shows a generic message that calls onRefresh when tapped, but
    // only while isRefreshEnabled is true.
    when (state) {
        FormatDetailsViewState.Initial -> Unit
        is FormatDetailsViewState.Error -> Text(
            text = stringResource(R.string.general_error_message),
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            modifier = margin.clickable(enabled = state.isRefreshEnabled, onClick = onRefresh),
        )
        is FormatDetailsViewState.Data -> Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            Text(state.formatData.title, color = RtlTheme.colors.onBackgroundHighEmphasis, fontWeight = FontWeight.Bold, modifier = margin)
            Text(state.formatData.description, color = RtlTheme.colors.onBackgroundHighEmphasis, modifier = margin)
            // The entry is absent while mostRelevantEpisodeData is null. Tapping its title goes
            // through the same play callback as the episode items.
            state.mostRelevantEpisodeData?.let { mostRelevant ->
                val episode = mostRelevant.episodeWithMetaData.formatEpisode
                Text(episode.title, color = RtlTheme.colors.onBackgroundHighEmphasis, modifier = margin.clickable { onFormatOrEpisodeTeaserClicked(episode) })
            }
            val seasonInformation = state.formatData.seasonInformation
            // Only ordinal season information gets a picker row here. Annual and seasonless
            // formats show no season texts.
            if (seasonInformation is SeasonInformationOrdinal) {
                Row(margin) {
                    // A season is bold when the selected season is an Ordinal with the same
                    // number. An Annual or None selection fails the cast, so nothing is bold. The
                    // label is titleOverride when set, else the number, for example "3" for
                    // ordinal 3 without an override. A tap passes that number to
                    // onOrdinalSeasonSelected.
                    seasonInformation.ordinalSeasons.forEach { season ->
                        val selected = (state.selectedSeason as? Season.Ordinal)?.ordinal == season.ordinal
                        Text(
                            text = season.titleOverride ?: season.ordinal.toString(),
                            color = RtlTheme.colors.onBackgroundHighEmphasis,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            modifier = Modifier.padding(end = dimensionResource(R.dimen.sizes16)).clickable { onOrdinalSeasonSelected(season.ordinal) },
                        )
                    }
                }
            }
            // Collecting here re-reads the list whenever the view model's episode StateFlow
            // changes.
            val episodes by episodesState.collectAsState()
            // The value is copied into a local because a delegated property cannot be smart cast.
            // That lets the is-check below expose Data's episodes.
            when (val list = episodes) {
                // Nothing is drawn while the page loads. In the Data case each episode becomes an
                // EpisodeListItem, and its download button shows only when the download feature is
                // enabled.
                EpisodesListState.Loading -> Unit
                // The list's own error message is always tappable and refreshes the whole page.
                EpisodesListState.Error -> Text(
                    text = stringResource(R.string.general_error_message),
                    color = RtlTheme.colors.onBackgroundHighEmphasis,
                    modifier = margin.clickable(onClick = onRefresh),
                )
                is EpisodesListState.Data -> list.episodes.forEach { item ->
                    EpisodeListItem(
                        formatEpisodeWithMetaData = item,
                        showDownloadButton = state.isDownloadFeatureEnabled,
                        playButtonAction = onFormatOrEpisodeTeaserClicked,
                        downLoadButtonAction = onEpisodeDownloadAction,
                        cancelOrRemoveDownloadAction = onEpisodeCancelDownloadAction,
                    )
                }
            }
            // A null row list draws nothing. Each row's title serves as both headline and rowId,
            // and its index is the row position. Widgets that toTeaserData maps to null are
            // dropped. Headline and long clicks do nothing. The trailing lambda draws each teaser
            // with MPTeaserComposable.
            state.editorialMultipurposeRows?.forEachIndexed { index, row ->
                MPTeaserRow(
                    headline = row.title,
                    widthFraction = floatResource(id = R.dimen.watch_teaser_row_columns),
                    widgets = row.widgets.mapNotNull { it.toTeaserData() }.toImmutableList(),
                    rowId = row.title,
                    rowPosition = index,
                    onHeadlineClick = {},
                    onTeaserLongClick = {},
                    onTeaserClick = onMpTeaserClicked,
                    onTeaserTrack = sendTeaserTrackInfo,
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.teaser_row_margin_bottom)).fillMaxWidth(),
                ) { MPTeaserComposable(teaser, widgetWidth, false, onTeaserLongClick, onTeaserClick, modifier) }
            }
        }
    }
}
