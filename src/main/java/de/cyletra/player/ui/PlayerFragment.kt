package de.cyletra.player.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import de.cyletra.player.ui.config.PipController
import de.cyletra.player.ui.core.PlayerUrlController
import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import de.cyletra.player.ui.settings.PlayerVideoSettingsView
import de.cyletra.player.ui.state.PlayerUiState
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.config.model.SkipSize
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.VideoQualityChangedListener
import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.ui.PlayerCoreFragment
import de.cyletra.vp2gen.util.DeviceDetection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * The player screen: the core fragment's player with the Player UI on top (controls, settings,
 * overlays, hints and error dialogs). Hosts add it under the tag "PlayerFragment"; the arguments
 * hold "is_vod" (VOD or live layout).
 */
class PlayerFragment : PlayerCoreFragment(), PlayerUiContextAwareKoinComponent {

    internal val viewModel: PlayerFragmentViewModel by lazy {
        PlayerViewModelProvider(this, null, { this }, null, null).invoke() as PlayerFragmentViewModel
    }

    private val appContext: Context by inject()

    /**
     * Built on first use from the Player UI's context: PlayerVideoBuilder hands it to the hints
     * before it adds the fragment (the arguments are set by then); onCreateView returns it.
     */
    private val playerUiLazy = lazy {
        PlayerUiView(appContext, arguments?.getBoolean(ARG_IS_VOD, true) ?: true)
    }
    internal val playerUi: PlayerUiView by playerUiLazy

    /** Work tied to this fragment; it ends when the fragment is destroyed. */
    val fragmentScope: CoroutineScope
        get() = lifecycleScope

    internal val urlController: PlayerUrlController by inject()
    private val pipController: PipController by inject()

    var unexpectedErrorListener: UnexpectedErrorListener? = null
        private set
    internal var videoQualityListener: VideoQualityChangedListener? = null
        private set

    /** Runs once the player is set up (after the creation job). */
    internal var creationCompleteCallback: (() -> Unit)? = null
        private set
    private var viewCreatedCallback: (() -> Unit)? = null
    private var allowFullscreen: Boolean = false
    private var showErrorDialogs: Boolean = true
    private var chromecastButton: View? = null

    /** The player's controls, handed to the host through PlayerVideoAPI. */
    val playerController: PlayerControlsApi
        get() = PlayerApi.controls

    fun setAllowFullscreen(allowFullscreen: Boolean) {
        this.allowFullscreen = allowFullscreen
    }

    fun setOnViewCreatedCallback(callback: () -> Unit) {
        viewCreatedCallback = callback
    }

    fun setOnPlayerInitializedCallback(callback: () -> Unit) {
        creationCompleteCallback = callback
    }

    fun setUnexpectedErrorListener(listener: UnexpectedErrorListener) {
        unexpectedErrorListener = listener
        if (view != null) viewModel.unexpectedErrorListener = listener
    }

    fun setVideoQualityChangedListener(listener: VideoQualityChangedListener) {
        videoQualityListener = listener
    }

    fun setShowErrorDialogs(showErrorDialogs: Boolean) {
        this.showErrorDialogs = showErrorDialogs
    }

    /** Added to the player's chromecast container once the view exists. */
    fun setChromecastButton(button: View) {
        chromecastButton = button
        if (view != null) playerUi.addChromecastButton(button)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return playerUi
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.unexpectedErrorListener = unexpectedErrorListener
        chromecastButton?.let { playerUi.addChromecastButton(it) }
        viewCreatedCallback?.invoke()

        val scope = viewLifecycleOwner.lifecycleScope
        // PlayerUiView.setState reads the view model onPlayerReady hands it: the states are collected after that.
        scope.launch { awaitCreationComplete(); UpdateDataCollectBlock(this@PlayerFragment).run() }
        scope.launch { UpdateDataInitBlock(this@PlayerFragment).run() }
        scope.launch { StartPlayerBlock(this@PlayerFragment).run() }
        scope.launch { AdProgressObserver(this@PlayerFragment).observe() }
        scope.launch { SkipAdObserver(this@PlayerFragment).observe() }
        scope.launch { OpenUrlObserver(this@PlayerFragment).observe() }
        scope.launch { AudioSettingsObserver(this@PlayerFragment).observe() }
        scope.launch { VideoSettingsObserver(this@PlayerFragment).observe() }
    }

    override fun onDestroyView() {
        lifecycleScope.launch { playerUi.onDetach() }
        super.onDestroyView()
    }

    internal fun requireViewModel(): PlayerFragmentViewModel = viewModel

    internal fun errorReporterOf(): PlayerErrorReportingProvider = errorReportingProvider

    /** Starts playback once the fragment is started and its view exists. */
    internal suspend fun initializePlayer() {
        viewModel.startPlayback()
    }

    /** The video settings choices go to the view model (and the host's listeners). */
    internal fun setupPlayerControls() {
        playerUi.setVideoSettingsListener(object : PlayerVideoSettingsView.PlayerVideoSettingsListener {
            override fun onQualityChanged(selected: VideoQuality) {
                fragmentScope.launch { videoQualitySelected(selected) }
            }

            override fun onAutoplayChanged(selected: Boolean) {
                fragmentScope.launch { autoPlaySelected(selected) }
            }

            override fun onSkipChanged(selected: SkipSize) {
                fragmentScope.launch { skipSizeSelected(selected) }
            }
        })
    }

    /** In full screen the system bars follow the controls. */
    internal fun isControlsVisibilityEnabled(): Boolean = allowFullscreen

    internal fun onControllerVisibilityChanged(visible: Boolean) {
        val window = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (visible) {
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** On TV the controls take the focus, so the remote's keys reach them. */
    internal fun startDeviceDetection() {
        if (DeviceDetection(requireContext()).isTV) {
            playerUi.exoController?.requestFocus()
        }
    }

    internal fun showEpgLiveTitleUpdate(title: String) {
        viewModel.updateLiveStreamFormat(title)
    }

    /** The skip actions the remote's left and right keys trigger. */
    internal fun playerActions(): PlayerActions = PlayerActions(
        skipBackward = viewModel::onBackwardButtonPressed,
        skipForward = viewModel::onFastForwardButtonPressed,
    )

    /** Shows the error over the content, unless the host turned error dialogs off. */
    internal fun applyPlaybackDetails(details: PlayerUiState.Details) {
        if (showErrorDialogs) showPlayerErrorDialogSafely(details.dialog)
    }

    internal fun minimizePlayer() {
        pipController.minimize()
    }

    internal suspend fun restartPlayer() {
        playerUi.dismissErrorDialog()
        PlayerApi.controls.restartPlayback()
    }

    /** Back first closes the visible controls (and their overlays); true when it was consumed. */
    fun handleBackPressed(): Boolean =
        if (playerUiLazy.isInitialized()) playerUi.exoController?.onBackPressed() ?: false else false

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean? {
        if (event != null && playerUiLazy.isInitialized() && playerUi.exoController?.dispatchKeyEvent(event) == true) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    class PlayerActions(
        val skipBackward: () -> Unit,
        val skipForward: () -> Unit,
    )

    companion object {
        const val ARG_IS_VOD = "is_vod"
    }
}
