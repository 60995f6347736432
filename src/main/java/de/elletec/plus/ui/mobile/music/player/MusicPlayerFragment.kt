/*
 * The fullscreen music player screen. Each setup method binds one section of the layout to flows
 * of MusicPlayerViewModel and sends that section's clicks back to it: toolbar, cover and titles,
 * playback controls, progress slider and bottom buttons. The slider has two inputs. Drags update a
 * manual position through onSliderValueChange, and the view model applies it only when the touch
 * ends. Meanwhile, playerProgress keeps setting the value from playback. Navigation targets from
 * the view model go to the shared navigation handler.
 */
package de.elletec.plus.ui.mobile.music.player

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.R
import de.elletec.plus.framework.utils.isAnyOf
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.music.player.databinding.FragmentMusicPlayerBinding

/**
 * Written from its generated parts (Hilt base, injector), its binding and its slider listener
 * (MusicPlayerSliderChangeListener); AudioPlayerCoordinatorFragment shows it while the music engine
 * plays (MusicFullscreenAudioPlayerProvider). The sections follow the audiobook player's.
 */
@AndroidEntryPoint
class MusicPlayerFragment : Hilt_MusicPlayerFragment<FragmentMusicPlayerBinding>() {

    /**
     * Scoped to this fragment, so its state survives configuration changes but not leaving the
     * screen.
     */
    private val viewModel: MusicPlayerViewModel by viewModels()

