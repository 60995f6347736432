/*
 * Chooses which mode a cast-related dialog shows and reacts to the dialog being dismissed.
 * initDialog maps a CastPlayableInfo to a DialogMode and emits it on a shared flow that the UI
 * collects through dialogModes. dismiss sets a flag and ends the cast session. The collector
 * started in init waits for NOT_CONNECTED while that flag is set, then replays the latest playback
 * config and clears the flag.
 */
package de.elletec.plus.ui.mobile.common.cast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.cast.framework.CastState
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.player.cast.CastSessionStateUseCase
import de.elletec.plus.functionality.player.cast.EndCastSessionUseCase
import de.elletec.plus.functionality.player.cast.IsCastPlayerIdleUseCase
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.functionality.player.mediaplayer.ReplayLatestPlaybackConfigUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@HiltViewModel
class CastAudioNotAvailableDialogViewModel @Inject constructor(
    private val endCastSessionUseCase: EndCastSessionUseCase,
    private val castSessionStateUseCase: CastSessionStateUseCase,
    private val replayLatestPlaybackConfigUseCase: ReplayLatestPlaybackConfigUseCase,
    private val castPlayerIdleUseCase: IsCastPlayerIdleUseCase
) : ViewModel() {

    // true once the cast session was ended from this dialog, until the latest playback has been replayed
    private var dismissed = false

    /**
     * replay = 1 lets a collector that subscribes after initDialog has emitted still receive the
     * current mode.
     */
    private val dialogModeFlow = MutableSharedFlow<DialogMode>(replay = 1)

    val dialogModes: Flow<DialogMode> = dialogModeFlow

    init {
        // replay the latest playback config when the session state reports 2 after a dismiss
        viewModelScope.launch {
            castSessionStateUseCase()
                .filter { it == CastState.NOT_CONNECTED }
                .filter { dismissed }
                .collectLatest {
                    replayLatestPlaybackConfigUseCase.invoke()
                    // Clearing the flag means later disconnects that this dialog did not cause
                    // trigger no replay.
                    dismissed = false
                }
        }
    }

    fun initDialog(castError: CastPlayableInfo) {
        viewModelScope.launch {
            when (castError) {
                CastPlayableInfo.LOCAL_PLAYBACK_GOT_STOPPED ->
                    dialogModeFlow.emit(DialogMode.Info)

                CastPlayableInfo.PLAYABLE_NOT_SUPPORTED -> {
                    // Asks the cast player whether it is idle, which picks between the two action
                    // modes.
                    val isIdle = castPlayerIdleUseCase.invoke()
                    dialogModeFlow.emit(if (isIdle) DialogMode.PlayerIdleAction else DialogMode.PlayerPlayingAction)
                }
            }
        }
    }

    fun dismiss() {
        // The flag is set before the session is ended, so the NOT_CONNECTED state that follows
        // already passes the filter in init.
        dismissed = true
        endCastSessionUseCase.invoke()
    }

    enum class DialogMode {
        Info,
        PlayerIdleAction,
        PlayerPlayingAction,
    }
}
