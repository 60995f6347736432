/*
 * Acts as an AudioManager focus listener that turns each focus code into a PlayerAudioFocusChange.
 * Each event is emitted on a shared flow from a coroutine on the given dispatcher. Subclasses
 * expose audioFocusChangeEvents and may remap events using pauseWhenDucking.
 */
package de.cyletra.vp2gen.audiofocus

import android.media.AudioManager
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * converts AUDIOFOCUS_ events received by onAudioFocusChange into
 * PlayerAudioFocusChange events
 */
abstract class PlayerAudioFocusControllerBase(
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AudioManager.OnAudioFocusChangeListener {

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped rather
     * than kept.
     */
    protected val audioFocusChangeEvents =
        MutableSharedFlow<PlayerAudioFocusChange>()

    @VisibleForTesting
    var pauseWhenDucking = false;

    override fun onAudioFocusChange(
        focusChange: Int
    ) {
        // The event is emitted in a launched coroutine because emit suspends and this callback
        // does not.
        coroutineScope.launch(ioDispatcher) {
            // Any other focus code emits nothing.
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> audioFocusChangeEvents.emit(
                    PlayerAudioFocusChange.PausePlayback
                )
                AudioManager.AUDIOFOCUS_GAIN -> audioFocusChangeEvents.emit(
                    PlayerAudioFocusChange.RestartPlayback
                )
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> audioFocusChangeEvents.emit(
                    PlayerAudioFocusChange.DuckVolume
                )
            }
        }
    }
}
