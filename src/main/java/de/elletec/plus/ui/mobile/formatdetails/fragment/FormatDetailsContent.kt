/*
 * Connects fragment and view model callbacks to the format details screen. Each handler is a
 * method reference wrapped in remember, so its identity stays stable across recompositions. The
 * screen receives these handlers together with the view state, the view model and its episode
 * flow. Events raised by the screen therefore go either to the fragment or straight to the view
 * model.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.TeaserTrackInfo
import de.elletec.plus.ui.mobile.formatdetails.compose.FormatDetailsScreen
import de.elletec.plus.ui.mobile.formatdetails.compose.FormatDetailsViewState

@Composable
internal fun FormatDetailsContent(
    fragment: FormatDetailsFragment,
    state: FormatDetailsViewState,
) {
    // Keyed on the fragment, so a new fragment instance produces a new reference. Otherwise the
    // same object is reused, FormatDetailsScreen sees equal parameters, and it can skip
    // recomposition.
    val onFormatOrEpisodeTeaserClicked = remember(fragment) { fragment::handleFormatEpisode }

    val onBookmarkAction = remember(fragment) { fragment::onFavoriteClicked }

    val onEpisodeDownloadAction = remember(fragment) { fragment::handleEpisodeDownloadButtonClick }
    val onEpisodeCancelDownloadAction = remember(fragment) { fragment::onDownloadCancelOrRemoveClicked }

    // Keyed on the view model rather than the fragment, because the reference is bound to the view
    // model instance.
    val showMoreClick = remember(fragment.viewModel) { fragment.viewModel::onShowMoreClicked }

    val onRefresh = remember(fragment) { fragment::refreshFormat }

    val onOrdinalSeasonSelected: ((Int) -> Unit) = remember(fragment.viewModel) { fragment.viewModel::onOrdinalSeasonSelected }

    val onAnnualSeasonSelected = remember(fragment.viewModel) { fragment.viewModel::onAnnualSeasonSelected }

    val handleSeasonalTeaserClick: ((TeaserWidget) -> Unit) = remember(fragment) { fragment::handleTeaserWidget }

    val onMpTeaserClicked = remember(fragment) { fragment::handleTeaserData }

    val onEpisodeTabClicked = remember(fragment.viewModel) { fragment.viewModel::onEpisodeTabClicked }

    val onEpisodesPagedListError = remember(fragment.viewModel) { fragment.viewModel::onEpisodesListError }

    // The Context is fetched with requireContext only when a track info is actually sent, so a
    // call made while the fragment is detached throws IllegalStateException.
    val sendTeaserTrackInfo: (TeaserTrackInfo) -> Unit = remember(fragment) { { fragment.teaserTrackInfoSender.sendTeaserTrackInfo(fragment.requireContext(), it) } }

    // The episode list's state comes from the format details view model.
    FormatDetailsScreen(
        state = state,
        onFormatOrEpisodeTeaserClicked = onFormatOrEpisodeTeaserClicked,
        onBookmarkAction = onBookmarkAction,
        onEpisodeDownloadAction = onEpisodeDownloadAction,
        onEpisodeCancelDownloadAction = onEpisodeCancelDownloadAction,
        showMoreClick = showMoreClick,
        onRefresh = onRefresh,
        onOrdinalSeasonSelected = onOrdinalSeasonSelected,
        onAnnualSeasonSelected = onAnnualSeasonSelected,
        handleSeasonalTeaserClick = handleSeasonalTeaserClick,
        onMpTeaserClicked = onMpTeaserClicked,
        onEpisodeTabClicked = onEpisodeTabClicked,
        sendTeaserTrackInfo = sendTeaserTrackInfo,
        viewModel = fragment.viewModel,
        onEpisodesListError = onEpisodesPagedListError,
        episodesState = fragment.viewModel.episodeFlow,
    )
}
