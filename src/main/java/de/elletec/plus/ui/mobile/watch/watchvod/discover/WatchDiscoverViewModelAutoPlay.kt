/*
 * Builds player parameters from an optional episode and sends a video-player navigation event to
 * the view model each time the instance is invoked.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.ui.mobile.watch.watchvod.common.extension.toVideoPlayerParams

class WatchDiscoverViewModelAutoPlay(
    private val episode: FormatEpisode?,
    private val model: WatchDiscoverViewModel,
    private val config: PlayerConfig
) {
    suspend operator fun invoke() {
        episode?.let {
            val params = it.toVideoPlayerParams(
                playerConfig = config
            )
            // If no player parameters come back, the elvis return leaves invoke before emit runs,
            // so nothing is navigated; a null episode skips everything.
            model.navigationEvents.emit(
                NavigationTarget.Mobile.VideoPlayer(
                    videoPlayerParams = params ?: return
                )
            )
        }
    }
}
