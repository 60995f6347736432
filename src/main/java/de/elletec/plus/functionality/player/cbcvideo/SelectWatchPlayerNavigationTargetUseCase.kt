package de.elletec.plus.functionality.player.cbcvideo

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController
import javax.inject.Inject

/**
 * Use case to navigate to watch player navigation target based on the cast connection state.
 *
 */
public class SelectWatchPlayerNavigationTargetUseCase @Inject constructor(
    private val castController: CastConnectionController,
) {
    /**
     * Checks the cast connection state and returns the corresponding watch player navigation target.
     *
     * @param videoPlayerParams The video player parameters.
     * @return The navigation target for the watch player.
     */
    public fun selectTarget(videoPlayerParams: VideoPlayerParams): NavigationTarget.Mobile {
        // The connection state is read on each call, so the target matches the cast state at
        // selection time; both targets get the same params unchanged.
        return if (castController.isConnected()) {
            NavigationTarget.Mobile.CastWatchPlayback(videoPlayerParams)
        } else {
            NavigationTarget.Mobile.VideoPlayer(videoPlayerParams)
        }
    }
}
