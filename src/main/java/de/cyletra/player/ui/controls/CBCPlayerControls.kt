/*
 * Extends ExoPlayer's PlayerControlView into the player's control bar. It filters and routes
 * remote keys in dispatchKeyEvent, shows seek-preview thumbnails while scrubbing, keeps the
 * elapsed and remaining time labels current, and opens at most one audio or video settings overlay
 * at a time. Views are found lazily by id. The suspend setup() must run for the ad, livestream and
 * picture-in-picture state to be filled from the injected config providers. Callers plug in
 * through the listener setters and setInitialized, and key handling, show() and the overlay code
 * share state such as buttonPressed, lastKeyCode and the cached video config.
 */
package de.cyletra.player.ui.controls

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cbc.player.ui.R
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.TimeBar
import de.cyletra.player.ui.config.PipController
import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import de.cyletra.player.ui.extension.findActivity
import de.cyletra.player.ui.pip.PlayerPipConfigProvider
import de.cyletra.player.ui.pip.model.PiPConfig
import de.cyletra.player.ui.settings.PlayerAudioSettingsView
import de.cyletra.player.ui.settings.PlayerSettingsDisplayStateProvider
import de.cyletra.player.ui.settings.PlayerVideoSettingsView
import de.cyletra.player.ui.thumbnail.PlayerThumbnailListView
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.SkipSize
import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerException
import de.cyletra.vp2gen.extension.isDPADLeftOrRight
import de.cyletra.vp2gen.extension.isPlayOrPause
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.VideoPlayerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import timber.log.Timber

/**
 * JvmOverloads supplies the (Context, AttributeSet) constructor that layout inflation calls, with
 * defStyleAttr set to 0. The class is also its own ProgressUpdateListener, which init registers.
 */
class CBCPlayerControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : PlayerControlView(context, attrs, defStyleAttr),
    PlayerControlView.ProgressUpdateListener,
    PlayerUiContextAwareKoinComponent {
    private var videoSettingsListener: PlayerVideoSettingsView.PlayerVideoSettingsListener? = null
    private var videoSettingsData: PlayerVideoSettingsView.PlayerVideoSettingsData? = null
    private var audioSettingsListener: PlayerAudioSettingsView.PlayerAudioSettingsListener? = null
    private var audioSettingsData: PlayerAudioSettingsView.PlayerAudioSettingsData? = null
    /**
     * True from onScrubStart to onScrubStop. While it is set, onProgressUpdate leaves the time
     * labels to the scrub-move callback and updateThumbnailFor does not schedule the thumbnail
     * auto-hide.
     */
    private var isScrubbing: Boolean = false
    /**
     * Written only by the ad plugins registered in setup(). It blocks seek and DPAD keys in
     * dispatchKeyEvent, and the time bar touch listener returns it to consume touches during an
     * ad.
     */
    private var isAdsPlaying: Boolean = false
    /**
     * Set once by liveStreamPlugin in setup(). In dispatchKeyEvent it swallows media rewind and
     * fast forward while no key is held.
     */
    private var isLivestreamPlaying: Boolean = false
    /**
     * Set on the first DOWN of a handled key and cleared by the next ACTION_UP. While set, the ad
     * and livestream key filters, thumbnail auto-hide and hideAllOverlays are bypassed, and show()
     * returns early if already shown.
     */
    private var buttonPressed: Boolean = false
    /**
     * Refreshed by every getVideoConfig call. dispatchKeyEvent reads it synchronously while the
     * refresh it launches runs later, so a key event sees the config from an earlier fetch.
     */
    private var lastVideoConfig: VideoConfig? = null
    /**
     * Key code of the most recent dispatched key, whatever its action. show() reads it to decide
     * whether to move focus to the time bar.
     */
    private var lastKeyCode: Int? = null
    private var initialized: Boolean = false
    /**
     * Public flag that is true for 200 ms after a scrub that ends without being canceled, then
     * reset by a delayed post on the main looper.
     */
    var someoneScrubbed: Boolean = false

    /**
     * Holds the open settings overlay, or null. Each open stores a new view instance, and the init
     * collectors close the other overlay whenever one of these flows becomes non-null.
     */
    private val videoSettingsFlow = MutableStateFlow<PlayerVideoSettingsView?>(null)
    private val audioSettingsFlow = MutableStateFlow<PlayerAudioSettingsView?>(null)
    /**
     * Written in show() with whether a picture-in-picture config exists and the mini-player button
     * is visible.
     */
    private val visibilityFlow = MutableStateFlow(false)

    private val playerCoroutineScope: PlayerCoroutineScope by inject()
    private val UI: MainCoroutineDispatcher = Dispatchers.Main
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val pipConfigProvider: PlayerPipConfigProvider by inject()
    private val pipController: PipController by inject()
    private val playerErrorReportingProvider: PlayerErrorReportingProvider by inject()
    private val playerSettingsDisplayStateProvider: PlayerSettingsDisplayStateProvider by inject()
    /**
     * Called with true from show() and with false from hideAllOverlays, in both cases only after
     * setInitialized(true).
     */
    private val visibilityListeners = arrayListOf<(Boolean) -> Unit>()
    /**
     * Starts true, so the first show() may move focus to the time bar. show() clears it and
     * hideAllOverlays arms it again.
     */
    private var needsFocusRestore: Boolean = true

    /**
     * register() only launches a coroutine and returns, so isAdsPlaying changes later, once the
     * config provider answers.
     */
    private val adStartPlugin = object {
        fun register() {
            playerCoroutineScope.launch {
                if (getVideoConfig()?.isAdOnly() == true) {
                    isAdsPlaying = true
                }
            }
        }
    }

    /**
     * Run together with adStartPlugin: once both coroutines finish, isAdsPlaying is true only when
     * isAdOnly() is true. With a null config the start plugin leaves the flag alone and this one
     * clears it.
     */
    private val adEndPlugin = object {
        fun register() {
            playerCoroutineScope.launch {
                if (getVideoConfig()?.isAdOnly() != true) {
                    isAdsPlaying = false
                }
            }
        }
    }

    /**
     * A null config counts as not live, because of the == true comparison.
     */
    private val liveStreamPlugin = object {
        fun register() {
            playerCoroutineScope.launch {
                isLivestreamPlaying = getVideoConfig()?.isLivestream() == true
            }
        }
    }

    /**
     * Created on first use, which is the setupTimeBar call during init.
     */
    private val deviceDetection by lazy { createDeviceDetection() }
    private val txtElapsedTime: TextView? by elapsedTime()
    private val txtElapsedVideoTimeToEnd: TextView? by elapsedTimeToEnd()
    /**
     * Looked up inside containerControlsSecondary rather than the whole control view, so it is
     * null if the bar sits elsewhere in the layout.
     */
    internal val timeBar: DefaultTimeBar? by progressBar()
    private val videoSettingsButton: AppCompatImageButton? by videoSettingsButton()
    private val audioSettingsButton: AppCompatImageButton? by audioSettingsButton()
    private val miniPlayerButton: View? by miniPlayerButton()
    val playButton: ImageButton? by playButton()
    private val pauseButton: ImageButton? by pauseButton()
    private val fastForwardButton: AppCompatImageButton? by fastForwardButton()
    private val rewindButton: AppCompatImageButton? by rewindButton()
    private val playerMetaView: PlayerMetaView? by playerMetaView()
    /**
     * Non-null: the lookup ends in !!, and setupSettingsButtons reads it in init, so construction
     * throws if the layout lacks this view.
     */
    private val containerControlsSecondary: View by containerSecondaryView()
    private val mediaControlWrapper: ConstraintLayout? by mediaControlWrapper()
    val topLeftCornerButton: AppCompatImageButton? by topLeftCornerButton()
    internal val thumbnailView: PlayerThumbnailListView? by thumbnailView()

    /**
     * Receives the scrub position in milliseconds on every scrub move, after the time labels are
     * updated.
     */
    var timeBarMovedListener: (Long) -> Unit = { }

    private var seekForwardClickListener: (() -> Unit) = { }

    private var seekBackwardClickListener: (() -> Unit) = { }

    private var fastForwardPressedListener: () -> Unit = { }

    private var rewindPressedListener: () -> Unit = { }

    /**
     * Both DPAD listeners get isPlayFocused() and their return value becomes dispatchKeyEvent's
     * result for the first DOWN of a press.
     */
    private var dPadRightListener: (Boolean) -> Boolean = { _ -> false }

    private var dPadLeftListener: (Boolean) -> Boolean = { _ -> false }

    /**
     * Called when ACTION_UP ends a key press tracked by buttonPressed, and on touch UP of the seek
     * buttons.
     */
    private var controlReleasedListener: (() -> Unit) = { }

    init {
        // only one settings overlay is open at a time
        playerCoroutineScope.launch {
            // StateFlow emits only on change, and each open stores a fresh view, so every open
            // closes the other overlay. The null written here emits too, and this check ignores
            // it.
            videoSettingsFlow.collect { videoSettingsView ->
                if (videoSettingsView != null) {
                    audioSettingsFlow.value?.hideOverlay()
                    audioSettingsFlow.value = null
                }
            }
        }
        playerCoroutineScope.launch {
            audioSettingsFlow.collect { audioSettingsView ->
                if (audioSettingsView != null) {
                    videoSettingsFlow.value?.hideOverlay()
                    videoSettingsFlow.value = null
                }
            }
        }
        // Registration and the setup helpers run during construction, so the lazy view lookups
        // resolve against the layout already inflated by the superclass.
        this.setProgressUpdateListener(this)
        setupTimeBar()
        setupSettingsButtons()
        setupActionBar()
        setupSeekButtons()
    }

    /**
     * Initialized after the init block, in declaration order, so init code must not touch it. It
     * is shared so that a pending thumbnail hide can be cancelled.
     */
    private val thumbnailHandler = Handler(context.mainLooper)

    val elapsedVideoTimeToEnd: TextView?
        get() = txtElapsedVideoTimeToEnd

    fun addVisibilityListener(listener: (Boolean) -> Unit) {
        visibilityListeners += listener
    }

    fun removeVisibilityListener(listener: (Boolean) -> Unit) {
        visibilityListeners -= listener
    }

    /**
     * The three plugin registrations run before any early return, so the ad and livestream flags
     * are filled even without an activity or mini-player button.
     */
    suspend fun setup() {
        adStartPlugin.register()
        adEndPlugin.register()
        liveStreamPlugin.register()
        val activity = findActivity() ?: return
        val miniPlayerButton = miniPlayerButton ?: return
        val pipConfig: PiPConfig? = pipConfigProvider.getPipConfig()
        // PictureInPictureParams needs API 26. The click enters picture-in-picture with default
        // params, and only when a PiP config was returned.
        if (pipConfig != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            playerCoroutineScope.launch {
                miniPlayerButton.setOnClickListener {
                    activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                }
            }
        }
    }

    /**
     * Gates the visibility listener callbacks in show() and hideAllOverlays. checkInitialized logs on
     * every call while false.
     */
    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    fun setAudioSettingsButtonVisibility(visibility: Boolean) {
        audioSettingsButton?.isVisible = visibility
    }

    fun setFastForwardVisibility(visible: Boolean) {
        fastForwardButton?.isVisible = visible
    }

    fun setMetaDataVisibility(visible: Boolean) {
        playerMetaView?.isVisible = visible
    }

    fun setMiniPlayerVisibility(visible: Boolean) {
        miniPlayerButton?.isVisible = visible
    }

    fun setRewindVisibility(visible: Boolean) {
        rewindButton?.isVisible = visible
    }

    fun setVideoSettingsButtonVisibility(visibility: Boolean) {
        videoSettingsButton?.isVisible = visibility
    }

    /**
     * While locked (the ad dialog is open) the playback buttons and the time bar take no input.
     */
    fun setControlsLocked(locked: Boolean) {
        // A null entry is skipped.
        listOf(playButton, pauseButton, fastForwardButton, rewindButton).forEach { it?.isEnabled = !locked }
        timeBar?.isEnabled = !locked
    }

    /**
     * On TV, enabling does not call showScrubber(). The focus listener set in setupTimeBar toggles the bar
     * there instead.
     */
    fun setTimeBarEnabled(enabled: Boolean) {
        timeBar?.isEnabled = enabled
        if (enabled) {
            if (!deviceDetection.isTV) {
                timeBar?.showScrubber(ANIMATION_DURATION)
            }
        } else {
            timeBar?.hideScrubber(ANIMATION_DURATION)
        }
    }

    /**
     * True when any of these eight views has focus. The thumbnail view and the top-left corner
     * button are not checked.
     */
    internal val subviewHasFocus: Boolean
        get() {
            return when {
                timeBar?.hasFocus() == true -> true
                videoSettingsButton?.hasFocus() == true -> true
                audioSettingsButton?.hasFocus() == true -> true
                miniPlayerButton?.hasFocus() == true -> true
                playButton?.hasFocus() == true -> true
                pauseButton?.hasFocus() == true -> true
                fastForwardButton?.hasFocus() == true -> true
                rewindButton?.hasFocus() == true -> true
                else -> false
            }
        }

    fun setControlButtonReleasedControlListener(listener: () -> Unit) {
        controlReleasedListener = listener
    }

    fun setControlDPadLeftPressedControlListener(listener: (Boolean) -> Boolean) {
        dPadLeftListener = listener
    }

    fun setControlDPadRightPressedControlListener(listener: (Boolean) -> Boolean) {
        dPadRightListener = listener
    }

    fun setControlFastForwardPressedControlListener(listener: () -> Unit) {
        fastForwardPressedListener = listener
    }

    fun setControlRewindPressedControlListener(listener: () -> Unit) {
        rewindPressedListener = listener
    }

    fun setSeekBackwardClickListener(listener: () -> Unit) {
        seekBackwardClickListener = listener
    }

    fun setSeekForwardClickListener(listener: () -> Unit) {
        seekForwardClickListener = listener
    }

    internal fun setPlayerMetaData(playerMetaViewData: PlayerMetaView.PlayerMetaViewData) {
        playerMetaView?.setData(playerMetaViewData)
    }

    internal fun setAudioSettingsData(data: PlayerAudioSettingsView.PlayerAudioSettingsData) {
        audioSettingsData = data
    }

    internal fun setAudioSettingsListener(listener: PlayerAudioSettingsView.PlayerAudioSettingsListener) {
        audioSettingsListener = listener
    }

    /**
     * Each call also reinstalls the focus tint and focus listeners on the control buttons through
     * setupButtonFocus.
     */
    internal fun setVideoSettingsData(data: PlayerVideoSettingsView.PlayerVideoSettingsData) {
        videoSettingsData = data
        setupButtonFocus(data.selectedSkipSize)
    }

    internal fun setVideoSettingsListener(listener: PlayerVideoSettingsView.PlayerVideoSettingsListener) {
        videoSettingsListener = listener
    }

    /**
     * Consumes back only when isVisible() is true. It then calls hide(), resumes playback and hides any
     * overlay still visible.
     */
    fun onBackPressed(): Boolean {
        Timber.d("onBackPressed -> isVisible: %s", isVisible())
        return if (isVisible()) {
            hide()
            player?.playWhenReady = true
            if (videoSettingsFlow.value?.isVisible == true) {
                Timber.d("videoSettingsView.isVisible")
                videoSettingsFlow.value?.hideOverlay()
            }
            if (audioSettingsFlow.value?.isVisible == true) {
                Timber.d("audioSettingsView.isVisible")
                audioSettingsFlow.value?.hideOverlay()
            }
            true
        } else {
            false
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops any pending hide, so thumbnails vanish 1000 ms after
     * the last update, not the first. Updates while scrubbing or holding a key only swap the
     * image, and no hide is scheduled.
     */
    fun updateThumbnailFor(thumbnail: PlayerThumbnailListView.PlayerUiThumbnailData?) {
        thumbnailView?.setThumbnail(thumbnail)
        if (!isScrubbing && !buttonPressed) {
            thumbnailHandler.removeCallbacksAndMessages(null)
            thumbnailHandler.postDelayed({
                playerCoroutineScope.launch(Dispatchers.Main) {
                    thumbnailView?.setThumbnailsVisible(false)
                }
            }, 1000)
        }
    }

    /**
     * Skipped while scrubbing, so playback progress does not overwrite the scrub position shown in
     * the labels.
     */
    override fun onProgressUpdate(position: Long, bufferedPosition: Long) {
        if (!isScrubbing) {
            setupDurationPosition(position)
        }
    }

    /**
     * Checks run in a fixed order: ad filter, livestream filter, release of a held key, media seek
     * keys, DPAD left/right, center/enter, menu, then the fallback. The first matching branch
     * returns, so the order decides which rule wins.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        lastKeyCode = event.keyCode
        Timber.d("CBCPlayerControls dispatchKeyEvent $event")

        if (lastVideoConfig == null) {
            // Only reported, and processing continues using the null value.
            playerErrorReportingProvider.report(PlayerException("Edge case lastVideoConfig = null."))
        }
        // Refreshes lastVideoConfig for later events, not for this one.
        playerCoroutineScope.launch {
            getVideoConfig()
        }
        Timber.d("dispatch Key Event isAdsPlaying $isAdsPlaying")
        // KEYCODE_DPAD_UP through KEYCODE_DPAD_CENTER covers up, down, left, right and center.
        // Either branch returns, so while an ad plays and no key is held, the menu key and
        // buttonPressed handling below never run.
        if (isAdsPlaying && !buttonPressed) {
            val kcFfwd = KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
            val kcRev = KeyEvent.KEYCODE_MEDIA_REWIND
            val kcNumpadEnter = KeyEvent.KEYCODE_NUMPAD_ENTER

            return when {
                // seek and dpad keys are blocked while an ad is playing
                event.keyCode == kcFfwd ||
                    event.keyCode == kcRev ||
                    event.keyCode == kcNumpadEnter ||
                    KeyEvent.KEYCODE_DPAD_UP <= event.keyCode &&
                    event.keyCode <=
                    KeyEvent.KEYCODE_DPAD_CENTER
                -> true

                else -> super.dispatchKeyEvent(event)
            }
        }

        // Also returns in every case, so while isLivestreamPlaying is set and no key is held, the
        // DPAD listeners, menu toggle and center handling below are bypassed.
        if (isLivestreamPlaying && !buttonPressed) {
            return when (event.keyCode) {
                KeyEvent.KEYCODE_MEDIA_REWIND -> {
                    true
                }

                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    true
                }

                else -> super.dispatchKeyEvent(event)
            }
        }

        Timber.d("CBCPlayerControls.isVisible: %s", isVisible())
        // check for an open settings popup
        var settingsVisible = false
        if (videoSettingsFlow.value is PlayerVideoSettingsView) {
            settingsVisible = (videoSettingsFlow.value as PlayerVideoSettingsView).isVisible
        }
        // Runs before the DOWN handlers, so the UP that clears the flag still goes on through the
        // rest of the method.
        if (buttonPressed && event.action == KeyEvent.ACTION_UP) {
            buttonPressed = false
            controlReleasedListener.invoke()
        }

        // Only the first DOWN of a press calls the listener and consumes the event. Key-repeat
        // DOWNs while the key is held call show() and return false. Holding fast forward gives one
        // fastForwardPressedListener call, then show() on each repeat until ACTION_UP.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            if (!buttonPressed) {
                buttonPressed = true
                fastForwardPressedListener.invoke()
                return true
            } else {
                show()
                return false
            }
        }

        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
            if (!buttonPressed) {
                buttonPressed = true
                rewindPressedListener.invoke()
                return true
            } else {
                show()
                return false
            }
        }

        // Only the first DOWN runs this. Repeats while held and the matching UP skip it and reach
        // the later checks.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && !buttonPressed) {
            buttonPressed = true
            show()
            return dPadRightListener.invoke(isPlayFocused())
        }

        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && !buttonPressed) {
            buttonPressed = true
            show()
            return dPadLeftListener.invoke(isPlayFocused())
        }

        // seek keys are ignored for livestreams
        val isLiveStreamVideo = lastVideoConfig?.isLivestream() ?: false
        val ignoreKDpadRight =
            event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || event.keyCode == KeyEvent.KEYCODE_MEDIA_REWIND

        if (isLiveStreamVideo && ignoreKDpadRight) {
            return true
        }

        // check for dpad_center keys and show the controller
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            Timber.d("CBCPlayerControls.dispatchKeyEvent: KEYCODE_DPAD_CENTER")

            // must not show media controls while Ad is playing on tv devices
            if (deviceDetection.isTV && isAdsPlaying) return true

            // With fast forward focused, only the first DOWN seeks and is consumed. The UP and key
            // repeats return false without being passed to super, so the button itself never sees
            // them.
            if (fastForwardButton?.hasFocus() == true) {
                Timber.d("CBCPlayerControls.dispatchKeyEvent: fastForward hasFocus")
                if (event.action == KeyEvent.ACTION_DOWN && !buttonPressed) {
                    Timber.d("CBCPlayerControls.dispatchKeyEvent: fastForward ACTION_DOWN")
                    buttonPressed = true
                    seekForwardClickListener.invoke()
                    return true
                } else {
                    return false
                }
            } else if (rewindButton?.hasFocus() == true) {
                Timber.d("CBCPlayerControls.dispatchKeyEvent: rewind hasFocus")
                if (event.action == KeyEvent.ACTION_DOWN && !buttonPressed) {
                    Timber.d("CBCPlayerControls.dispatchKeyEvent: rewind ACTION_DOWN")
                    buttonPressed = true
                    Timber.d("seekBackward bottom")
                    seekBackwardClickListener.invoke()
                    return true
                } else {
                    return false
                }
            } else if (!isVisible()) {
                show()
                return true
            }
        }

        // Menu toggles in this order: close an open video overlay, else close an open audio
        // overlay, else open video settings. The toggle runs on DOWN only, but both DOWN and UP
        // are consumed.
        if (event.keyCode == KeyEvent.KEYCODE_MENU) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (videoSettingsFlow.value != null) {
                    videoSettingsFlow.value?.hideOverlay()
                    videoSettingsFlow.value = null
                    playerSettingsDisplayStateProvider.close()
                } else if (audioSettingsFlow.value != null) {
                    audioSettingsFlow.value?.hideOverlay()
                    audioSettingsFlow.value = null
                    playerSettingsDisplayStateProvider.close()
                } else {
                    showVideoSettings()
                }
            }
            // enable menu button
            return true
        }

        // With no video overlay visible, DPAD left/right is returned unhandled when isVisible() is true.
        // Play/pause is swallowed for livestreams based on the cached config.
        if (!settingsVisible) {
            if (isVisible() && event.isDPADLeftOrRight()) {
                Timber.d("DPAD clicked")
                return false
            } else if (lastVideoConfig?.isLivestream() == true && event.isPlayOrPause()) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Checks the activity's current focus, so any focused ImageButton or Button counts, not only
     * the play button. Without an activity the result is false.
     */
    private fun isPlayFocused(): Boolean {
        return if (findActivity()?.currentFocus is ImageButton) {
            true
        } else {
            findActivity()?.currentFocus is Button
        }
    }

    private fun createDeviceDetection(): DeviceDetection {
        return DeviceDetection(context)
    }

    /**
     * Each helper returns a Lazy for a property delegate, so findViewById runs on first access and
     * its result, null included, is cached.
     */
    private fun playButton() = lazy {
        findViewById<ImageButton?>(R.id.exo_play)
    }

    private fun pauseButton() = lazy {
        findViewById<ImageButton?>(R.id.exo_pause)
    }

    private fun audioSettingsButton() = lazy {
        findViewById<AppCompatImageButton?>(R.id.player_audio_settings_button)
    }

    private fun videoSettingsButton() = lazy {
        findViewById<AppCompatImageButton?>(R.id.btn_video_settings)
    }

    private fun miniPlayerButton() = lazy {
        findViewById<View?>(R.id.mini_player_button)
    }

    private fun mediaControlWrapper() = lazy {
        findViewById<ConstraintLayout?>(R.id.mediacontrol_wrapper)
    }

    private fun topLeftCornerButton() = lazy {
        findViewById<AppCompatImageButton?>(R.id.btn_action_bar_close)
    }

    private fun playerMetaView() = lazy {
        findViewById<PlayerMetaView?>(R.id.playerMetaView)
    }

    private fun thumbnailView() = lazy {
        findViewById<PlayerThumbnailListView?>(R.id.thumbnails)
    }

    private fun progressBar() = lazy {
        containerControlsSecondary.findViewById<DefaultTimeBar?>(R.id.exo_progress)
    }

    private fun fastForwardButton() = lazy {
        findViewById<AppCompatImageButton?>(R.id.player_fast_forward_button)
    }

    private fun rewindButton() = lazy {
        findViewById<AppCompatImageButton?>(R.id.player_rewind_button)
    }

    private fun elapsedTime() = lazy {
        findViewById<TextView?>(R.id.txtElapsedVideoTime)
    }

    private fun elapsedTimeToEnd() = lazy {
        findViewById<TextView?>(R.id.txtElapsedVideoTimeToEnd)
    }

    /**
     * Throws when the id is missing, unlike the other lookups, which yield null.
     */
    private fun containerSecondaryView() = lazy {
        findViewById<View>(R.id.containerControlsSecondary)!!
    }

    /**
     * Logs a warning on every call while not initialized.
     */
    private fun checkInitialized(): Boolean {
        if (!initialized) {
            Timber.w("PluginBroker or CBCPlayer is not initialized in CBCPlayerControlView")
        }
        return initialized
    }

    /**
     * Only a VISIBLE overlay counts. INVISIBLE or GONE overlays are left alone and report false.
     */
    private fun hideOverlayIfVisible(view: OverlayView?): Boolean {
        if (view != null && view.visibility == View.VISIBLE) {
            view.hideOverlay()
            return true
        }
        return false
    }

    /**
     * Returns before doing anything while a key is held. hide() still calls super.hide()
     * afterwards, but the overlays stay open, listeners are not told and focus restore is not
     * armed.
     */
    private fun hideAllOverlays() {
        if (buttonPressed) {
            return
        }

        if (hideOverlayIfVisible(videoSettingsFlow.value)) {
            videoSettingsFlow.value = null
        }
        if (hideOverlayIfVisible(audioSettingsFlow.value)) {
            audioSettingsFlow.value = null
        }

        if (checkInitialized()) {
            visibilityListeners.forEach {
                it.invoke(false)
            }
        }

        // Runs after the flows may already have been cleared above, so it acts only on overlays
        // that were still held and not VISIBLE at the first pass.
        if (deviceDetection.isTV) {
            hideOverlayIfVisible(videoSettingsFlow.value)
            hideOverlayIfVisible(audioSettingsFlow.value)
        }

        // Called even when no overlay was open.
        playerSettingsDisplayStateProvider.close()
        // Arms the one-shot focus restore in show().
        needsFocusRestore = true
    }

    /**
     * Every call overwrites the cache, a null result included.
     */
    private suspend fun getVideoConfig(): VideoConfig? {
        val videoConfig = videoConfigProvider.getVideoConfig()
        lastVideoConfig = videoConfig
        return videoConfig
    }

    private fun setupActionBar() {
        topLeftCornerButton?.setOnClickListener {
            playerCoroutineScope.launch { }
        }
    }

    private suspend fun setupLiveControls() {
        withContext(Dispatchers.Main) {
            pauseButton?.setOnClickListener {
                playerCoroutineScope.launch { }
            }
        }
    }

    /**
     * Overlays and visibility listeners are handled before super.hide().
     */
    override fun hide() {
        hideAllOverlays()
        super.hide()
    }

    /**
     * While shown with a key held, repeated calls exit at once. In picture-in-picture mode (API
     * 24+) nothing happens. Visibility listeners get true before super.show(), and only once
     * initialized.
     */
    override fun show() {
        Timber.d("CBCPlayerControls.show - buttonPressed: %s / isShowing: %s", buttonPressed, isShown)

        if (isShown && buttonPressed) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (findActivity()?.isInPictureInPictureMode == true) {
                return
            }
        }

        // The config fetch runs asynchronously, so setupLiveControls for a livestream happens
        // after super.show() has returned.
        playerCoroutineScope.launch {
            if (getVideoConfig()?.isLivestream() == true) {
                setupLiveControls()
            }
        }

        if (checkInitialized()) {
            // Reads the mini-player button's visibility inside the coroutine, after the PiP config
            // is fetched, so a visibility change in between is seen.
            playerCoroutineScope.launch {
                val miniPlayerAvailable =
                    pipConfigProvider.getPipConfig() != null && miniPlayerButton?.visibility == View.VISIBLE
                withContext(Dispatchers.Main) {
                    visibilityFlow.value = miniPlayerAvailable
                }
            }

            visibilityListeners.forEach { callback ->
                callback.invoke(true)
            }
        }

        super.show()

        // Restore focus to the time bar after the controls were hidden
        if (needsFocusRestore) {
            // Only DPAD left or right as the last key moves focus to the time bar. The flag is
            // cleared either way, so the restore is tried once per hide/show cycle.
            when (lastKeyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT -> timeBar?.requestFocus()
            }
            needsFocusRestore = false
        }
    }

    /**
     * Bottom padding is the system navigation bar height in pixels divided by display density. For
     * example, 126 px at density 3.0 gives 42, applied as 42 px. When the dimension is not found,
     * the padding is 0.
     */
    private fun setupSettingsButtons() {
        videoSettingsButton?.setOnClickListener { onVideoSettingsClick() }
        audioSettingsButton?.setOnClickListener { onAudioSettingsClick() }
        // adjust bottom padding by NAVIGATION BAR Height
        val scale = resources.displayMetrics.density

        val resId = context.applicationContext.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val height = if (resId > 0) {
            resources.getDimensionPixelSize(resId) / scale
        } else {
            0
        }

        containerControlsSecondary.setPadding(
            containerControlsSecondary.paddingLeft,
            containerControlsSecondary.paddingTop,
            containerControlsSecondary.paddingRight,
            height.toInt(),
        )
    }

    /**
     * Queries UiModeManager on every access, unlike deviceDetection.isTV, which is fixed when
     * created. Icon swaps and focus styling use this check.
     */
    private val isTvMode: Boolean
        get() {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        }

    /**
     * A non-null flow value counts as open, even if that overlay is not currently visible.
     */
    private fun onVideoSettingsClick() {
        if (videoSettingsFlow.value != null) {
            videoSettingsFlow.value?.hideOverlay()
            videoSettingsFlow.value = null
            playerSettingsDisplayStateProvider.close()
        } else {
            showVideoSettings()
        }
    }

    private fun onAudioSettingsClick() {
        if (audioSettingsFlow.value != null) {
            audioSettingsFlow.value?.hideOverlay()
            audioSettingsFlow.value = null
            playerSettingsDisplayStateProvider.close()
        } else {
            showAudioSettings()
        }
    }

    private fun setupSeekButtons() {
        fastForwardButton?.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            onSeekForwardTouch(view, motionEvent)
        }
        rewindButton?.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            onSeekRewindTouch(view, motionEvent)
        }
    }

    /**
     * Both touch handlers return false, so the button still handles the touch itself. ACTION_MOVE
     * and ACTION_CANCEL call no listener, so a cancelled touch never reaches
     * controlReleasedListener.
     */
    private fun onSeekForwardTouch(view: View, motionEvent: MotionEvent): Boolean {
        return if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            seekForwardClickListener.invoke()
            false
        } else if (motionEvent.action == MotionEvent.ACTION_UP) {
            controlReleasedListener.invoke()
            false
        } else {
            false
        }
    }

    private fun onSeekRewindTouch(view: View, motionEvent: MotionEvent): Boolean {
        return if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            seekBackwardClickListener.invoke()
            false
        } else if (motionEvent.action == MotionEvent.ACTION_UP) {
            controlReleasedListener.invoke()
            false
        } else {
            false
        }
    }

    /**
     * Sets up scrub tracking, scrubber visibility by device type, focus-driven scrubber toggling
     * on TV, a 10 second key step, and a touch listener for thumbnails on phones and tablets.
     */
    private fun setupTimeBar() {
        timeBar?.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                isScrubbing = true
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                setupDurationPosition(position)
                timeBarMovedListener.invoke(position)
                if (deviceDetection.isTV) {
                    thumbnailView?.setThumbnailsVisible(true)
                }
            }

            // Thumbnails hide even on cancel, but someoneScrubbed is raised only for a completed
            // scrub.
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                thumbnailView?.setThumbnailsVisible(false)
                isScrubbing = false
                if (canceled) return
                someoneScrubbed = true
                val handler = Handler(context.mainLooper)
                handler.postDelayed({ someoneScrubbed = false }, 200)
            }
        })

        // On TV the scrubber starts hidden and appears only while the time bar has focus, through
        // the listener below.
        if (deviceDetection.isTV) {
            timeBar?.hideScrubber(ANIMATION_DURATION)
        } else {
            timeBar?.showScrubber()
        }
        timeBar?.setOnFocusChangeListener { view: View?, b: Boolean ->
            if (b) {
                if (deviceDetection.isTV && view is DefaultTimeBar) {
                    view.showScrubber()
                }
            } else {
                if (deviceDetection.isTV && view is DefaultTimeBar) {
                    view.hideScrubber(ANIMATION_DURATION)
                }
            }
        }
        // 1000 ms times 10, so each DPAD step on the focused bar seeks 10 seconds.
        timeBar?.setKeyTimeIncrement(MILLI_SECONDS_TO_SECOND * 10)
        if (deviceDetection.isTablet || deviceDetection.isPhone) {
            // Runs for every touch event, not only DOWN. Returning isAdsPlaying consumes the touch
            // during ads, so the bar cannot be scrubbed then.
            timeBar?.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
                thumbnailView?.let {
                    positionThumbnail(it, motionEvent)
                    thumbnailView?.setThumbnailsVisible(true)
                }
                isAdsPlaying
            }
        }
    }

    /**
     * Centers the thumbnail strip on the touch x, offset by the time bar's start margin. For
     * example, x 300, width 200 and marginStart 16 give left edge 216 and right edge 416. The move
     * happens only if 216 is at least the strip's own marginStart and 416 is at most this view's
     * width minus the strip's marginEnd.
     */
    private fun positionThumbnail(thumbnailView: PlayerThumbnailListView, motionEvent: MotionEvent) {
        val x = motionEvent.x
        val newX = x - thumbnailView.width / 2
        val marginLeft = if (timeBar != null && timeBar!!.layoutParams is ViewGroup.MarginLayoutParams) {
            val timeBarParams = timeBar!!.layoutParams as ViewGroup.MarginLayoutParams
            timeBarParams.marginStart
        } else {
            0
        }
        val completeTimeBarX = newX + marginLeft
        if (completeTimeBarX < if (thumbnailView.layoutParams is ViewGroup.MarginLayoutParams) (thumbnailView.layoutParams as ViewGroup.MarginLayoutParams).marginStart else 0) {
            // Out of bounds on either side, the strip stays where it was rather than being clamped
            // to the edge.
            return
        }
        val newOtherX = x + thumbnailView.width / 2
        val otherMarginLeft = if (timeBar != null && timeBar!!.layoutParams is ViewGroup.MarginLayoutParams) {
            val timeBarParams = timeBar!!.layoutParams as ViewGroup.MarginLayoutParams
            timeBarParams.marginStart
        } else {
            0
        }
        val otherCompleteTimeBarX = newOtherX + otherMarginLeft
        if (otherCompleteTimeBarX > this.width - if (thumbnailView.layoutParams is ViewGroup.MarginLayoutParams) (thumbnailView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd else 0) {
            return
        }
        thumbnailView.x = completeTimeBarX.toFloat()
    }

    /**
     * If isVisible() is false, show() runs first. A new view replaces the flow value on each call, which
     * makes the collector close the video overlay. Data and listener apply only if they were set
     * earlier.
     */
    private fun showAudioSettings() {
        if (!isVisible()) {
            show()
        }
        setupAudioSettingsView()
        audioSettingsData?.let {
            audioSettingsFlow.value?.setData(it)
        }
        audioSettingsListener?.let {
            audioSettingsFlow.value?.setListener(it)
        }
        audioSettingsFlow.value?.showOverlay()

        playerSettingsDisplayStateProvider.open()
    }

    /**
     * Same sequence as showAudioSettings, for the video overlay. Storing the new view closes any
     * audio overlay through the init collector.
     */
    private fun showVideoSettings() {
        if (!isVisible()) {
            show()
        }
        setupVideoSettingsView()
        videoSettingsData?.let {
            videoSettingsFlow.value?.setData(it)
        }
        videoSettingsListener?.let {
            videoSettingsFlow.value?.setListener(it)
        }
        videoSettingsFlow.value?.showOverlay()

        playerSettingsDisplayStateProvider.open()
    }

    /**
     * Outside TV mode the button shows its filled icon while the overlay is open, and
     * onAudioSettingsDismiss restores the outline icon.
     */
    private fun setupAudioSettingsView() {
        if (!isTvMode) {
            audioSettingsButton?.setImageResource(R.drawable.ic_audio_settings_filled)
        }
        audioSettingsFlow.value = PlayerAudioSettingsView(
            context,
            mediaControlWrapper,
            onHideCallback = { onAudioSettingsDismiss() },
            playView = playButton,
            pauseView = pauseButton,
            isTV = deviceDetection.isTV,
        )
    }

    /**
     * Passed as the overlay's hide callback. Clearing the flow emits null, which the collectors
     * ignore, and focus returns to the button that opened it.
     */
    private fun onAudioSettingsDismiss() {
        audioSettingsFlow.value = null
        if (!isTvMode) {
            audioSettingsButton?.setImageResource(R.drawable.ic_audio_settings)
        }
        audioSettingsButton?.requestFocus()
    }

    private fun setupVideoSettingsView() {
        videoSettingsFlow.value = PlayerVideoSettingsView(
            context,
            mediaControlWrapper,
            onHideCallback = { onVideoSettingsDismiss() },
            fastForwardButton = fastForwardButton,
            rewindButton = rewindButton,
            playView = playButton,
            pauseView = pauseButton,
        )
    }

    /**
     * Clears the open overlay and returns focus to the video settings button, without changing its
     * icon.
     */
    private fun onVideoSettingsDismiss() {
        videoSettingsFlow.value = null
        videoSettingsButton?.requestFocus()
    }

    /**
     * Tints each control button's drawable. On TV, it also installs focus listeners that replace
     * any focus listener set earlier on those buttons. Settings buttons on TV get icon swapping
     * instead of tinting.
     */
    private fun setupButtonFocus(selectedSkipSize: SkipSize) {
        setupButtonFocus(playButton)
        setupButtonFocus(fastForwardButton)
        setupButtonFocus(rewindButton)
        setupButtonFocus(pauseButton)
        setupButtonFocus(topLeftCornerButton)
        if (isTvMode) {
            setupSettingsButtonFocus(videoSettingsButton, R.drawable.ic_settings, R.drawable.ic_settings_filled)
            setupSettingsButtonFocus(
                audioSettingsButton,
                R.drawable.ic_audio_settings,
                R.drawable.ic_audio_settings_filled,
            )
        } else {
            setupButtonFocus(videoSettingsButton)
            setupButtonFocus(audioSettingsButton)
        }
        // Fast forward and rewind are styled again on the main dispatcher, capturing whatever
        // drawable they hold at that time.
        playerCoroutineScope.launch(UI) {
            setupButtonFocus(fastForwardButton)
            setupButtonFocus(rewindButton)
        }
    }

    // shows the filled icon while a settings button is focused
    private fun setupSettingsButtonFocus(settingsBtn: ImageButton?, btnIconResource: Int, btnIconResourceFilled: Int) {
        settingsBtn?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                settingsBtn.setImageResource(btnIconResourceFilled)
            } else if (!settingsBtn.isSelected) {
                settingsBtn.setImageResource(btnIconResource)
            }
        }
    }

    /**
     * The drawable is captured once. On TV the listener below keeps tinting that drawable, so a
     * later setImageResource on the view is not affected by it.
     */
    private fun setupButtonFocus(imageView: ImageView?) {
        val drawable = imageView?.drawable

        val activeColor = ContextCompat.getColor(context, R.color.tv_btn_focus)

        drawable?.setColorFilter(
            PorterDuffColorFilter(
                activeColor,
                PorterDuff.Mode.SRC_IN,
            ),
        )

        // Off TV the initial tint stays and no focus listener is installed.
        if (isTvMode && imageView != null) {
            imageView.setOnFocusChangeListener { v, hasFocus ->
                applyFocusHighlight(drawable, activeColor, v, hasFocus)
            }
        }
    }

    /**
     * On focus the icon is tinted with the foreground color over an active-color background. On
     * losing focus the filter is cleared, so the icon shows its own colors rather than the initial
     * tint.
     */
    private fun applyFocusHighlight(drawable: Drawable?, activeColor: Int, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val foregroundColor = ContextCompat.getColor(context, R.color.tv_btn_focus_foreground)
            drawable?.colorFilter = PorterDuffColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
            view.setBackgroundColor(activeColor)
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
            drawable?.clearColorFilter()
        }
    }

    /**
     * update UI, timer for current video position & end of video position.
     */
    @SuppressLint("SetTextI18n")
    private fun setupDurationPosition(position: Long) {
        // Both values are converted from milliseconds to whole seconds. For example, duration
        // 125000 ms and position 30500 ms give 125 s and 30 s, shown as the elapsed label and "- "
        // plus 95 s remaining. A null player counts as duration 0.
        val videoDuration = (player?.duration ?: 0L) / MILLI_SECONDS_PREVENT_COLLISION
        txtElapsedTime?.text = VideoPlayerUtils.convertSecondsToTimeString(
            position / MILLI_SECONDS_PREVENT_COLLISION,
            videoDuration,
        )
        val durationLeft = videoDuration - position / MILLI_SECONDS_PREVENT_COLLISION
        val durationLeftText = VideoPlayerUtils.convertSecondsToTimeString(durationLeft, videoDuration)
        txtElapsedVideoTimeToEnd?.text = "- $durationLeftText"
    }

    companion object {
        /**
         * Both constants equal 1000, the milliseconds in a second. One scales the time bar key
         * step and the other converts positions for the labels.
         */
        private const val MILLI_SECONDS_TO_SECOND = 1000L
        private const val MILLI_SECONDS_PREVENT_COLLISION = 1000L
        /**
         * Scrubber show/hide animation length in milliseconds.
         */
        private const val ANIMATION_DURATION = 300L
    }

}
