package de.elletec.plus.functionality.player.audiofocus

import android.media.AudioManager
import de.elletec.plus.functionality.player.audiofocus.abstractions.AudioFocusController
import de.elletec.plus.functionality.player.audiofocus.entities.AudioFocusAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Turns the AUDIOFOCUS_ codes the system reports into [AudioFocusAction]s: a loss pauses, a
 * regained focus plays. A loss that allows ducking emits nothing: the system lowers the volume.
 */
abstract class AudioFocusControllerBase(
    dispatcher: CoroutineDispatcher,
) : AudioFocusController, AudioManager.OnAudioFocusChangeListener {

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    private val actions = MutableSharedFlow<AudioFocusAction>()

    override val onAudioFocusChange: Flow<AudioFocusAction> = actions

    override fun onAudioFocusChange(focusChange: Int) {
        // Emitting from a coroutine keeps the system callback from waiting on slow collectors.
        scope.launch {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> actions.emit(AudioFocusAction.PAUSE)
                AudioManager.AUDIOFOCUS_GAIN -> actions.emit(AudioFocusAction.PLAY)
            }
        }
    }
}
