/*
 * Connects the sections of the audiobook player layout to PodcastPlayerViewModel. onViewCreated
 * runs one setup step per section; each step forwards clicks and slider moves to view-model
 * methods. Each step also subscribes to view-model streams through observeWithFragment and writes
 * what arrives into the views. The metadata stream feeds the toolbar subtitle, cover, titles and
 * more button, and also sends the content id back to the view model. The view model is built
 * lazily from the injected assisted factory, so it can only be used after Hilt has injected the
 * fragment on attach.
 */
package de.elletec.plus.ui.mobile.podcasts.player.fragment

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
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.framework.utils.isAnyOf
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.extensions.toMiniPlayerIcon
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.audiobooks.player.databinding.FragmentAudiobookPlayerBinding
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.podcasts.player.viewmodel.PodcastPlayerViewModel
import de.elletec.plus.ui.mobile.podcasts.player.viewmodel.PodcastPlayerViewModelAssistedFactory
import javax.inject.Inject

/**
 * The fullscreen podcast player, lost from the decompile: written from its view model (PodcastPlayerViewModel and its
 * assisted factory) and PodcastFullscreenAudioPlayerProvider, which has AudioPlayerCoordinatorFragment show it while a
 * podcast episode plays. No binding of its own stands in the tree: it uses the audio player layout of the audiobook
 * player, whose sections (cover, controls, progress, speed, sleep timer, more button) the view model serves.
 */
@AndroidEntryPoint
internal class PodcastPlayerFragment : Hilt_PodcastPlayerFragment<FragmentAudiobookPlayerBinding>() {

    /**
     * Set by Hilt during the onAttach injection in the base class; reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var assistedFactory: PodcastPlayerViewModelAssistedFactory

    /**
     * The factory lambda runs only when the view model is first created, and it reads
     * assistedFactory, resources and the tablet check at that moment. The tablet flag passed then
     * stays with that view model.
     */
    private val viewModel: PodcastPlayerViewModel by viewModels {
        PodcastPlayerViewModel.Factory(assistedFactory, resources, DeviceUtils.isTabletDevice(requireContext()))
    }

