/*
 * Turns player state into Android picture-in-picture parameters and hands them to
 * PlayerPictureInPictureCallback. minimizeIfNotAd is the entry point for entering PiP: it skips
 * ads, builds 16:9 params with an optional source rect hint and hides subtitles. After
 * scheduleEvents, player start, play and pause events drive onExecute, which rebuilds the action
 * buttons on the main dispatcher so that the centre button matches playback.
 * onPictureInPictureModeChanged and terminate keep the action receiver registered only while PiP
 * is shown, and report size changes to PipController.
 */
package de.cyletra.player.ui.pip

import android.annotation.TargetApi
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Rational

import cbc.player.ui.R

import de.cyletra.player.ui.config.PipBuilderFactory
import de.cyletra.player.ui.config.PipController
import de.cyletra.player.ui.core.PlayerUiPreferences
import de.cyletra.player.ui.pip.model.PiPControl
import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PauseClicked
import de.cyletra.vp2gen.PlayClicked
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.PlayerStarted
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.core.player.PlayerProvider
import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope
import de.cyletra.vp2gen.exception.NoPlayerException
import de.cyletra.vp2gen.model.meta.BugsnagCallback
import de.cyletra.vp2gen.plugin.base.Plugin

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * PictureInPicturePlugin controls the Picture in Picture settings
 */
