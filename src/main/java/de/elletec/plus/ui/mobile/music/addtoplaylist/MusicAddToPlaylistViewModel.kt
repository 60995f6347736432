/*
 * Loads the playlists returned by getOwnedPlaylists once on creation and appends the given track
 * ids to whichever playlist the user picks. A refreshable fetches the playlists and a submittable
 * performs the append. Their loading states merge into one flag, append errors are logged, and
 * each append result is combined with the latest playlist list to report the chosen playlist. The
 * selected id must be stored before submitting, because the success flow looks the playlist up by
 * that id.
 */
package de.elletec.plus.ui.mobile.music.addtoplaylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.functionality.music.AppendTracksToPlaylistUseCase
import de.elletec.plus.functionality.music.GetOwnedPlaylistsUseCase
import de.elletec.plus.functionality.music.entities.AddToPlaylistParams
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.errorFlow
import de.elletec.plus.ui.common.general.loading.submit.filterResult
import de.elletec.plus.ui.common.general.loading.submit.isLoadingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MusicAddToPlaylistViewModel @AssistedInject constructor(
    @Assisted private val defaultTitle: String,
    @Assisted val trackIds: List<String>,
    getOwnedPlaylistsUseCase: GetOwnedPlaylistsUseCase,
    appendTracksToPlaylistUseCase: AppendTracksToPlaylistUseCase,
    sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel() {
    /**
     * Written by onPlaylistSelected just before each submit and read when an append result
     * arrives.
     */
    private lateinit var lastSelectedPlaylistId: String
    private val refreshable = createRefreshable {
        getOwnedPlaylistsUseCase.getOwnedPlaylists()
    }
    val refreshLoadingState = refreshable.flow.data()
    private val addToPlaylistSubmittable = createSubmittableWithParam { params: AddToPlaylistParams ->
        appendTracksToPlaylistUseCase.appendTracks(params)
    }

    /**
     * True while either the playlist fetch or an append is in flight.
     */
    val isRefreshing: Flow<Boolean> =
        combine(
            refreshable.flow.isLoading(),
            addToPlaylistSubmittable.flow.isLoadingFlow(),
        ) { isRefreshing, isAppending ->
            isRefreshing || isAppending
        }

    /**
     * Each append failure triggers one error-log call with a fixed code and is emitted as Unit for
     * the UI to react to.
     */
    val submitErrors: Flow<Unit> = addToPlaylistSubmittable.flow.errorFlow().map {
        sendErrorLogUseCase(ErrorCode.MU40153_AddToPlaylistError)
    }

    // Pairs the last selected playlist with whether the first track was already in it (the append did not add it)
    val addToPlaylistSuccess: Flow<Pair<Playlist?, Boolean>> =
        combine(
            refreshLoadingState,
            addToPlaylistSubmittable.flow.filterResult(),
        ) { playlists, result ->
            val lastSelectedPlaylist = playlists.firstOrNull { it.id == lastSelectedPlaylistId }
            // With trackIds ["a","b"], addedTracks ["b"] gives true and ["a"] gives false; a
            // selected id missing from the list yields a null playlist.
            lastSelectedPlaylist to !result.addedTracks.contains(trackIds.firstOrNull())
        }

    init {
        // Starts the fetch at construction, so playlists load before any selection.
        refreshable.refresh()
    }

    /**
     * Runs in viewModelScope, so a pending submit is cancelled when the ViewModel is cleared.
     */
    fun onPlaylistSelected(playlist: Playlist) = viewModelScope.launch {
        lastSelectedPlaylistId = playlist.id
        // Sends the whole trackIds list to the chosen playlist in one request.
        addToPlaylistSubmittable.submit(AddToPlaylistParams(playlistId = playlist.id, trackIds = trackIds))
    }

    class Factory(
        private val assistedFactory: MusicAddToPlaylistViewModelAssistedFactory,
        private val defaultTitle: String,
        private val trackIds: List<String>,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because this factory returns MusicAddToPlaylistViewModel whatever
         * modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(defaultTitle, trackIds) as T
    }
}
