/*
 * PlayerUiBinder applies a PlayerUiState to an optional set of player views, then wires the
 * control listeners to the given actions. updateState works per state. Content shows and enables
 * the controls. NonLinearAd hides most controls but still reports them visible. FullscreenAd hides
 * the controls and, for commercial ads, shows a hint and animates a progress bar. Loading changes
 * nothing. After every state, Loading included, bindActions registers all listeners again, so the
 * actions from the latest Params replace earlier ones.
 */
package de.cyletra.player.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

import androidx.core.view.isVisible

import de.cyletra.player.ui.controls.CBCPlayerControls
import de.cyletra.player.ui.pip.ChangeControlsVisibilityWhenPictureInPictureListener
import de.cyletra.player.ui.state.PlayerUiState
import de.cyletra.vp2gen.zenvotor.model.AdForm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each click, release or time-bar move launches a new coroutine in coroutineScope, so suspend
 * actions started by quick input can overlap.
 */
internal class PlayerUiBinder(private val coroutineScope: CoroutineScope) {
    /**
     * Every view is nullable, and all updates use safe calls, so a missing view is simply skipped.
     */
    data class Views(
        val controls: CBCPlayerControls?,
        val dontCall: View?,
        val productPlacement: View?,
        val chromecastButtonContainer: View?,
        val subtitleView: View?,
        val adProgress: View?,
        val adHint: View?
    )

    /**
     * Suspend actions are launched from listeners. The D-pad handlers run synchronously and return
     * their Boolean to the controls as the listener result.
     */
    data class Actions(
        val onFastForward: suspend () -> Unit,
        val onTimeBarMoved: suspend (timeMs: Long) -> Unit,
        val onControlButtonReleased: suspend () -> Unit,
        val onControlDpadLeftPressedDown: (wasPlaying: Boolean) -> Boolean,
        val onControlDpadRightPressedDown: (wasPlaying: Boolean) -> Boolean,
        val onControlFastForwardPressedDown: () -> Unit,
        val onControlRewindPressedDown: () -> Unit,
        private val process: suspend (timeMs: Long) -> Unit,
        val onBackward: suspend () -> Unit,
        val callback: ChangeControlsVisibilityWhenPictureInPictureListener.ChangeControlsVisibilityCallback
    )

    data class Params(
        val actions: Actions,
        val views: Views
    )

    /**
     * This touches Android views, so calls belong on the UI thread.
     */
    fun updateState(
        state: PlayerUiState,
        params: Params
    ) {
        val views = params.views
        when (state) {
            is PlayerUiState.Loading -> {
                // Loading leaves the views as they are
            }

            is PlayerUiState.Content -> {
                // Hide ad progress indicator
                views.adProgress?.isVisible = false
                
                // Content sets true again every control that NonLinearAd sets false, so returning
                // from an ad restores them.
                views.controls?.setTimeBarEnabled(true)
                views.controls?.setFastForwardVisibility(true)
                views.controls?.setRewindVisibility(true)
                views.controls?.setMiniPlayerVisibility(true)
                views.chromecastButtonContainer?.isVisible = true
                views.controls?.setPlayerMetaData(state.metaData)
                // Only these three views and the audio settings button follow flags in the state;
                // the other controls are forced visible.
                views.dontCall?.isVisible = state.dontCallVisible
                views.productPlacement?.isVisible = state.productPlacementVisible
                views.controls?.setAudioSettingsButtonVisibility(state.audioSettingsVisible)
                views.controls?.setVideoSettingsButtonVisibility(true)
                views.controls?.setMetaDataVisibility(true)
                views.controls?.setControlsLocked(state.lockedControls)
                views.subtitleView?.isVisible = true
                // Hide ad hint
                views.adHint?.isVisible = false

                params.actions.callback.setControlsVisible(visible = true)
            }

            PlayerUiState.NonLinearAd -> {
                // Hide progress, subtitles and other controls for non-linear ad state
                views.adProgress?.isVisible = false

                views.controls?.setTimeBarEnabled(false)
                views.controls?.setFastForwardVisibility(false)
                views.controls?.setRewindVisibility(false)
                views.controls?.setMiniPlayerVisibility(false)
                views.controls?.setAudioSettingsButtonVisibility(false)
                views.controls?.setVideoSettingsButtonVisibility(false)
                views.controls?.setMetaDataVisibility(false)
                views.subtitleView?.isVisible = false
                views.chromecastButtonContainer?.isVisible = false
                // Hide ad hint
                views.adHint?.isVisible = false

                // Unlike a commercial fullscreen ad, a non-linear ad still reports the controls as
                // visible.
                params.actions.callback.setControlsVisible(visible = true)
            }

            is PlayerUiState.FullscreenAd -> {
                // Every fullscreen ad hides the controls, whatever its form.
                views.controls?.hide()
                if (state.adForm == AdForm.COMMERCIAL) {
                    // Show ad hint and animate the ad progress
                    views.adHint?.isVisible = true
                    params.actions.callback.setControlsVisible(visible = false)
                    (views.adProgress as? ProgressBar)?.max = 10_000
                    views.adProgress?.isVisible = true
                    (views.adProgress as? ProgressBar)?.let { adProgress ->
                        ObjectAnimator.ofInt(
                            adProgress,
                            "progress",
                            adProgress.progress,
                            state.progress * 100
                        ).apply {
                            // The animation starts from the bar's current value and eases toward
                            // the target over 500 ms.
                            duration = 500
                            // With auto-cancel, a new animator on the same bar and property
                            // cancels the running one, so fast progress updates do not fight.
                            setAutoCancel(true)
                            interpolator = DecelerateInterpolator()
                        }
                    }?.start()
                } else {
                    // Hide both ad hint and progress for non-commercial
                    views.adHint?.isVisible = false
                    // This branch never calls the visibility callback, so the callback keeps
                    // whatever was last reported.
                    views.adProgress?.isVisible = false
                }
            }
        }

        /**
         * Listeners are set after the views are updated, on every call.
         */
        bindActions(params)
    }

    private fun bindActions(params: Params) {
        params.views.controls?.setSeekBackwardClickListener {
            coroutineScope.launch {
                params.actions.onBackward()
            }
        }
        params.views.controls?.setSeekForwardClickListener {
            coroutineScope.launch {
                params.actions.onFastForward()
            }
        }
        // The moved position is converted to Long before it reaches the suspend action.
        params.views.controls?.timeBarMovedListener = { ms ->
            coroutineScope.launch {
                params.actions.onTimeBarMoved(ms.toLong())
            }
        }
        params.views.controls?.setControlButtonReleasedControlListener {
            coroutineScope.launch {
                params.actions.onControlButtonReleased()
            }
        }
        // The handler is not launched in a coroutine, because the controls need its Boolean result
        // immediately.
        params.views.controls?.setControlDPadLeftPressedControlListener { wasPlaying ->
            params.actions.onControlDpadLeftPressedDown(wasPlaying)
        }
        params.views.controls?.setControlDPadRightPressedControlListener { wasPlaying ->
            params.actions.onControlDpadRightPressedDown(wasPlaying)
        }
        params.views.controls?.setControlFastForwardPressedControlListener {
            params.actions.onControlFastForwardPressedDown()
        }
        params.views.controls?.setControlRewindPressedControlListener {
            params.actions.onControlRewindPressedDown()
        }
    }
}
