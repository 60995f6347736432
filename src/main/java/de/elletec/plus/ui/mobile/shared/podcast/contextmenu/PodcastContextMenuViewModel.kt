/*
 * Drives the podcast context menu. The view model gets its menu parameters through assisted
 * injection and fills a state flow with the header fields and the menu actions. Each tapped action
 * becomes an event on a separate interaction flow. Factory binds the assisted factory to one set
 * of parameters so a ViewModelProvider can build the model.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.functionality.podcast.GetPodcastContextMenuActionsUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuAction
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PodcastContextMenuViewModel @AssistedInject constructor(
    @Assisted val contextMenuParams: PodcastContextMenuParams,
    getPodcastContextMenuActionsUseCase: GetPodcastContextMenuActionsUseCase,
    getFavoriteToggleForPodcastEpisodeUseCase: GetFavoriteToggleForPodcastEpisodeUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Represents the state of the podcast context menu UI.
     */
    sealed class UiState {

        data class Content(
            val imageUrl: String = "",
            val title: String = "",
            val subTitle: String = "",
            val canonicalUrl: String = "",
            val menuActions: List<PodcastContextMenuAction>? = null
        ) : UiState()
    }

    /**
     * Interaction extends UiState, but in this class it is only emitted on the interactions flow
     * and never set as the state.
     */
    sealed class Interaction : UiState() {
        data class SharePodcast(val canonicalUrl: String) : Interaction()
        data class SharePodcastEpisode(val canonicalUrl: String) : Interaction()
        data class ShowPodcast(val podcastId: String) : Interaction()
        data class FollowPodcastEpisode(val canonicalUrl: String) : Interaction()
    }

    // Exposed stateflow for the UI to give feedback to the user
    private val uiState = MutableStateFlow<UiState>(UiState.Content())
    /**
     * This is a read-only view that always holds a value: an empty Content until the init
     * coroutine replaces it.
     */
    val uiStateFlow: StateFlow<UiState> = uiState

    // Exposed shared flow for the UI to perform interactions like navigation, etc.
    private val mutableInteractions = MutableSharedFlow<Interaction>()
    /**
     * The flow is created with no replay or buffer. An event emitted while nobody collects is
     * dropped, and otherwise emit suspends until every collector has taken it.
     */
    val interactions: SharedFlow<Interaction> = mutableInteractions

    // A toggleable instance for the context menu to change its state
    val favoriteToggle = getFavoriteToggleForPodcastEpisodeUseCase.getPodcastEpisodeFavoriteToggle()

    init {
        // Set the common content
        viewModelScope.launch {
            // Only the first value of the use case's flow is taken, and that value is invoked to
            // produce the action list. Later emissions of that flow do not update the menu.
            uiState.value = UiState.Content(
                imageUrl = contextMenuParams.imageUrl,
                title = contextMenuParams.title,
                subTitle = contextMenuParams.subtitle,
                canonicalUrl = contextMenuParams.canonicalUrl,
                menuActions = getPodcastContextMenuActionsUseCase(
                    contextMenuParams
                ).first().invoke()
            )
        }
    }

    fun onOptionClick(action: PodcastContextMenuAction) {
        viewModelScope.launch {
            // Each action kind maps one to one to an Interaction carrying the same URL or podcast
            // id. Emitting inside viewModelScope keeps the click handler from suspending its
            // caller.
            when (action) {
                is PodcastContextMenuAction.SharePodcast -> {
                    mutableInteractions.emit(Interaction.SharePodcast(action.canonicalUrl))
                }
                is PodcastContextMenuAction.SharePodcastEpisode -> {
                    mutableInteractions.emit(Interaction.SharePodcastEpisode(action.canonicalUrl))
                }
                is PodcastContextMenuAction.ShowPodcast -> {
                    mutableInteractions.emit(Interaction.ShowPodcast(action.podcastId))
                }
                is PodcastContextMenuAction.FollowPodcastEpisode -> {
                    mutableInteractions.emit(Interaction.FollowPodcastEpisode(action.canonicalUrl))
                }
            }
        }
    }

    class Factory(
        private val assistedFactory: PodcastContextMenuViewModelAssistedFactory,
        private val podcastContextMenuParams: PodcastContextMenuParams,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create always returns a PodcastContextMenuViewModel,
         * whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(podcastContextMenuParams) as T
    }
}
