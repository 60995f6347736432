/*
 * Connects a mini audio player layout binding to MiniAudioPlayerViewModel. bindToViewModel
 * subscribes to the view model's flows through observeWithLifecycle on the given Lifecycle and
 * writes each value into views. It then wires taps back to view-model actions or to the caller's
 * callbacks. Player state drives the play/pause view, icon and spoken label, and metadata drives
 * which buttons show, the titles and the cover. Sleep-timer changes and speed commands appear as
 * snackbars. Taps on the button row or the track area open the full player through a debounced
 * listener, and touches on the track area go to a GestureDetector using SwipeGestureListener.
 */
package de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel

import android.graphics.drawable.BitmapDrawable
import android.view.GestureDetector
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import coil.load

import de.elletec.plus.framework.utils.isAnyOf
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerContentType
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.resources
import de.elletec.plus.ui.common.extensions.toMiniPlayerIcon
import de.elletec.plus.ui.common.extensions.toLocalizedString
import de.elletec.plus.ui.common.general.observeWithLifecycle
import de.elletec.plus.ui.common.utils.getPlayPauseButtonState
import de.elletec.plus.ui.common.utils.setIconEnabled
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.miniaudioplayer.R
import de.elletec.plus.ui.mobile.miniaudioplayer.databinding.ViewMiniAudioPlayerBinding
import de.elletec.plus.ui.mobile.miniaudioplayer.listener.SwipeGestureListener

import java.util.Locale

/**
 * Callers pass null for onSleepTimerClicked or onPlaybackSpeedClicked when those buttons should do
 * nothing; the listeners are still set but then invoke nothing.
 */
fun ViewMiniAudioPlayerBinding.bindToViewModel(
    lifecycle: Lifecycle,
    miniAudioPlayerViewModel: MiniAudioPlayerViewModel,
    onMiniAudioPlayerClick: () -> Unit,
    onSleepTimerClicked: (() -> Unit)?,
    onPlaybackSpeedClicked: (() -> Unit)?,
) {
    lifecycle.observeWithLifecycle(miniAudioPlayerViewModel.getMiniPlayerVisibleFlow()) { visible ->
        root.isVisible = visible
    }
    // The flipper shows child index 1 only while BUFFERING and index 0 for every other state, and
    // then the play/pause icon is updated for that same state.
    lifecycle.observeWithLifecycle(miniAudioPlayerViewModel.getSampledPlayerStateFlow()) { mediaPlayerState ->
        if (mediaPlayerState == MediaPlayerState.BUFFERING) {
            vfPlayPauseAudio.displayedChild = 1
        } else {
            vfPlayPauseAudio.displayedChild = 0
        }
        bindPlaybackState(mediaPlayerState)
    }
    lifecycle.observeWithLifecycle(miniAudioPlayerViewModel.getMetaDataFlow()) { metaData ->
        bindButtonVisibility(metaData)
        bindTitles(metaData.title, metaData.subtitle)
        // Coil loads the cover; if that load fails, the error drawable is built from the local
        // file path the view model maps the cover to.
        trackBinding.ivCover.load(metaData.cover) {
            error(
                BitmapDrawable(
                    this@bindToViewModel.resources,
                    metaData.cover?.let { miniAudioPlayerViewModel.getMusicImagePath(it) },
                ),
            )
        }
    }
    lifecycle.observeWithLifecycle(miniAudioPlayerViewModel.getPlayerProgressFlow()) { progress ->
        lpiMiniAudioPlayer.apply {
            // max is set before progress because ProgressBar clamps progress to max; in the other
            // order, a longer track's position could be cut to the previous track's length.
            max = progress.totalDurationInSeconds
            setProgress(progress.currentProgressInSeconds)
        }
    }
    // Only the next-track button follows skip state; setting both isEnabled and the icon helper
    // keeps its behaviour and look in step.
    lifecycle.observeWithLifecycle(miniAudioPlayerViewModel.getSkipControlsStateFlow()) { sc ->
        ivSkipForward.apply {
            isEnabled = sc.isNextEnabled
            setIconEnabled(sc.isNextEnabled)
        }
    }
    lifecycle.observeWithLifecycle(miniAudioPlayerViewModel.getPlaybackSpeedFlow()) { currentPlaybackSpeed ->
        ivPlayBackSpeed.setImageDrawable(
            ContextCompat.getDrawable(root.context, currentPlaybackSpeed.toMiniPlayerIcon()),
        )
    }
    lifecycle.observeWithLifecycle(miniAudioPlayerViewModel.getSleepTimerActiveFlow()) { isSleepTimerActive ->
        ivSleepTimer.setImageDrawable(
            ContextCompat.getDrawable(
                root.context,
                if (isSleepTimerActive) {
                    R.drawable.ic_moon_filled
                } else {
                    R.drawable.ic_moon
                },
            ),
        )
    }
    // The activated message is filled with the duration from getSelectedSleepTimerDuration, read
    // when the event arrives rather than when the timer was set.
    lifecycle.observeWithLifecycle(miniAudioPlayerViewModel.getSleepTimerTurnedOnFlow()) { isTurnedOn ->
        val message = if (isTurnedOn) {
            getString(
                R.string.sleeptimer_activated,
                miniAudioPlayerViewModel.getSelectedSleepTimerDuration(),
            )
        } else {
            getString(R.string.sleeptimer_deactivated)
        }
        RtlSnackbar.show(root, message)
    }
    lifecycle.observeWithLifecycle(miniAudioPlayerViewModel.getUiCommandFlow()) { uiCommand ->
        when (uiCommand) {
            is MiniAudioPlayerViewModel.UiCommand.ShowPlaybackSpeedSnackbar -> {
                // The speed is formatted through toLocalizedString with Locale.GERMAN, not the
                // device locale.
                RtlSnackbar.show(
                    root,
                    getString(
                        R.string.fullscreen_player_playback_speed,
                        uiCommand.playbackSpeed.toLocalizedString(Locale.GERMAN),
                    ),
                )
            }
        }
    }

    ivSeekBackward.setOnClickListener { miniAudioPlayerViewModel.onSeekBackwardClicked() }
    ivSeekForward.setOnClickListener { miniAudioPlayerViewModel.onSeekForwardClicked() }
    // ivSkipBackward is nullable, so a layout without it simply gets no listener.
    ivSkipBackward?.setOnClickListener { miniAudioPlayerViewModel.onPreviousTrackClicked() }
    ivSkipForward.setOnClickListener { miniAudioPlayerViewModel.onNextTrackClicked() }
    ivPlayPauseAudio.setOnClickListener { miniAudioPlayerViewModel.onPlayPauseClicked() }
    ivSleepTimer.setOnClickListener { onSleepTimerClicked?.invoke() }
    ivPlayBackSpeed.setOnClickListener { onPlaybackSpeedClicked?.invoke() }

    // Both the button row and the track area open the full player, and the debounce keeps a double
    // tap from firing twice within 500 ms.
    clButtons.setDebouncedClickListener(onMiniAudioPlayerClick)
    trackBinding.root.setDebouncedClickListener(onMiniAudioPlayerClick)

    val gestureDetector = GestureDetector(bindingContext, SwipeGestureListener(miniAudioPlayerViewModel, lifecycle))
    // The listener returns the detector's result, so an event it consumes is not passed to the
    // view's own onTouchEvent and does not also reach the click listener.
    trackBinding.root.setOnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
    }
}

