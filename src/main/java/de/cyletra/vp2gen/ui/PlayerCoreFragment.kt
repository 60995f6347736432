/*
 * Hosts a video player in a fragment and hands its work to a PlayerCoreGlue, which is built anew
 * on every onAttach. Lifecycle callbacks start coroutine jobs that join each other in order: the
 * view-creation job, then onStart, then onResume, then onStop, then onDestroy. This keeps a later
 * step from running before an earlier one finishes. Failures inside these jobs go to
 * coreErrorListener as InvalidLifecycleStateError, while coroutine cancellation is rethrown.
 * Callers can await creationCompleteJob or getAdProgressProvider to know when the player view has
 * been set up.
 */
package de.cyletra.vp2gen.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.exoplayer2.ui.PlayerView

import de.cyletra.vp2gen.config.model.MediaSessionConfig
import de.cyletra.vp2gen.core.VideoPlayerControl
import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.core.player.CBCVideoPlayer
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.core.player.TrackChangeListener
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PrepareFailedException
import de.cyletra.vp2gen.interfaces.FriendlyObstructionsProvider
import de.cyletra.vp2gen.interfaces.OnAdClickListener
import de.cyletra.vp2gen.interfaces.PlayerAdProgressProvider
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.interfaces.PlayerPlaybackClickListenerProvider
import de.cyletra.vp2gen.interfaces.SkipAdStateListener

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import timber.log.Timber