    /**
     * Uses the fragment's layoutInflater, which comes from the base class's onGetLayoutInflater
     * and so carries this fragment's component context.
     */
    override fun createBinding() = FragmentAudiobookPlayerBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupPlayerTopSection()
        setupPlayerControls()
        setupPlayerProgressSection()
        setupPlayerBottomSection()
        observeUiCommands()
        connectNavigationChannelToFragment(viewModel.commandPopBack, navigationHandler)
    }

    private fun setupToolbar() = with(binding.toolbarSection.tbAudioPlayer) {
        // The title is a string resource id read once; only the subtitle follows the metadata
        // stream.
        title = getString(viewModel.toolbarTitle)
        setNavigationOnClickListener { findNavController().navigateUp() }
        observeWithFragment(viewModel.fullscreenAudioPlayerMetaData) { subtitle = it.toolbarSubTitle }
    }

    private fun setupPlayerTopSection() = with(binding.sectionTop) {
        // Each metadata emission enqueues a new Coil request targeting ivAudioCover, then sets
        // both titles and reports metaData.id to the view model.
        observeWithFragment(viewModel.fullscreenAudioPlayerMetaData) { metaData ->
            Coil.imageLoader(ivAudioCover.context).enqueue(
                ImageRequest.Builder(ivAudioCover.context).data(metaData.thumbnailUrl).target(ivAudioCover).build(),
            )
            tvAudioTitle.apply {
                text = metaData.audioTitle
                // The selected state lets the marquee-ellipsized text scroll.
                isSelected = true
            }
            tvAudioSubTitle.apply {
                text = metaData.audioSubTitle
                isSelected = true
            }
            viewModel.setContentId(metaData.id)
        }
        // Visibility comes from isFavored, while the selected state is written by both isFavorite
        // and favoredChanged, so whichever of the two emitted last wins.
        observeWithFragment(viewModel.isFavored) { ivFavorite.isVisible = it }
        observeWithFragment(viewModel.isFavorite) { ivFavorite.isSelected = it }
        observeWithFragment(viewModel.favoredChanged) { ivFavorite.isSelected = it }
        ivFavorite.setOnClickListener { viewModel.onFavoriteButtonClicked() }
        // displayedChild takes an index, so the state is first mapped to a view id and then to
        // that view's position. If llOffline were the flipper's second child, ShowOfflineMessage
        // would select index 1.
        observeWithFragment(viewModel.coverSectionState) { section ->
            vfCoverSection.displayedChild = when (section) {
                PodcastPlayerViewModel.CoverSectionState.ShowPlayableCover -> R.id.ivAudioCover
                PodcastPlayerViewModel.CoverSectionState.ShowOfflineMessage -> R.id.llOffline
                PodcastPlayerViewModel.CoverSectionState.ShowPlaybackErrorMessage -> R.id.llPlaybackError
            }.let { vfCoverSection.indexOfChild(vfCoverSection.findViewById(it)) }
        }
    }

    private fun setupPlayerControls() = with(binding.sectionControls) {
        // A null state, PAUSED, ENDED or IDLE shows the play icon and any other state shows the
        // pause icon. BUFFERING therefore shows pause while the flipper switches to its buffering
        // child.
        observeWithFragment(viewModel.playerState) {
            // The flipper's second child shows while buffering.
            playPauseFlipper.displayedChild = if (it == MediaPlayerState.BUFFERING) 1 else 0
            playPauseButton.setImageResource(
                if (it == null || it.isAnyOf(MediaPlayerState.PAUSED, MediaPlayerState.ENDED, MediaPlayerState.IDLE)) {
                    R.drawable.ic_play
                } else {
                    R.drawable.ic_pause
                },
            )
        }
        previousButton.setOnClickListener { viewModel.onPlayPreviousTrack() }
        backwardButton.setOnClickListener { viewModel.onSeekBackwardClicked() }
        playPauseButton.setOnClickListener { viewModel.onPlayPauseButtonClicked() }
        forwardButton.setOnClickListener { viewModel.onSeekForwardClicked() }
        nextButton.setOnClickListener { viewModel.onPlayNextTrack() }
    }

    private fun setupPlayerProgressSection() = with(binding.sectionControls.progressSection) {
        sliderProgress.apply {
            // Slider values are seconds held as floats; toInt drops the fraction before
            // formatting, so 61.7 is formatted as 61 seconds.
            setLabelFormatter { DateTimeUtils.formatDurationClock(it.toInt()) }
            addOnSliderTouchListener(
                object : Slider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: Slider) {}

                    // The position is sought once, on release.
                    override fun onStopTrackingTouch(slider: Slider) {
                        viewModel.onSeekProgressChangeFinished()
                    }
                },
            )
            // Only user moves are forwarded. Values set from playerProgress below also fire this
            // listener, but with fromUser false, so they do not loop back into the view model.
            addOnChangeListener { _, value, fromUser -> if (fromUser) viewModel.changeManualProgress(value.toInt()) }
        }
        observeWithFragment(viewModel.playerProgress) { progress ->
            val current = progress.currentProgressInSeconds.toFloat()
            // The duration arrives in milliseconds, while the slider and the current progress work
            // in seconds.
            val total = (progress.totalDurationInMillis / 1000).toFloat()
            sliderProgress.apply {
                // The slider refuses an empty range and a value outside it.
                if (total > valueFrom) {
                    valueTo = total
                    if (current >= valueFrom && current <= valueTo) value = current
                }
            }
            tvCurrentProgress.text = DateTimeUtils.formatDurationClock(progress.currentProgressInSeconds)
            tvTotalDuration.text = DateTimeUtils.formatDurationClock(total.toInt())
        }
    }

    private fun setupPlayerBottomSection() = with(binding.sectionBottom) {
        // The layout binding exposes these buttons as nullable in both sections. The bottom
        // section's button is preferred and the controls section's is the fallback; if both are
        // absent, the listeners and icons below are skipped.
        val speedButton = playBackSpeedButton ?: binding.sectionControls.playBackSpeedButton
        val timerButton = sleepTimerButton ?: binding.sectionControls.sleepTimerButton
        speedButton?.setOnClickListener { viewModel.onPlaybackSpeed() }
        timerButton?.setOnClickListener { viewModel.onSleepTimerClick() }
        observeWithFragment(viewModel.playbackSpeed) {
            speedButton?.setImageDrawable(ContextCompat.getDrawable(requireContext(), it.toMiniPlayerIcon()))
        }
        observeWithFragment(viewModel.isSleepTimerActive) { active ->
            // The filled moon marks an active sleep timer.
            timerButton?.setImageResource(if (active) R.drawable.ic_moon_filled else R.drawable.ic_moon)
        }
        observeWithFragment(viewModel.isSleepTimerTurnedOnByUser) { turnedOn ->
            RtlSnackbar.show(
                binding.root,
                if (turnedOn) {
                    // sleepTimerSeconds is read when the emission arrives; it is not carried in
                    // the emission.
                    getString(R.string.sleeptimer_activated, DateTimeUtils.formatDurationClock(viewModel.sleepTimerSeconds))
                } else {
                    getString(R.string.sleeptimer_deactivated)
                },
            )
        }
        // Visibility is set on the included layout's root, while the click listener sits on its
        // button.
        observeWithFragment(viewModel.fullscreenAudioPlayerMetaData) { moreButton.root.isVisible = it.showMoreButton }
        moreButton.button.setOnClickListener { viewModel.onShowMoreClicked() }
    }

    private fun observeUiCommands() {
        observeWithFragment(viewModel.commandUiEvent) { command ->
            when (command) {
                is PodcastPlayerViewModel.UiCommand.ShowPlaybackSpeedSnackbar ->
                    RtlSnackbar.show(binding.root, getString(R.string.fullscreen_player_playback_speed, command.playbackSpeed.toString()))
                // This command produces nothing on this screen.
                PodcastPlayerViewModel.UiCommand.ShowLoginSnackbar -> Unit
            }
        }
    }
}
