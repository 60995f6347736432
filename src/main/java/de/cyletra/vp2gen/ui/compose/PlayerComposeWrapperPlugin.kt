package de.cyletra.vp2gen.ui.compose

import de.cyletra.vp2gen.AspectRatioChanged
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.plugin.base.Plugin
import timber.log.Timber

/**
 * Event plugin implementation for the [PlayerComposeWrapper].
 *
 * @param onAspectRatioChanged A bridge function, which is called, if the aspect ratio of the player
 * has changed.
 */
class PlayerComposeWrapperPlugin(
    private val onAspectRatioChanged: (Float) -> Unit,
) : Plugin() {
    /**
     * Taken from the class, so every instance reports the same name.
     */
    override val name: String = PlayerComposeWrapperPlugin::class.java.simpleName

    override suspend fun onExecute(
        event: Event,
        reasons: List<Any>,
    ) {
        // Any other event type is ignored.
        if (event is AspectRatioChanged) {
            onAspectRatioChanged.invoke(event.aspectRatio)
        }
    }

    /**
     * Registers for [AspectRatioChanged].
     */
    fun register() {
        Timber.d("Plugin registered")
        // Subscribes only to AspectRatioChanged, so onExecute is expected to see just that event.
        PlayerApi.plugin.schedule(this, setOf(AspectRatioChanged::class))
    }

    /**
     * Unregisters from [AspectRatioChanged].
     */
    suspend fun unregister() {
        Timber.d("Plugin unregistered")
        PlayerApi.plugin.remove(this)
    }
}
