package de.elletec.plus.ui.mobile.formatdetails.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.TeaserTrackInfo
import de.elletec.plus.ui.mobile.formatdetails.compose.FormatDetailsScreen
import de.elletec.plus.ui.mobile.formatdetails.compose.FormatDetailsViewState

@Composable
internal fun FormatDetailsContent(
    fragment: FormatDetailsFragment,
    state: FormatDetailsViewState,
) {
    // Each callback is remembered against the fragment so the same function reference survives
    // recomposition and the screen's parameters stay stable.
    val onFormatOrEpisodeTeaserClicked = remember(fragment) { fragment::handleFormatEpisodeTeaserClicked }

    val onBookmarkAction = remember(fragment) { fragment::onBookmarkAction }

    val onEpisodeDownloadAction = remember(fragment) { fragment::handleEpisodeDownloadButtonClick }
    val onEpisodeCancelDownloadAction = remember(fragment) { fragment::onDownloadCancelOrRemoveClicked }

    // Keyed on the view model instead of the fragment, so a new view model instance produces fresh
    // references.
    val showMoreClick = remember(fragment.formatDetailsViewModel) { fragment.formatDetailsViewModel::onShowMoreClicked }

    val onRefresh = remember(fragment) { fragment::refreshData }

    val onOrdinalSeasonSelected: ((Int) -> Unit) = remember(fragment.formatDetailsViewModel) { fragment.formatDetailsViewModel::onOrdinalSeasonSelected }

    val onAnnualSeasonSelected = remember(fragment.formatDetailsViewModel) { fragment.formatDetailsViewModel::onAnnualSeasonSelected }

    val handleSeasonalTeaserClick: ((String) -> Unit) = remember(fragment) { fragment::onTeaserClicked }

    val onMpTeaserClicked = remember(fragment) { fragment::onMpTeaserClicked }

    val onEpisodeTabClicked = remember(fragment.formatDetailsViewModel) { fragment.formatDetailsViewModel::onEpisodeTabClicked }

    val onEpisodesPagedListError = remember(fragment.formatDetailsViewModel) { fragment.formatDetailsViewModel::onEpisodesListError }

    // requireContext runs only when the lambda is invoked, not during composition. It throws if
    // the fragment is detached at that moment.
    val sendTeaserTrackInfo: (TeaserTrackInfo) -> Unit = remember(fragment) { { fragment.teaserTrackInfoSender.sendTeaserTrackInfo(fragment.requireContext(), it) } }

    // Episode state comes from the shared view model, while the paged episode flow comes from the
    // format details view model.
    FormatDetailsScreen(
        state = state,
        episodeState = fragment.sharedViewModel.episodeState,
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
        viewModel = fragment.formatDetailsViewModel,
        onEpisodesListError = onEpisodesPagedListError,
        episodesState = fragment.formatDetailsViewModel.episodeFlow,
    )
}