@TargetApi(Build.VERSION_CODES.O)
internal class PictureInPicturePlugin(
    private val appContext: Context,
    private val livestream: Boolean,
    private val builderFactory: () -> PictureInPictureParams.Builder = { PipBuilderFactory.instance() },
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val preferences: PlayerPreferences,
    private val coroutineScope: PlayerCoroutineScope,
    private val playerProvider: PlayerProvider,
    private val bugsnagCallback: BugsnagCallback,
    private val uiPreferences: PlayerUiPreferences,
    private val pictureInPictureCallback: PlayerPictureInPictureCallback,
    private val pipController: PipController,
    private val actionReceiver: PlayerPictureInPictureActionReceiver,
    private val actionGenerator: PlayerPictureInPictureActionsGenerator,
    private val subtitleVisibilityController: PlayerPipSubtitleVisibilityController,
    private val controls: PlayerControlsApi = PlayerApi.controls
) : Plugin() {

    // Set by the first setSourceRectHint call and read by minimize; null means no hint is given.
    private var pipSourceRect: Rect? = null

    override val name = "PictureInPicturePlugin"

    // Records the new mode in the "Player" error-report tab first, so later reports show whether
    // PiP was active.
    internal fun onPictureInPictureModeChanged(inPictureInPictureMode: Boolean) {

        bugsnagCallback.addToTab(
            "Player",
            "inPictureInPicture",
            inPictureInPictureMode.toString()
        )

        // The receiver for PiP button intents is registered only while minimized; leaving PiP
        // unregisters it and reports MAXIMIZED.
        if (inPictureInPictureMode) {
            actionReceiver.register(appContext)
            pipController.notifyPlayerSizeChange(PlayerSize.MINIMIZED)
        } else {
            actionReceiver.unregister(appContext)
            pipController.notifyPlayerSizeChange(PlayerSize.MAXIMIZED)
        }
    }

    // Builds 16:9 params and passes them to isEnterAllowed. Subtitle hiding is launched in also
    // before build runs, so it is already scheduled even if build throws.
    private fun minimize() {
        try {
            builderFactory.invoke()
                .apply {
                    setAspectRatio(Rational(16, 9))
                    pipSourceRect?.let {
                        setSourceRectHint(it)
                    }
                }
                .also {
                    coroutineScope.launch {
                        subtitleVisibilityController.hideSubtitle()
                    }
                }
                .build()
                .also { pictureInPictureCallback.isEnterAllowed(it) }
        } catch (ex: IllegalStateException) {
            // An IllegalStateException from the builder or the callback is treated as PiP being
            // unavailable, and the supported flag is cleared in preferences on the coroutine
            // scope.
            Timber.e(ex)
            coroutineScope.launch {
                preferences.setPictureInPictureSupported(false)
            }
            return
        }
    }

    // Returns without changes when the pip config or either of its play and pause controls is
    // null; a NoPlayerException from isPlaying is only logged.
    private suspend fun setUi() {
        try {
            val pipConfig = uiPreferences.getPipConfig() ?: return
            val playControl = pipConfig.playControl ?: return
            val pauseControl = pipConfig.pauseControl ?: return
            // The button offers the opposite of the current state: while paused, playControl is
            // shown; while playing, pauseControl is shown.
            val playerControl =
                if (!controls.isPlaying()) {
                    playControl
                } else {
                    pauseControl
                }

            updatePictureInPictureActions(playerControl)
        } catch (ex: NoPlayerException) {
            Timber.e(ex)
        }
    }

    private suspend fun updatePictureInPictureActions(playerControl: PiPControl) {
        // Builder creation and applyParams run on mainDispatcher, which is injected through the
        // constructor.
        withContext(mainDispatcher) {
            val builder = builderFactory()

            val actions = ArrayList<RemoteAction>()

            // Livestreams get an empty action list, so the params carry no buttons; otherwise the
            // order is rewind, then play or pause, then fast forward.
            if (!livestream) {
                // The same constant goes to both of the first two arguments, matching how
                // playerControl passes controlType and requestCode.
                val rewindAction: RemoteAction =
                    actionGenerator.createAction(
                        appContext,
                        4,
                        4,
                        R.drawable.ic_scroll_left,
                        appContext.getString(R.string.player_pip_rewind),
                        appContext.getString(R.string.player_pip_rewind)
                    )
                actions.add(rewindAction)

                val nextPlayerControlAction: RemoteAction =
                    actionGenerator.createAction(
                        appContext,
                        playerControl.controlType,
                        playerControl.requestCode,
                        playerControl.iconDrawableRes,
                        playerControl.iconLabel,
                        playerControl.iconLabel
                    )
                actions.add(nextPlayerControlAction)

                val forwardAction: RemoteAction =
                    actionGenerator.createAction(
                        appContext,
                        3,
                        3,
                        R.drawable.ic_scroll_right,
                        appContext.getString(R.string.player_pip_fast_forward),
                        appContext.getString(R.string.player_pip_fast_forward)
                    )
                actions.add(forwardAction)
            }

            // The aspect ratio is set again here because these params come from a fresh builder,
            // separate from the one used in minimize.
            builder
                .setActions(actions)
                .setAspectRatio(Rational(16, 9))
                .build()
                .also(pictureInPictureCallback::applyParams)
        }
    }

    // Does nothing when no player exists or an ad is playing; any Throwable, including one from
    // minimize, is logged and reported instead of propagating.
    internal fun minimizeIfNotAd() {
        try {
            val player = playerProvider.playerOrNull
            if (player != null && !player.isPlayingAd) {
                minimize()
            }
        } catch (t: Throwable) {
            Timber.e(t)
            bugsnagCallback.report(t)
            return
        }
    }

    // Every scheduled event leads to the same rebuild of the actions, whatever the event or
    // reasons; failures are logged and reported.
    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        try {
            setUi()
        } catch (t: Throwable) {
            Timber.e(t)
            bugsnagCallback.report(t)
        }
    }

    // Schedules this plugin with the player-start, play-click and pause-click event types, the
    // moments when the play or pause button may need to change.
    fun scheduleEvents() {
        PlayerApi.plugin.schedule(
            this,
            setOf(
                PlayerStarted::class,
                PlayClicked::class,
                PauseClicked::class
            ),
            reasons = emptyList()
        )
    }

    // Only the first hint is kept; later calls are ignored, even with a different rect.
    fun setSourceRectHint(sourceRectHint: Rect) {
        if (pipSourceRect == null) {
            pipSourceRect = sourceRectHint
        }
    }

    // Unregisters the action receiver before the base termination, so it does not stay registered
    // if the plugin ends while still in PiP.
    override suspend fun terminate() {
        actionReceiver.unregister(appContext)
        super.terminate()
    }

    companion object
}
