/*
 * Hosts the player screen: it inflates either the VOD or the live layout into itself, looks up its
 * child views lazily and hands them, with view-model callbacks, to an injected binder that applies
 * each PlayerUiState. onPlayerReady must run first, because it sets the lateinit view model that
 * the binder actions and the dialog buttons read. It also styles the subtitles and starts three
 * picture-in-picture listeners, which onDetach stops. While the controls are shown, the subtitles
 * are padded up so they stay above the controls' time label. Only one error dialog exists at a
 * time.
 */
package de.cyletra.player.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cbc.player.ui.R
import com.google.android.exoplayer2.ui.SubtitleView
import de.cyletra.player.ui.controls.BadConnectionHint
import de.cyletra.player.ui.controls.CBCPlayerControls
import de.cyletra.player.ui.controls.CBCPlayerView
import de.cyletra.player.ui.controls.SdDowngradeHint
import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import de.cyletra.player.ui.dialog.PlayerDialogFragment
import de.cyletra.player.ui.dialog.PlayerErrorDialogFragment
import de.cyletra.player.ui.pip.ChangeControlsVisibilityWhenPictureInPictureListener
import de.cyletra.player.ui.pip.ChangeSubtitleVisibilityWhenPictureInPictureListener
import de.cyletra.player.ui.pip.DisableNonLinearAdsWhenPictureInPictureListener
import de.cyletra.player.ui.pip.PlayerPipSubtitleVisibilityController
import de.cyletra.player.ui.pip.PlayerSizeChangedProvider
import de.cyletra.player.ui.settings.PlayerAudioSettingsView
import de.cyletra.player.ui.settings.PlayerVideoSettingsView
import de.cyletra.player.ui.settings.model.VideoLanguage
import de.cyletra.player.ui.state.PlayerErrorReducer
import de.cyletra.player.ui.state.PlayerRootReducer
import de.cyletra.player.ui.state.PlayerUiState
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * The three overridden view properties serve BadConnectionCallback and SdDowngradeHintCallback,
 * and setControlsVisible serves the picture-in-picture controls listener, which receives this view
 * in onPlayerReady.
 */
