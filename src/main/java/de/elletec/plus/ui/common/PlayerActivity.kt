/*
 * Full-screen activity that plays one item described by a parcel passed in its launch intent. On
 * creation it swaps in its own uncaught-exception handler, reads the parcel through the view
 * model, may force landscape, subscribes to content-completed, loading and app-update flows, and
 * then registers the media player and starts playback. The exception handler and the view model
 * both draw on the same lazily read parcel. Playback pauses on stop and restart unless
 * picture-in-picture is active, and on destroy the player is stopped, unregistered and the prior
 * exception handler put back.
 */
package de.elletec.plus.ui.common

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.exoplayer2.Player
import dagger.hilt.android.AndroidEntryPoint
import de.cyletra.vp2gen.interfaces.PlaybackClickListener
import de.elletec.plus.entities.common.isVideo
import de.elletec.plus.framework.utils.AndroidTaskUtils
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.app.crash.SaveAppCrashUseCase
import de.elletec.plus.functionality.core.app.update.entities.AppUpdateState
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerRegistrationDelegate
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.functionality.utils.watch.player.RtlPlusVideoPlayer
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEvent
import de.elletec.plus.ui.common.general.observeWithActivity
import de.elletec.plus.ui.common.videoplayer.PlayerExceptionHandler
import de.elletec.plus.ui.common.videoplayer.VideoPlayerParamsParcel
import de.elletec.plus.ui.common.videoplayer.VideoPlayerViewModel
import de.elletec.plus.ui.common.videoplayer.VideoPlayerViewModelAssistedFactory
import javax.inject.Inject

