/*
 * Drives a screen that creates or renames a playlist. Creating chains two submissions: the title
 * is submitted, and each created playlist triggers an append of the track ids stored beforehand.
 * The combined outcome then decides whether to open the new playlist. Updating submits a title and
 * id pair, then navigates and refreshes the offline copy on success. Loading states of all three
 * submissions fold into one flag, errors are logged with a code before reaching the UI, and
 * navigation targets go out through one shared flow.
 */
package de.elletec.plus.ui.mobile.music.playlistcreate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.AddPlaylistUseCase
import de.elletec.plus.functionality.music.AppendTracksToPlaylistUseCase
import de.elletec.plus.functionality.music.UpdatePlaylistUseCase
import de.elletec.plus.functionality.music.entities.AddToPlaylistParams
import de.elletec.plus.functionality.music.offline.UpdateOfflinePlaylistUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.errorFlow
import de.elletec.plus.ui.common.general.loading.submit.filterResult
import de.elletec.plus.ui.common.general.loading.submit.isLoadingFlow
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MusicPlaylistCreateUpdateViewModel @Inject constructor(
    addPlaylistUseCase: AddPlaylistUseCase,
    appendTracksToPlaylistUseCase: AppendTracksToPlaylistUseCase,
    updatePlaylistUseCase: UpdatePlaylistUseCase,
    updateOfflinePlaylistUseCase: UpdateOfflinePlaylistUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel() {
    /**
     * Holds the track ids of the latest createPlaylist call until its creation succeeds; a second
     * call before then replaces them.
     */
    private var pendingTrackIds: List<String> = emptyList()

    fun updatePlaylist(title: String, playlistId: String) {
        updatePlaylistSubmittable.submit(title to playlistId)
    }

    fun createPlaylist(playlistTitle: String, trackIds: List<String>) {
        // Must be set before submitting, because the success handler reads this field when the
        // created playlist arrives.
        pendingTrackIds = trackIds
        createPlaylistSubmittable.submit(playlistTitle)
    }

    fun goBack(): Job {
        // Returning the Job lets a caller wait for or cancel the emission.
        return viewModelScope.launch {
            _navigation.emit(NavigationTarget.Back)
        }
    }

    private val createPlaylistSubmittable =
        createSubmittableWithParam { playlistTitle: String ->
            addPlaylistUseCase.createPlaylist(playlistTitle)
        }
    private val createPlaylistState = createPlaylistSubmittable.flow
    /**
     * This side effect runs only while newPlaylistCreatedSuccess is collected, since onEach and
     * combine are cold; appendTracksSubmittable is read only then, after construction has
     * finished.
     */
    private val createPlaylistSuccess = createPlaylistState.filterResult().filterNotNull().onEach {
        appendTracksSubmittable.submit(AddToPlaylistParams(it.id, pendingTrackIds))
    }

    private val appendTracksSubmittable = createSubmittableWithParam { params: AddToPlaylistParams ->
        appendTracksToPlaylistUseCase.appendTracks(params)
    }

    private val appendTracksState = appendTracksSubmittable.flow.filterResult()

    private val updatePlaylistSubmittable = createSubmittableWithParam { param: Pair<String, String> ->
        updatePlaylistUseCase.updatePlaylist(param)
    }

    /**
     * onUpdatePlaylistSuccess launches its own coroutine, so the offline update starts without
     * waiting for the navigation emissions.
     */
    val updatePlaylistSuccess = updatePlaylistSubmittable.flow.filterResult().filterNotNull().onEach {
        val navObjectPlaylistId = it.id
        onUpdatePlaylistSuccess(navObjectPlaylistId)
        updateOfflinePlaylistUseCase.update(it)
    }

    /**
     * True while any of the three submissions is loading, and false until a state arrives.
     */
    val isRefreshing = combine(
        createPlaylistState.isLoadingFlow(),
        appendTracksSubmittable.flow.isLoadingFlow(),
        updatePlaylistSubmittable.flow.isLoadingFlow(),
    ) { isCreateLoading, isAppendLoading, isUpdateLoading ->
        isCreateLoading || isAppendLoading || isUpdateLoading
    }.stateIn(
        viewModelScope,
        SharingStarted.InViewModel,
        false,
    )

    /**
     * Emits only once both a created playlist and an append result exist. For example, appending
     * three ids that yields three added tracks emits the playlist and navigates, while an empty
     * addedTracks emits null and stays on this screen.
     */
    val newPlaylistCreatedSuccess = combine(createPlaylistSuccess, appendTracksState) { playlist, appendTracksResult ->
        if (appendTracksResult.addedTracks.isNotEmpty()) {
            navigateToNewPlaylist(playlist.id)
            playlist
        } else {
            null
        }
    }

    /**
     * The log call sits inside a cold map, so it runs once per collector for each error.
     */
    private val errorsFromCreate = createPlaylistState.errorFlow().map {
        sendErrorLogUseCase(ErrorCode.MU40150_CreatePlaylistError)
        it
    }

    private val errorsFromAppend = appendTracksSubmittable.flow.errorFlow().map {
        sendErrorLogUseCase(ErrorCode.MU40153_AddToPlaylistError)
        it
    }

    val errors = merge(errorsFromCreate, errorsFromAppend)

    val updateErrors = updatePlaylistSubmittable.flow.errorFlow().map {
        sendErrorLogUseCase(ErrorCode.MU40151_UpdatePlaylistError)
        it
    }

    val navigation: Flow<NavigationTarget>
        get() = _navigation

    /**
     * Has no replay or buffer, so emit suspends until every current collector takes the target,
     * and targets emitted with no collector are lost.
     */
    private val _navigation = MutableSharedFlow<NavigationTarget>()

    private fun navigateToNewPlaylist(playlistId: String) = viewModelScope.launch {
        // Back removes this screen first, so the details screen replaces it instead of stacking on
        // top of it.
        _navigation.emit(NavigationTarget.Back)
        _navigation.emit(NavigationTarget.Mobile.MusicPlaylistDetails(playlistId))
    }

    // Pops two screens, then opens the updated playlist's details
    private fun onUpdatePlaylistSuccess(playlistId: String) = viewModelScope.launch {
        repeat(2) { _navigation.emit(NavigationTarget.Back) }
        _navigation.emit(NavigationTarget.Mobile.MusicPlaylistDetails(playlistId))
    }
}