class PlayerUiView constructor(
    context: Context,
    isVOD: Boolean
) : LinearLayout(context), PlayerUiContextAwareKoinComponent, ChangeControlsVisibilityWhenPictureInPictureListener.ChangeControlsVisibilityCallback, BadConnectionHint.BadConnectionCallback, SdDowngradeHint.SdDowngradeHintCallback {
    private val binder: PlayerUiBinder by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val playerSizeChangeProvider: PlayerSizeChangedProvider by inject()
    private val errorReportingProvider: PlayerErrorReportingProvider by inject()
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val subtitleVisibilityController: PlayerPipSubtitleVisibilityController by inject()
    /**
     * Set only in onPlayerReady; reading it earlier throws UninitializedPropertyAccessException,
     * and the lazy actions and the dialog button handlers both read it.
     */
    private lateinit var viewModel: PlayerFragmentViewModel
    /**
     * Non-null while a dialog created here is current; it blocks a second dialog until
     * dismissErrorDialog clears it.
     */
    private var errorDialog: PlayerErrorDialogFragment? = null

    /**
     * The three listeners are kept only so onDetach can stop them; they stay null until
     * onPlayerReady creates them.
     */
    private var subtitleVisibilityListener: ChangeSubtitleVisibilityWhenPictureInPictureListener? = null
    private var controlsVisibilityListener: ChangeControlsVisibilityWhenPictureInPictureListener? = null
    private var nonLinearAdsListener: DisableNonLinearAdsWhenPictureInPictureListener? = null

    /**
     * These lazy lookups run on first access, after init has inflated the layout. A null result is
     * cached as well, so an id missing from the inflated layout stays null for the life of the
     * view.
     */
    val exoPlayer: CBCPlayerView? by lazy { findViewById(R.id.exoPlayerView) }
    /**
     * Searched inside exoPlayer, so it is null whenever exoPlayer is null.
     */
    val exoController: CBCPlayerControls? by lazy { exoPlayer?.findViewById(R.id.exo_controller) }
    val fpsView: TextView? by lazy { findViewById(R.id.player_fps_text_view) }
    /**
     * The binder gets this subtitle view, while the padding methods below use
     * exoPlayer?.subtitleView.
     */
    private val subtitleView: SubtitleView? by lazy { findViewById(R.id.exo_subtitles) }
    val productPlacement: View? by lazy { findViewById(R.id.player_product_placement) }
    val adProgress: View? by lazy { findViewById(R.id.ad_progress) }
    val dontCall: View? by lazy { findViewById(R.id.player_dont_call) }
    val wrapperOverlayControls: View? by lazy { findViewById(R.id.wrapperOverlayControls) }
    val guidelineLeft: View? by lazy { findViewById(R.id.guidelineLeft) }
    val guidelineRight: View? by lazy { findViewById(R.id.guidelineRight) }
    val adHint: View? by lazy { findViewById(R.id.adHint) }
    private val chromecastButtonContainer: FrameLayout? by lazy { findViewById(R.id.chromecastButtonContainer) }
    override val wrapperBadConnection: View? by lazy { findViewById(R.id.wrapper_badconnection) }
    override val badConnectionButtonClose: View? by lazy { findViewById(R.id.badconnection_button_close) }
    override val wrapperPlayerSDDowngrade: View? by lazy { findViewById(R.id.wrapper_sddowngrade) }


    /**
     * Built once, on the first setState, capturing whatever the lazy lookups returned at that
     * moment.
     */
    private val views: PlayerUiBinder.Views by lazy {
        PlayerUiBinder.Views(
            controls = exoController,
            dontCall = dontCall,
            productPlacement = productPlacement,
            chromecastButtonContainer = chromecastButtonContainer,
            subtitleView = subtitleView,
            adProgress = adProgress,
            adHint = adHint
        )
    }
    /**
     * Lazy so that viewModel is first read on the first setState, which must come after
     * onPlayerReady. seekToPosition fills two argument slots, and this view is the last argument.
     */
    private val actions: PlayerUiBinder.Actions by lazy {
        PlayerUiBinder.Actions(
            viewModel::onFastForwardButtonPressed,
            viewModel::seekToPosition,
            viewModel::onControlButtonReleased,
            viewModel::onControlDpadLeftPressedDown,
            viewModel::onControlDpadRightPressedDown,
            viewModel::onControlFastForwardPressedDown,
            viewModel::onControlRewindPressedDown,
            viewModel::seekToPosition,
            viewModel::onBackwardButtonPressed,
            this
        )
    }

    init {
        // attachToRoot is this view, so the children become its own and the findViewById lookups
        // above can find them.
        inflate(context, if (isVOD) R.layout.mpa_fragment_player_vod else R.layout.mpa_fragment_player_live, this)
    }

    fun addChromecastButton(chromecastButton: View) {
        // Does nothing if the layout has no chromecastButtonContainer.
        chromecastButtonContainer?.addView(chromecastButton)
    }

    fun dismissErrorDialog() {
        // Clearing the field lets the next showPlayerErrorDialog build a new dialog.
        errorDialog?.dismiss()
        errorDialog = null
    }
    
    private fun postSubtitlePaddingUpdate(controls: CBCPlayerControls) {
        // Posting waits for the label's pending layout pass. If the label is null, nothing is
        // posted and the padding keeps its old value.
        controls.elapsedVideoTimeToEnd?.post {
            updateSubtitlePadding(controls)
        }
    }

    // Pushes the subtitles above the controls' time bar; retries once after the next layout pass if not measured yet.
    private fun updateSubtitlePadding(controls: CBCPlayerControls) {
        val location = IntArray(2)
        controls.elapsedVideoTimeToEnd?.getLocationOnScreen(location)
        val controlsLocation = IntArray(2)
        controls.getLocationOnScreen(controlsLocation)

        // The time label's Y relative to the controls is subtracted from the controls' height to get the space it
        // takes at the bottom. For example, height 1080 with the label at Y 980 gives 100 px of
        // padding under the subtitles.
        val bottomPadding = controls.height - (location[1] - controlsLocation[1])
        // A value of zero or less, for example before layout when both Y values are 0 and the
        // height is 0, leads to one more posted attempt.
        if (bottomPadding > 0) {
            exoPlayer?.subtitleView?.setPadding(0, 0, 0, bottomPadding)
        } else {
            controls.elapsedVideoTimeToEnd?.post {
                retryUpdateSubtitlePadding(controls, location)
            }
        }
    }

    /**
     * The second and last attempt reuses the passed array, which getLocationOnScreen overwrites.
     * If the result is still not positive, the padding is reset to 0 so no stale padding remains.
     */
    private fun retryUpdateSubtitlePadding(controls: CBCPlayerControls, location: IntArray) {
        controls.elapsedVideoTimeToEnd?.getLocationOnScreen(location)
        val controlsLocation = IntArray(2)
        controls.getLocationOnScreen(controlsLocation)
        val bottomPadding = controls.height - (location[1] - controlsLocation[1])
        if (bottomPadding > 0) {
            exoPlayer?.subtitleView?.setPadding(0, 0, 0, bottomPadding)
        } else {
            exoPlayer?.subtitleView?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * When the controls show, the padding is measured after layout; when they hide, the subtitles
     * return to the bottom edge.
     */
    private fun onControlsVisibilityChanged(visibility: Boolean) {
        if (visibility) {
            exoController?.let { postSubtitlePaddingUpdate(it) }
        } else {
            exoPlayer?.subtitleView?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Before onPlayerReady all three fields are null, and this does nothing.
     */
    suspend fun onDetach() {
        subtitleVisibilityListener?.stop()
        controlsVisibilityListener?.stop()
        nonLinearAdsListener?.stop()
    }

    internal suspend fun onPlayerReady(viewModel: PlayerFragmentViewModel) {
        // Assigned first, because the audio listener, the dialog handlers and the lazy actions
        // read this field.
        this.viewModel = viewModel
        // setup runs before the visibility listener is added, so the padding logic only reacts to
        // controls that are already set up.
        exoController?.setup()
        exoController?.addVisibilityListener { visibility -> onControlsVisibilityChanged(visibility) }
        // Embedded subtitle styles are ignored and the text size is fixed at 28sp, so the padding
        // maths works with a predictable text size.
        exoPlayer?.subtitleView?.setApplyEmbeddedStyles(false)
        exoPlayer?.subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        val subtitleListener = ChangeSubtitleVisibilityWhenPictureInPictureListener(
            playerSizeChangeProvider,
            subtitleVisibilityController
        )
        subtitleVisibilityListener = subtitleListener
        subtitleListener.start()
        // Passing this makes the listener call setControlsVisible as picture-in-picture changes.
        controlsVisibilityListener = ChangeControlsVisibilityWhenPictureInPictureListener(
            playerSizeChangeProvider,
            this,
            PlayerApi.controls,
            videoConfigProvider
        ).apply { start() }

        exoController?.setAudioSettingsListener(object : PlayerAudioSettingsView.PlayerAudioSettingsListener {
            override fun onAudioSelected(displayLanguage: VideoLanguage) {
                // Selections are sent on Dispatchers.IO through the injected scope, so the view
                // callback returns without waiting for the view model.
                coroutineScope.launch(context = Dispatchers.IO) {
                    viewModel.onLanguageSelected(displayLanguage)
                }
            }

            override fun onSubtitleSelected(videoLanguage: VideoLanguage?) {
                coroutineScope.launch(context = Dispatchers.IO) {
                    viewModel.onSubtitlesSelected(videoLanguage)
                }
            }
        })

        // Started last; like the other two listeners, it is driven by playerSizeChangeProvider.
        nonLinearAdsListener = DisableNonLinearAdsWhenPictureInPictureListener(
            playerSizeChangeProvider,
            PlayerApi.advertisement
        ).apply { start() }
    }

    fun showPlayerErrorDialog(data: PlayerErrorDialogFragment.Data, manager: FragmentManager) {
        // A call made while a dialog is current is ignored, including its new data.
        if (errorDialog == null) {
            errorDialog = PlayerErrorDialogFragment().also { dialog ->
                dialog.setData(data)
                dialog.setListener(object : PlayerDialogFragment.PlayerDialogListener {
                    override fun onLinkClicked(dialogFragment: PlayerDialogFragment) {
                        // Each button maps to its own PlayerErrorReducer action, wrapped in
                        // PlayerRootReducer's ErrorAction and processed on the scope's own
                        // dispatcher.
                        coroutineScope.launch {
                            viewModel.processAction(PlayerRootReducer.Action.ErrorAction(PlayerErrorReducer.Action.LinkButtonPressed))
                        }
                    }

                    override fun onSecondaryButtonClicked(dialogFragment: PlayerDialogFragment) {
                        coroutineScope.launch {
                            viewModel.processAction(PlayerRootReducer.Action.ErrorAction(PlayerErrorReducer.Action.SecondaryButtonPressed))
                        }
                    }

                    override fun onPrimaryButtonClicked(dialogFragment: PlayerDialogFragment) {
                        coroutineScope.launch {
                            viewModel.processAction(PlayerRootReducer.Action.ErrorAction(PlayerErrorReducer.Action.PrimaryButtonPressed))
                        }
                    }
                })
            }
            errorDialog?.show(manager)
        }
    }

    override fun setControlsVisible(visible: Boolean) {
        // Switches to Main because useController changes the view, so the callback may be invoked
        // from any thread. Exceptions are reported instead of being rethrown.
        coroutineScope.launch(context = Dispatchers.Main) {
            try {
                exoPlayer?.useController = visible
            } catch (e: Exception) {
                errorReportingProvider.report(e)
            }
        }
    }

    fun setAudioSettingsData(data: PlayerAudioSettingsView.PlayerAudioSettingsData) {
        // This and the next two setters forward to the controls and do nothing when exoController
        // is null.
        exoController?.setAudioSettingsData(data)
    }

    fun setVideoSettingsData(data: PlayerVideoSettingsView.PlayerVideoSettingsData) {
        exoController?.setVideoSettingsData(data)
    }

    fun setVideoSettingsListener(listener: PlayerVideoSettingsView.PlayerVideoSettingsListener) {
        exoController?.setVideoSettingsListener(listener)
    }

    fun setState(uiState: PlayerUiState) {
        // Each call makes new Params, but actions and views are created only once; the first call
        // must come after onPlayerReady.
        binder.updateState(uiState, PlayerUiBinder.Params(
            actions, views
        ))
    }


}