// Disables the view while the click is handled and re-enables it after 500 ms to swallow repeated taps.
private fun View.setDebouncedClickListener(onClick: () -> Unit) {
    setOnClickListener {
        isEnabled = false
        onClick()
        postDelayed({ isEnabled = true }, 500L)
    }
}

/**
 * The icon and the content description both come from getPlayPauseButtonState for the same state,
 * so they stay in step; focus moves to the button only when the state is PLAYING.
 */
private fun ViewMiniAudioPlayerBinding.bindPlaybackState(state: MediaPlayerState) {
    ivPlayPauseAudio.apply {
        setImageResource(state.getPlayPauseButtonState().iconId)
        contentDescription = this@bindPlaybackState.getString(state.getPlayPauseButtonState().textId)
        if (state == MediaPlayerState.PLAYING) {
            requestFocus()
        }
    }
}

private fun ViewMiniAudioPlayerBinding.bindButtonVisibility(data: MiniAudioPlayerMetaData) {
    val type = data.miniAudioPlayerContentType

    // Seek buttons are for podcasts and audiobooks, track skipping for music, and the speed button
    // for every type except music and radio. For example, an AUDIOBOOK shows seek back and speed
    // but hides skip forward.
    ivSeekBackward.isVisible = type.isAnyOf(MiniAudioPlayerContentType.PODCAST, MiniAudioPlayerContentType.AUDIOBOOK)
    ivSkipForward.isVisible = type == MiniAudioPlayerContentType.MUSIC
    ivPlayBackSpeed.isVisible = !type.isAnyOf(
        MiniAudioPlayerContentType.MUSIC,
        MiniAudioPlayerContentType.RADIO,
    )

    // On breakpoints below SM, the forward seek and backward skip buttons are not touched, so they
    // keep whatever visibility they already have.
    if (DesignTokenBreakpoint.resolveCurrent(bindingContext) >= DesignTokenBreakpoint.SM) {
        ivSeekForward.isVisible = type.isAnyOf(MiniAudioPlayerContentType.PODCAST, MiniAudioPlayerContentType.AUDIOBOOK)
        ivSkipBackward?.isVisible = type == MiniAudioPlayerContentType.MUSIC
    }
}

private fun ViewMiniAudioPlayerBinding.bindTitles(title: String?, subTitle: String?) {
    trackBinding.tvTitle.apply {
        text = title
        // Selection is what lets a marquee-ellipsized title scroll, if the layout sets that
        // ellipsize mode.
        isSelected = true
    }
    trackBinding.tvSubtitle.apply {
        text = subTitle
        // A null, empty or blank subtitle hides its line instead of leaving an empty row.
        isVisible = !subTitle.isNullOrBlank()
    }
    // Announces the updated track area to accessibility services after every metadata change.
    trackBinding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}