    override fun createBinding() = FragmentMusicPlayerBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupPlayerTopSection()
        setupPlayerControls()
        setupPlayerProgressSection()
        setupPlayerBottomSection()
        observeWithFragment(viewModel.navigationTargets) { navigationHandler.onNavigate(it) }
    }

    private fun setupToolbar() = with(binding.toolbarSection.tbAudioPlayer) {
        setNavigationOnClickListener { findNavController().navigateUp() }
        // A null title keeps the previous title text but clears the subtitle. A title without
        // titleRes also keeps the previous title.
        observeWithFragment(viewModel.toolbarTitle) { toolbarTitle ->
            toolbarTitle?.titleRes?.let { title = getString(it) }
            subtitle = toolbarTitle?.subtitle
        }
    }

    private fun setupPlayerTopSection() = with(binding.sectionTop) {
        // A null track leaves the previous cover and texts in place. The cover request targets the
        // image view directly, and the favorite toggle becomes visible only once a track has
        // arrived.
        observeWithFragment(viewModel.trackUiState) { track ->
            if (track == null) return@observeWithFragment
            Coil.imageLoader(ivAudioCover.context).enqueue(
                ImageRequest.Builder(ivAudioCover.context)
                    .data(track.coverUrl)
                    .target(ivAudioCover)
                    .build(),
            )
            tvAudioTitle.apply {
                text = track.title
                // The selected state lets the marquee-ellipsized text scroll.
                isSelected = true
            }
            tvAudioSubTitle.apply {
                text = track.artists
                isSelected = true
            }
            ivFavorite.isVisible = true
            ivFavorite.isSelected = track.isFavorite
        }
        ivFavorite.setOnClickListener { viewModel.onFavoriteClicked() }
        // displayedChild takes an index, not an id, so the chosen view is found by id and
        // converted to its position among the flipper's children.
        observeWithFragment(viewModel.coverSection) { section ->
            vfCoverSection.displayedChild = when (section) {
                MusicPlayerViewModel.CoverSectionState.ShowPlayableCover -> R.id.ivAudioCover
                MusicPlayerViewModel.CoverSectionState.ShowOfflineMessage -> R.id.llOffline
            }.let { vfCoverSection.indexOfChild(vfCoverSection.findViewById(it)) }
        }
    }

    private fun setupPlayerControls() = with(binding.sectionControls) {
        // PAUSED, ENDED and IDLE show the play icon. Every other state, BUFFERING included, shows
        // pause behind the buffering child.
        observeWithFragment(viewModel.playbackState) {
            // The flipper's second child shows while buffering.
            playPauseFlipper.displayedChild = if (it == MediaPlayerState.BUFFERING) 1 else 0
            playPauseButton.setImageResource(
                if (it.isAnyOf(MediaPlayerState.PAUSED, MediaPlayerState.ENDED, MediaPlayerState.IDLE)) {
                    R.drawable.ic_play
                } else {
                    R.drawable.ic_pause
                },
            )
        }
        observeWithFragment(viewModel.skipControlsState) { state ->
            skipBackwardButton.isEnabled = state.isPreviousEnabled
            skipForwardButton.isEnabled = state.isNextEnabled
        }
        observeWithFragment(viewModel.shuffleMode) { shuffleButton.isSelected = it }
        // Three looks from two flags. NONE is neither selected nor activated. ONE is both. Any
        // other mode is selected only.
        observeWithFragment(viewModel.repeatMode) { mode ->
            repeatButton.isSelected = mode != RepeatMode.NONE
            repeatButton.isActivated = mode == RepeatMode.ONE
        }
        playPauseButton.setOnClickListener { viewModel.onPlayPauseButtonClicked() }
        skipBackwardButton.setOnClickListener { viewModel.onPreviousTrackClicked() }
        skipForwardButton.setOnClickListener { viewModel.onNextTrackClicked() }
        shuffleButton.setOnClickListener { viewModel.onShuffleClicked() }
        repeatButton.setOnClickListener { viewModel.onRepeatClicked() }
    }

    private fun setupPlayerProgressSection() = with(binding.sectionControls.progressBinding) {
        sliderProgress.apply {
            // Slider values are seconds, so the label truncates the value to whole seconds and
            // formats it as clock time, for example 125.7 as 125 seconds.
            setLabelFormatter { DateTimeUtils.formatDurationClock(it.toInt()) }
            addOnSliderTouchListener(
                object : Slider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: Slider) {}

                    // The position is sought once, on release.
                    override fun onStopTrackingTouch(slider: Slider) {
                        viewModel.onManualProgressConfirmed()
                    }
                },
            )
            // Value changes, from drags and from code alike, go to
            // MusicPlayerSliderChangeListener, which is built with this fragment.
            addOnChangeListener(MusicPlayerSliderChangeListener(this@MusicPlayerFragment))
        }
        observeWithFragment(viewModel.playerProgress) { progress ->
            val current = progress.currentProgressInSeconds.toFloat()
            val total = progress.totalDurationInSeconds.toFloat()
            sliderProgress.apply {
                // The slider refuses an empty range and a value outside it.
                if (total > valueFrom) {
                    valueTo = total
                    if (current >= valueFrom && current <= valueTo) value = current
                }
            }
            tvCurrentProgress.text = DateTimeUtils.formatDurationClock(progress.currentProgressInSeconds)
            tvTotalDuration.text = DateTimeUtils.formatDurationClock(progress.totalDurationInSeconds)
        }
    }

    private fun setupPlayerBottomSection() {
        // Layouts place these buttons differently. The bottom section's button is taken first,
        // then the controls section's. When neither exists, the button is null and its listener
        // and updates are skipped.
        val lyricsButton = binding.sectionBottom.lyricsButton ?: binding.sectionControls.lyricsButton
        val sleepTimerButton = binding.sectionBottom.sleepTimerButton ?: binding.sectionControls.sleepTimerButton
        // The generic "more" button is reused as the queue button, with its own text and click.
        with(binding.sectionBottom.buttonMore.button) {
            setText(R.string.music_player_queue_button)
            setOnClickListener { viewModel.onQueueClicked() }
        }
        lyricsButton?.setOnClickListener { viewModel.onLyricsClicked() }
        sleepTimerButton?.setOnClickListener { viewModel.onSleepTimerClicked() }
        observeWithFragment(viewModel.lyricsEnabled) { lyricsButton?.isVisible = it }
        observeWithFragment(viewModel.sleepTimerActive) { active ->
            sleepTimerButton?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), if (active) R.drawable.ic_moon_filled else R.drawable.ic_moon),
            )
        }
        // sleepTimerDuration is read from the view model when the event arrives; it does not
        // travel with the event.
        observeWithFragment(viewModel.sleepTimerTurnedOnByUser) { turnedOn ->
            val message = if (turnedOn) {
                getString(R.string.sleeptimer_activated, viewModel.sleepTimerDuration)
            } else {
                getString(R.string.sleeptimer_deactivated)
            }
            RtlSnackbar.makeWithMessage(binding.layout, message)
        }
    }

    companion object {
        // Only the user's drags move the manual position: values the progress sets fire this too.
        @JvmStatic
        fun onSliderValueChange(fragment: MusicPlayerFragment, slider: Slider, value: Float, fromUser: Boolean) {
            // toInt truncates the drag position to whole seconds before it is passed on.
            if (fromUser) fragment.viewModel.changeManualProgress(value.toInt())
        }
    }
}