@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity(), PlaybackClickListener, RtlPlusVideoPlayer {

    @Inject
    lateinit var mediaPlayerRegistrationDelegate: MediaPlayerRegistrationDelegate

    @Inject
    lateinit var sendErrorLogUseCase: SendErrorLogUseCase

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var assistedFactory: VideoPlayerViewModelAssistedFactory

    @Inject
    lateinit var saveAppCrashUseCase: dagger.Lazy<SaveAppCrashUseCase>

    /**
     * Holds the default handler that was in place before installCrashHandler ran, so onDestroy can
     * put it back; null before installing and after restoring.
     */
    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Built lazily so the injected fields are set first; the process-wide crash path and the catch
     * in startPlayback both report through this one instance.
     */
    private val exceptionHandler by lazy {
        PlayerExceptionHandler(
            logger = logger,
            sendErrorLogUseCase = sendErrorLogUseCase,
            saveAppCrashUseCase = saveAppCrashUseCase.get(),
            playerParams = paramsParcel,
        )
    }

    private val deviceType by lazy { DeviceUtils.getDeviceType(this) }

    /**
     * Reads the extra under VIDEO_PLAYER_PARAMS; API 33 and up uses the typed overload, older
     * versions use a safe cast, so a missing or wrong-typed extra yields null either way.
     */
    private val paramsParcel by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("VIDEO_PLAYER_PARAMS", VideoPlayerParamsParcel::class.java)
        } else {
            @Suppress("DEPRECATION") (intent.getParcelableExtra("VIDEO_PLAYER_PARAMS") as? VideoPlayerParamsParcel)
        }
    }

    /**
     * The parcel and device type are resolved only when the view model is first created.
     */
    private val viewModel: VideoPlayerViewModel by viewModels {
        VideoPlayerViewModel.Factory(assistedFactory, paramsParcel, deviceType)
    }

    /**
     * Moves to the launcher task, then closes; used for stop clicks, failed starts, a missing
     * parcel, Back targets and required updates.
     */
    override fun exitActivity() {
        AndroidTaskUtils.navToLauncherTask(this)
        finish()
    }

    /**
     * Shared by onStop and onRestart.
     */
    private fun pausePlayback() {
        if (supportsPictureInPicture() && isInPictureInPictureMode) {
            // We're in picture in picture mode, so don't pause
            return
        }
        viewModel.pausePlayback()
    }

    private fun registerMediaPlayer() {
        mediaPlayerRegistrationDelegate.registerPlayer(this, R.id.playerContainer)
    }

    private fun installCrashHandler() {
        // Replaces the handler for every thread in the process until restoreCrashHandler runs.
        previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
    }

    private fun configureOrientation(videoPlayerParamsParcel: VideoPlayerParamsParcel) {
        // Only local Android video forces sensor landscape, which lets the device use either
        // landscape side; other cases keep the current orientation.
        if (
            videoPlayerParamsParcel.mediaType.isVideo() &&
            videoPlayerParamsParcel.platform == PlayerConfigPlatformLocal.ANDROID
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // On API 34 and up the opening transition gets no animation, both resources being
                // 0.
                overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0)
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    /**
     * isInPictureInPictureMode is read only behind this API 24 check.
     */
    private fun supportsPictureInPicture() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    private fun startPlayback() {
        // The player is registered into the container before the view model starts it; any
        // throwable is reported and ends the activity instead of crashing.
        try {
            registerMediaPlayer()
            viewModel.startPlayback()
            viewModel.sendPlayerStartedEvent()
        } catch (cause: Throwable) {
            exceptionHandler.sendError(cause)
            exitActivity()
        }
    }

    private fun restoreCrashHandler() {
        // Restores only when something was saved; clearing the field makes a repeated call do
        // nothing.
        previousExceptionHandler?.let { Thread.setDefaultUncaughtExceptionHandler(it) }
        previousExceptionHandler = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed first in onCreate so failures during layout and setup reach the player
        // handler.
        installCrashHandler()
        setContentView(R.layout.activity_player)
        // A null parcel calls exitActivity, yet onCreate still goes on to the observers and
        // startPlayback.
        viewModel.getVideoPlayerParams()?.let {
            configureOrientation(it)
        } ?: exitActivity()
        // Player targets for mobile or TV continue here through onAutoPlay; Back exits; any other
        // target is sent as an autoplay event with the current episode before exiting.
        observeWithActivity(viewModel.getContentCompletedFlow()) {
            when (it) {
                is NavigationTarget.Mobile.VideoPlayer,
                is NavigationTarget.Tv.VideoPlayer,
                    -> with(viewModel) {
                    onAutoPlay(it)
                }
                is NavigationTarget.Back -> exitActivity()
                else -> {
                    viewModel.sendAutoPlayEvent(
                        AutoPlayEvent(
                            navigationTarget = it,
                            episode = viewModel.getCurrentEpisode(),
                        ),
                    )
                    exitActivity()
                }
            }
        }
        observeWithActivity(viewModel.loadingStateFlow) {
            findViewById<View>(R.id.loadingIndicator)?.apply {
                // The value is inverted: false shows the indicator, true hides it.
                visibility = if (it.not()) View.VISIBLE else View.GONE
            }
        }
        observeWithActivity(viewModel.appUpdateFlow) {
            logger.d(msg = "current appUpdateState is $it")
            // Only the two required-update states close the player; every state is logged.
            if (it is AppUpdateState.RequiredMobileUpdateAvailable || it is AppUpdateState.RequiredTVAppUpdateAvailable) {
                exitActivity()
                finish()
            }
        }
        startPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Playback stops unless picture-in-picture is supported and active; unregistering and
        // restoring the handler happen in every case.
        if (supportsPictureInPicture()) {
            if (!isInPictureInPictureMode) {
                viewModel.stopPlayback()
            }
        } else {
            viewModel.stopPlayback()
        }
        mediaPlayerRegistrationDelegate.unregisterPlayer(this)
        restoreCrashHandler()
    }

    override fun onRestart() {
        pausePlayback()
        super.onRestart()
    }

    override fun onStop() {
        pausePlayback()
        super.onStop()
    }

    override fun onPlaybackNotAllowed() {
        // no-op
    }

    /**
     * The player's stop button leaves through exitActivity.
     */
    override fun onStopClicked(player: Player?) {
        exitActivity()
    }

    companion object
}
