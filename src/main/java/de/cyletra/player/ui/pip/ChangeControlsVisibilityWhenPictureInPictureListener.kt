package de.cyletra.player.ui.pip

import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider

/**
 * Listens to the associated [PlayerSizeChangedProvider] to `show` the controls when the mode
 * changes to [PlayerSize.MAXIMIZED] or hide them when [PlayerSize.MINIMIZED].
 *
 * Additionally, when maximized, it checks for the type of media and resumes playback of
 * livestreams and live events that are not playing.
 */
class ChangeControlsVisibilityWhenPictureInPictureListener(
    private val playerSizeChangeProvider: PlayerSizeChangedProvider,
    private val callback: ChangeControlsVisibilityCallback,
    private val controlsApi: PlayerControlsApi,
    private val videoConfigProvider: PlayerVideoConfigProvider,
) {
    /**
     * The listener used when the [PlayerSize] changes.
     */
    private val pipChangeListener: suspend (PlayerSize) -> Unit = { size ->
        if (size == PlayerSize.MAXIMIZED) {
            // Controls stay hidden if an ad is still playing when the player is maximized.
            callback.setControlsVisible(!controlsApi.isPlayingAd())
            // A null video config counts as not live, so playback is not resumed.
            if (videoConfigProvider.getVideoConfig()?.isLivestream() == true ||
                videoConfigProvider.getVideoConfig()?.isLiveEvent() == true) {
                // Only playing streams are left alone; paused livestreams and live events restart
                // on maximize.
                if (!controlsApi.isPlaying()) {
                    controlsApi.play()
                }
            }
        } else if (size == PlayerSize.MINIMIZED) {
            // Any other size leaves the controls' visibility unchanged.
            callback.setControlsVisible(false)
        }
    }

    /**
     * Begins the listening process by attaching the [pipChangeListener].
     */
    fun start() {
        // The same lambda instance is passed to remove in stop, so detaching matches this
        // registration.
        playerSizeChangeProvider.addSizeChangedListener(pipChangeListener)
    }

    /**
     * Halts the listening process by detaching the [pipChangeListener].
     */
    fun stop() {
        playerSizeChangeProvider.removeSizeChangedListener(pipChangeListener)
    }

    /**
     * Interface used to communicate the change of state of the visibility of the controls.
     */
    fun interface ChangeControlsVisibilityCallback {
        /**
         * @param visible whether the controls must be visible or not
         */
        fun setControlsVisible(visible: Boolean)
    }
}
