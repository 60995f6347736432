/*
 * Plays video for a radio station whose id arrives as an intent extra, then moves to the launcher
 * task once playback has started or stop is clicked. The view model is built lazily through the
 * assisted factory with that id, and onCreate starts playback only when the id is present. The
 * player is registered with the delegate in onStart against the layout container and unregistered
 * in onStop. Before that, the view model is asked to stop the player if playback never started.
 */
package de.elletec.plus.ui.common

import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.exoplayer2.Player
import dagger.hilt.android.AndroidEntryPoint
import de.cyletra.vp2gen.interfaces.PlaybackClickListener
import de.elletec.plus.framework.utils.AndroidTaskUtils
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerRegistrationDelegate
import de.elletec.plus.functionality.utils.watch.player.RtlPlusVideoPlayer
import de.elletec.plus.ui.common.general.observeWithActivity
import de.elletec.plus.ui.common.videoplayer.MusicVideoPlayerViewModel
import de.elletec.plus.ui.common.videoplayer.MusicVideoPlayerViewModelAssistedFactory
import javax.inject.Inject

@AndroidEntryPoint
class MusicVideoPlayerActivity : Hilt_MusicVideoPlayerActivity(), PlaybackClickListener,
    RtlPlusVideoPlayer {

    companion object

    @Inject
    lateinit var mediaPlayerRegistrationDelegate: MediaPlayerRegistrationDelegate

    @Inject
    lateinit var assistedFactory: MusicVideoPlayerViewModelAssistedFactory

    private val viewModel: MusicVideoPlayerViewModel by viewModels {
        // A missing extra yields a null id, which the factory accepts; onCreate then skips
        // starting playback.
        val id = intent.getStringExtra("RADIO_STATION_ID")
        MusicVideoPlayerViewModel.Factory(assistedFactory, id)
    }

    private fun navigateToLauncherTask() {
        AndroidTaskUtils.navToLauncherTask(this)
        finish()
    }

    private fun observeIsPlayedSuccessfully() {
        // Only a true value leaves the screen; false emissions are ignored.
        observeWithActivity(viewModel.playbackStarted) {
            if (it) {
                navigateToLauncherTask()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_video_player)
        observeIsPlayedSuccessfully()
        if (viewModel.radioStationId != null) {
            viewModel.startVideoPlayback()
        }
    }

    override fun onStart() {
        super.onStart()
        mediaPlayerRegistrationDelegate.registerPlayer(this, R.id.musicVideoPlayerContainer)
    }

    override fun onStop() {
        // Runs before super.onStop and before unregistering, so the player is still registered
        // when it is stopped.
        viewModel.stopMediaPlayerIfNotPlayedSuccessfully()
        super.onStop()
        mediaPlayerRegistrationDelegate.unregisterPlayer(this)
    }

    /**
     * Does nothing when playback is refused, so the activity stays open.
     */
    override fun onPlaybackNotAllowed() {
        return
    }

    override fun onStopClicked(player: Player?) {
        this.navigateToLauncherTask()
    }
}
