/*
 * Player plugin that builds the overlay controller matching the video's kind (live, VOD-live or
 * plain VOD) once the player is controllable, and on later runs toggles that controller's view
 * visibility.
 */
package de.seltato.everest.video.widevine.controller

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import de.cyletra.vp2gen.controller.ContentMediaBaseController
import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.exo2.ExoPlayer as VideoPlayer
import de.cyletra.vp2gen.model.meta.State
import de.cyletra.vp2gen.plugin.AbstractPlugin
import de.cyletra.vp2gen.ui.PlayerFragment
import de.seltato.everest.model_premium.Video

class ContentMediaController constructor(context: FragmentActivity, private val videoFragment: PlayerFragment?, private val video: Video?) :
    AbstractPlugin() {

    private var activity: Activity = context
    var controller: ContentMediaBaseController? = null
        private set

    /**
     * Returns early until both the player and its playerControl exist, so execute never builds a
     * controller for a player that cannot be controlled yet.
     */
    override fun execute(player: VideoPlayer?, cutlistController: CutlistController, state: State) {
        if (player?.playerControl == null) return
        initController()
    }

    /**
     * The first call with a non-null video creates and stores the controller; each later call only
     * toggles its view. With a null video nothing is created and every call does nothing.
     */
    fun initController() {
        if (controller == null) {
            if (video != null) {
                controller =
                    if (video.isLiveStream) {
                        ContentMediaLiveController(activity)
                            .setVideo(video)
                            .setPlayerFragment(videoFragment)
                            .setupViews()
                    } else if (video.isVodLiveStream) {
                            ContentMediaVodLiveController(activity)
                                .setVideo(video)
                                .setPlayerFragment(videoFragment)
                                .attachControls()
                        } else {
                        ContentMediaVodController(activity)
                            .attachVideo(video)
                            .attachPlayerFragment(videoFragment)
                            .create()
                    }

            }
        } else
            controller?.switchControllerViewVisibility()
    }
}
