/*
 * Exposes the downloaded-audiobooks row of the library as one StateFlow of row state. Feature
 * toggle flows and the observed downloaded widgets are combined into a filtered widget list. That
 * list is then combined with the pending navigation command and the tracking position into a
 * Content state, and collectors see Initial until every input has emitted. The items and
 * headerItems flows derive visibility flags from that state. Click handlers only write navigation
 * commands, which stay set until onConfirmNavigationCommand resets them, while teaser events are
 * forwarded unchanged to the injected tracking listener.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.mobile.audiobooks.common.compose.SaveableComposePropertyDelegates
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.ui.mobile.audiobooks.library.common.GetAudiobooksDownloadedRowUseCase
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowViewModel.NavigationCommand
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowViewModel.State.Content
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
internal class AudiobooksDownloadsRowViewModelImpl @Inject constructor(
    filter: AudiobookDownloadedWidgetListFilter,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getAudiobooksDownloadedRowUseCase: GetAudiobooksDownloadedRowUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    savedStateHandle: SavedStateHandle,
) :
    AudiobooksDownloadsRowViewModel, OnTrackableTeaserEventListener, ViewModel() {

    private val deezerEnabled: Flow<FeatureToggle> = getFeatureToggleUseCase
        .getFeatureToggle(FeatureToggleSpecification.AudiobooksDeezer)

    private val prhEnabled: Flow<FeatureToggle> = getFeatureToggleUseCase
        .getFeatureToggle(FeatureToggleSpecification.AudiobooksPrh)

    private val prhDownloadEnabled: Flow<FeatureToggle> = getFeatureToggleUseCase
        .getFeatureToggle(FeatureToggleSpecification.AudiobooksPrhDownload)

    /**
     * Holds the pending navigation command, with None meaning nothing to navigate. A StateFlow
     * skips values equal to its current one, so resetting to None after handling lets a repeated
     * command emit again.
     */
    private val navigationCommands: MutableStateFlow<NavigationCommand> =
        MutableStateFlow(NavigationCommand.None)

    /**
     * Last position reported through onTrackingPositionChanged, starting at 0 before any report.
     */
    private val trackingPositionState: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Restored through savedStateHandle by the delegate, and the same instance is passed into
     * every Content.
     */
    private val scrollState: LazyListState by SaveableComposePropertyDelegates.lazyListState(savedStateHandle)

    /**
     * True only when both the library downloads availability toggle and the audiobook download
     * toggle are enabled; for example, enabled and disabled gives false.
     */
    override val downloads: Flow<Boolean> = combine(
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.LibraryDownloadsAvailability),
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AudiobooksDownload),
    ) { downloadsFeatureToggle, audiobooksDownloadFeatureToggle ->
        downloadsFeatureToggle.isEnabled && audiobooksDownloadFeatureToggle.isEnabled
    }
    /**
     * Combine emits only after all five sources have emitted once, then again on any change. When
     * downloads are off, the observed audiobooks are dropped and the filter never runs.
     */
    private val downloadedWidgets: Flow<List<AudiobookDownloadedWidget>> = combine(
        getAudiobooksDownloadedRowUseCase.observeDownloadedWidgets(),
        downloads,
        deezerEnabled,
        prhEnabled,
        prhDownloadEnabled,
    ) { audiobooks, downloadsEnabled, deezerEnabledToggle, prhEnabledToggle, prhDownloadEnabledToggle ->
        if (downloadsEnabled) {
            filter.filter(
                audiobooks,
                deezerEnabledToggle,
                prhEnabledToggle,
                prhDownloadEnabledToggle,
            )
        } else {
            emptyList()
        }
    }

    /**
     * stateIn holds Initial until all four inputs have emitted at least once, and sharing follows
     * the InViewModel policy.
     */
    override val state: StateFlow<AudiobooksDownloadsRowViewModel.State> = combine(
        downloads,
        downloadedWidgets,
        navigationCommands,
        trackingPositionState,
    ) { downloadsEnabled, teaserWidgets, command, position ->
        AudiobooksDownloadsRowViewModel.State
            .Content(downloadsEnabled, teaserWidgets, command, position, scrollState)
    }
        .stateIn(
            viewModelScope,
            SharingStarted.InViewModel,
            AudiobooksDownloadsRowViewModel.State.Initial,
        )

    /**
     * False both while the state is Initial and when Content carries an empty widget list.
     */
    override val items: Flow<Boolean> = state.map { state ->
        val content = state as? Content
        content?.teaserWidgets?.isNotEmpty() ?: false
    }

    /**
     * True as soon as any Content exists, even with no widgets, so the header can show while items
     * is false.
     */
    override val headerItems: Flow<Boolean> = state.map { state ->
        state is Content
    }

    /**
     * Teaser events go straight to the injected listener, and this class adds no tracking of its
     * own.
     */
    override fun onTeaserClicked(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserClicked(teaser)
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserViewed(teaser)
    }

    override fun onTrackingPositionChanged(position: Int) {
        trackingPositionState.value = position
    }

    /**
     * Overwrites any command that has not yet been confirmed.
     */
    override fun onSectionHeaderClick() {
        navigationCommands.value = AudiobooksDownloadsRowViewModel.NavigationCommand.NavigateToAudiobooksLibrary
    }

    /**
     * Overwrites any unconfirmed command with a detail page for the clicked audiobook.
     */
    override fun onDownloadedAudiobookClick(audiobookId: String) {
        navigationCommands.value = NavigationCommand.DetailPage(audiobookId)
    }

    /**
     * Clears the command so the same navigation is not handled twice and a later identical command
     * can emit again.
     */
    override fun onConfirmNavigationCommand() {
        navigationCommands.value = NavigationCommand.None
    }
}
