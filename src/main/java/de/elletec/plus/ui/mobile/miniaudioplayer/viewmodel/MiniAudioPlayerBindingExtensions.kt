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
import de.elletec.plus.ui.common.extensions.context
import de.elletec.plus.ui.common.extensions.getFormattedString
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.toMiniPlayerIcon
import de.elletec.plus.ui.common.extensions.toStringWithCommaSeparator
import de.elletec.plus.ui.common.general.collectWithLifecycle
import de.elletec.plus.ui.common.utils.getControlStyle
import de.elletec.plus.ui.common.utils.setIconEnabled
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.getBreakpoint
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.miniaudioplayer.R
import de.elletec.plus.ui.mobile.miniaudioplayer.databinding.ViewMiniAudioPlayerBinding
import de.elletec.plus.ui.mobile.miniaudioplayer.listener.SwipeGestureListener

import java.util.Locale

fun ViewMiniAudioPlayerBinding.bindToViewModel(
    lifecycle: Lifecycle,
    miniAudioPlayerViewModel: MiniAudioPlayerViewModel,
    onMiniAudioPlayerClick: () -> Unit,
    onSleepTimerClicked: (() -> Unit)?,
    onPlaybackSpeedClicked: (() -> Unit)?,
) {
    collectWithLifecycle(lifecycle, miniAudioPlayerViewModel.miniPlayerVisibleFlow) { visible ->
        root.isVisible = visible
    }
    collectWithLifecycle(lifecycle, miniAudioPlayerViewModel.playerStateFlow) { mediaPlayerState ->
        if (mediaPlayerState == MediaPlayerState.BUFFERING) {
            // Child 1 is shown only while buffering; every other state shows child 0.
            playPauseFlipper.displayedChild = 1
        } else {
            playPauseFlipper.displayedChild = 0
        }
        bindPlaybackState(mediaPlayerState)
    }
    collectWithLifecycle(lifecycle, miniAudioPlayerViewModel.metaDataFlow) { metaData ->
        bindButtonVisibility(metaData)
        bindTitles(metaData.title, metaData.subtitle)
        trackBinding.ivCover.load(metaData.cover) {
            error(
                BitmapDrawable(
                    this@bindToViewModel.context.resources,
                    miniAudioPlayerViewModel.getMusicImagePath(metaData.cover),
                ),
            )
        }
    }
    collectWithLifecycle(lifecycle, miniAudioPlayerViewModel.playerProgressFlow) { progress ->
        progressIndicator.apply {
            // Set the maximum before the progress, because setProgress clamps to the current
            // maximum. With an old max of 100, a progress of 300 against a new total of 3600 would
            // otherwise stick at 100.
            max = progress.totalDurationInSeconds
            setProgress(progress.currentProgressInSeconds)
        }
    }
    collectWithLifecycle(lifecycle, miniAudioPlayerViewModel.skipControlsStateFlow) { sc ->
        ivSkipForward.apply {
            isEnabled = sc.isNextEnabled
            setIconEnabled(sc.isNextEnabled)
        }
    }
    collectWithLifecycle(lifecycle, miniAudioPlayerViewModel.playbackSpeedFlow) { currentPlaybackSpeed ->
        ivPlayBackSpeed.setImageDrawable(
            ContextCompat.getDrawable(root.context, currentPlaybackSpeed.toMiniPlayerIcon()),
        )
    }
    collectWithLifecycle(lifecycle, miniAudioPlayerViewModel.sleepTimerActiveFlow) { isSleepTimerActive ->
        sleepTimerIcon.setImageDrawable(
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
    collectWithLifecycle(lifecycle, miniAudioPlayerViewModel.sleepTimerTurnedOnFlow) { isTurnedOn ->
        val message = if (isTurnedOn) {
            context.getString(
                R.string.sleeptimer_activated,
                miniAudioPlayerViewModel.selectedSleepTimerDuration,
            )
        } else {
            context.getString(R.string.sleeptimer_deactivated)
        }
        RtlSnackbar.show(root, message)
    }
    collectWithLifecycle(lifecycle, miniAudioPlayerViewModel.uiCommandFlow) { uiCommand ->
        when (uiCommand) {
            is MiniAudioPlayerViewModel.UiCommand.ShowPlaybackSpeedSnackbar -> {
                RtlSnackbar.show(
                    root,
                    getFormattedString(
                        R.string.fullscreen_player_playback_speed,
                        uiCommand.playbackSpeed.toStringWithCommaSeparator(Locale.GERMAN),
                    ),
                )
            }
        }
    }

    ivSeekBackward.setOnClickListener { miniAudioPlayerViewModel.onSeekBackwardClicked() }
    ivSeekForward.setOnClickListener { miniAudioPlayerViewModel.onSeekForwardClicked() }
    // This view can be missing from some layout variants, so the tap is wired only when it exists.
    skipBackwardIcon?.setOnClickListener { miniAudioPlayerViewModel.onPreviousTrackClicked() }
    ivSkipForward.setOnClickListener { miniAudioPlayerViewModel.onNextTrackClicked() }
    playPauseIcon.setOnClickListener { miniAudioPlayerViewModel.onPlayPauseClicked() }
    // A null callback makes the tap a no-op.
    sleepTimerIcon.setOnClickListener { onSleepTimerClicked?.invoke() }
    ivPlayBackSpeed.setOnClickListener { onPlaybackSpeedClicked?.invoke() }

    clButtons.setDebouncedClickListener(onMiniAudioPlayerClick)
    // Both areas share one callback, but each debounces on its own.
    trackBinding.root.setDebouncedClickListener(onMiniAudioPlayerClick)

    val gestureDetector = GestureDetector(context, SwipeGestureListener(miniAudioPlayerViewModel, lifecycle))
    // When the detector reports the event as handled, the view's own touch handling is skipped,
    // and so is the debounced click listener.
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

private fun ViewMiniAudioPlayerBinding.bindPlaybackState(state: MediaPlayerState) {
    playPauseIcon.apply {
        setImageResource(state.getControlStyle().iconRes)
        contentDescription = this@bindPlaybackState.getString(state.getControlStyle().contentDescriptionRes)
        // Focus moves to the button only on PLAYING; other states leave focus where it is.
        if (state == MediaPlayerState.PLAYING) {
            requestFocus()
        }
    }
}

private fun ViewMiniAudioPlayerBinding.bindButtonVisibility(data: MiniAudioPlayerMetaData) {
    val type = data.miniAudioPlayerContentType

    ivSeekBackward.isVisible = type.isAnyOf(MiniAudioPlayerContentType.PODCAST, MiniAudioPlayerContentType.AUDIOBOOK)
    ivSkipForward.isVisible = type == MiniAudioPlayerContentType.MUSIC
    // Hidden only for music and radio, so every other content type shows the speed control.
    ivPlayBackSpeed.isVisible = !type.isAnyOf(
        MiniAudioPlayerContentType.MUSIC,
        MiniAudioPlayerContentType.RADIO,
    )

    // Below SM, forward seek and skip backward keep whatever visibility they already have; only
    // wider layouts toggle them.
    if (context.getBreakpoint().designTokenBreakpoint >= DesignTokenBreakpoint.SM) {
        ivSeekForward.isVisible = type.isAnyOf(MiniAudioPlayerContentType.PODCAST, MiniAudioPlayerContentType.AUDIOBOOK)
        skipBackwardIcon?.isVisible = type == MiniAudioPlayerContentType.MUSIC
    }
}

private fun ViewMiniAudioPlayerBinding.bindTitles(title: String?, subTitle: String?) {
    trackBinding.title.apply {
        text = title
        // Selection is what lets a marquee-ellipsized title scroll.
        isSelected = true
    }
    trackBinding.subtitle.apply {
        text = subTitle
        // Hidden for null, empty or whitespace-only subtitles.
        isVisible = !subTitle.isNullOrBlank()
    }
    // Sent on every metadata emission so accessibility services pick up the new title.
    trackBinding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}