@Suppress("unused")
open class PlayerCoreFragment :
    Fragment(),
    PlayerCoreContextAwareKoinComponent {

    /**
     * Kept so that onAttach can apply it to the glue when initMediaSession was called before the
     * glue existed, and again on a later re-attach.
     */
    private var mediaSessionConfig: MediaSessionConfig? = null

    /**
     * Holds the job that sets up the player once the view has been created.
     */
    private val creationCompleteJobState: MutableStateFlow<Job?> = MutableStateFlow(null)
    /**
     * Read-only view of the creation job. It is null until onViewCreated runs and is replaced with
     * a new job each time the view is recreated.
     */
    val creationCompleteJob: StateFlow<Job?> = creationCompleteJobState

    /**
     * Joined by onResume's job, just as onResumeJob is joined by onStop's job and onStopJob by
     * onDestroy's job.
     */
    private var onStartJob: Job? = null
    private var onResumeJob: Job? = null
    private var onStopJob: Job? = null

    /**
     * Used for onStop and onDestroy work, so that work is not tied to the fragment's
     * lifecycleScope, which is cancelled once the fragment is destroyed.
     */
    protected val coroutineScope: CoroutineScope by inject()

    /**
     * Subclasses may override these three. They are read only in onAttach when the glue is built,
     * so later changes do not reach the glue.
     */
    open val skipAdStateListener: SkipAdStateListener? = null
    open val friendlyObstructionsProvider: FriendlyObstructionsProvider? = null
    open val onAdClickListener: OnAdClickListener? = null

    private val coreErrorListener: PlayerCoreErrorListener by inject()
    internal val errorReportingProvider: PlayerErrorReportingProvider by inject()

    internal val playerPreferences: PlayerPreferences by inject()

    /**
     * Assigned in onAttach. Members that use it directly, such as onClickSkipAd and the lifecycle
     * callbacks, throw UninitializedPropertyAccessException if called before attach.
     */
    private lateinit var _glue: PlayerCoreGlue

    @Deprecated(
        "This API is meant to be removed, not to be used by clients!",
        ReplaceWith("")
    )
    /**
     * Gives null before onAttach instead of throwing.
     */
    val glue: PlayerCoreGlue?
        get() = if (::_glue.isInitialized) _glue else null

    private var _playerView: PlayerView? = null

    /**
     * Override if you use a different layout.
     * Your layout has to contain a [PlayerView] with the Id "exoPlayerView".
     */
    protected open var playerView: PlayerView?
        get() {
            // Looks the view up lazily and caches it. It stays null while there is no fragment
            // view, and onDestroyView clears the cache so a recreated view is looked up again.
            if (_playerView == null) {
                view?.findViewById<PlayerView>(de.cyletra.vp2gen.R.id.exoPlayerView)?.let {
                    _playerView = it
                }
            }

            return _playerView
        }
        set(value) {
            _playerView = value
        }

    /**
     * Null before attach or whenever the glue holds no player.
     */
    internal val player: CBCVideoPlayer?
        get() = glue?.player
    /**
     * Null if the forwarding player is not a CBCForwardingPlayer.
     */
    val playerClickListenerProvider: PlayerPlaybackClickListenerProvider?
        get() = player?.forwardingPlayer as? CBCForwardingPlayer

    val playerControl: VideoPlayerControl?
        get() = player?.playerControl

    val trackChangedListener: TrackChangeListener?
        get() = player

    /**
     * Stored in every case. It is applied at once only if the glue already exists; otherwise
     * onAttach applies it.
     */
    fun initMediaSession(mediaSessionConfig: MediaSessionConfig) {
        this.mediaSessionConfig = mediaSessionConfig

        glue?.initMediaSession(mediaSessionConfig, activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A fresh glue on each attach replaces any earlier one, together with its state.
        _glue = PlayerCoreGlue(
            context = context,
            lifecycleScope = lifecycleScope,
            playerCoreFragment = this,
            coreErrorListener = coreErrorListener,
            onAdClickListener = onAdClickListener,
            skipAdStateListener = skipAdStateListener,
            friendlyObstructionsProvider = friendlyObstructionsProvider
        )

        mediaSessionConfig?.let { mediaSessionConfig ->
            _glue.initMediaSession(mediaSessionConfig, activity)
        }
    }

    @Suppress("unused")
    fun onClickSkipAd() {
        _glue.onClickSkipAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        log("onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        log("onCreateView")
        return inflater.inflate(de.cyletra.vp2gen.R.layout.player_core_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _playerView = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Waits for any pending onStop work, so the player is stopped before the glue is
        // destroyed. Errors from destruction are reported rather than thrown.
        coroutineScope.launch {
            onStopJob?.join()

            try {
                _glue.onDestroy()
            } catch (e: Throwable) {
                coreErrorListener.onError(PlayerCoreError.InvalidLifecycleStateError(e))
            }
        }
    }

    /**
     * Returns the PlayerView's own result when the controller is enabled and the event is
     * non-null. It returns null when the controller is disabled or the event is null, and false
     * when there is no player view.
     */
    open fun dispatchKeyEvent(event: KeyEvent?): Boolean? {
        return playerView?.let { view ->

            if (view.useController && event != null) {
                playerView?.dispatchKeyEvent(event)
            } else {
                null
            }
        } ?: false
    }

    /**
     * Returning false keeps playback going in the background. onResume then skips resuming, and
     * onStop skips turning off the media session and stopping the player.
     */
    open fun toggleAutoBackgroundPauseAndResume(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // wait for the onStart job to finish first
        onResumeJob = lifecycleScope.launch {
            try {
                onStartJob?.join()
                if (toggleAutoBackgroundPauseAndResume()) {
                    _glue.resumePlayer()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                coreErrorListener.onError(PlayerCoreError.InvalidLifecycleStateError(e))
            }
        }
    }

    /**
     * Saves the glue state and the controller flag that onViewCreated reads back. super is still
     * called after an error is reported.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            _glue.onSaveInstanceState(outState)
            playerView?.let { view ->
                outState.putBoolean(BUNLDE_USE_CONTROLLER, view.useController)
            }
        } catch (e: Throwable) {
            coreErrorListener.onError(PlayerCoreError.InvalidLifecycleStateError(e))
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Waits for the creation job so the glue starts only after the player view is set up. If
        // no creation job exists, it goes on immediately.
        onStartJob = lifecycleScope.launch {
            try {
                creationCompleteJob.value?.join()
                _glue.onStart()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                coreErrorListener.onError(PlayerCoreError.InvalidLifecycleStateError(e))
            }
        }
    }

    override fun onStop() {
        // wait for the onResume job to finish first
        onStopJob = coroutineScope.launch {
            onResumeJob?.join()
            try {
                _glue.unregisterReceivers()
                if (toggleAutoBackgroundPauseAndResume()) {
                    _glue.toggleMediaSession(false)

                    // only stop the player depending on the state of the creation job
                    if (creationCompleteJob.value?.isCompleted == true) {
                        _glue.stopPlayer()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                coreErrorListener.onError(PlayerCoreError.InvalidLifecycleStateError(e))
            }
        }

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        log("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        try {
            // Null on first creation; otherwise the flag saved in onSaveInstanceState.
            val useController = savedInstanceState?.getBoolean(BUNLDE_USE_CONTROLLER)
            // Publishing the job wakes any getAdProgressProvider callers waiting for it.
            creationCompleteJobState.value = lifecycleScope.launch {
                try {
                    Timber.d("Start creation Job")

                    // When the layout has no PlayerView, an InvalidFragmentState error is reported
                    // instead of thrown, and the job still completes normally.
                    playerView?.let {
                        _glue.onViewCreated(it, savedInstanceState, useController)
                    } ?: coreErrorListener.onError(
                        PlayerCoreError.InvalidLifecycleStateError(
                            PrepareFailedException(PrepareFailedException.Reasons.InvalidFragmentState)
                        )
                    )

                    playerView = playerView

                    Timber.d("creation Job completed.")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    coreErrorListener.onError(PlayerCoreError.InvalidLifecycleStateError(e))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            coreErrorListener.onError(PlayerCoreError.InvalidLifecycleStateError(e))
        }

        log("onViewCreated ended")
    }

    /**
     * Suspends until a creation job has been published and has finished, then asks the player. It
     * gives null if there is no glue or player, and keeps waiting if no view is ever created.
     */
    suspend fun getAdProgressProvider(): PlayerAdProgressProvider? {
        // wait until the creation job exists and has finished
        creationCompleteJobState.filterNotNull().take(1).collect { it.join() }

        return player?.getAdProgressProvider()
    }

    private fun log(message: String) {
        // The identity hash in hex tells apart breadcrumbs from different fragment instances.
        val classTag = "PlayerCoreFragment[${Integer.toHexString(hashCode())}]"
        errorReportingProvider.leaveBreadcrumb("$classTag::$message")
    }

    companion object {
        const val TAG = "PlayerCoreFragment"
        /**
         * The shared key that onSaveInstanceState writes and onViewCreated reads.
         */
        private const val BUNLDE_USE_CONTROLLER = "use_controller"
    }
}
