/*
 * Runs the full-screen audiobook player screen. It binds view-model flows to the toolbar, cover,
 * progress slider, transport buttons and snackbars, and sends taps back as view-model calls.
 * onViewCreated wires every observer and listener once the binding exists, while the lifecycle
 * hooks report opening, resuming and dismissal to the view model. Slider movement reaches the view
 * model through a separate change listener that calls the companion's handleSliderChange, and
 * releasing the thumb confirms the new position. The playback speed and sleep timer buttons are
 * looked up in the bottom section first and then in the controls section, because either binding
 * field can be null.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.framework.utils.isAnyOf
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.extensions.toMiniPlayerIcon
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.audiobooks.player.R
import de.elletec.plus.ui.mobile.audiobooks.player.databinding.FragmentAudiobookPlayerBinding
import de.elletec.plus.ui.mobile.audiobooks.player.viewmodel.AudiobookPlayerViewModel
import de.elletec.plus.ui.mobile.audiobooks.player.viewmodel.AudiobookPlayerViewModelImpl
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar

@AndroidEntryPoint
class AudiobookPlayerFragment :
    Hilt_AudiobookPlayerFragment<FragmentAudiobookPlayerBinding>() {

    /**
     * Scoped to this fragment and created lazily on first access, so every observer below shares
     * one instance.
     */
    private val viewModel: AudiobookPlayerViewModelImpl by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it is in place before any result arrives. Each result under
        // this key re-runs onFullscreenPlayerOpened; the key and bundle arguments are ignored.
        setFragmentResultListener(
            "requestRefreshInPlayerKey",
        ) { _, _ ->
            viewModel.onFullscreenPlayerOpened()
        }
    }

    override fun onPause() {
        // Reported before super.onPause. Together with onFullscreenPlayerResumed in onResume, the
        // view model sees every pause and resume pair.
        viewModel.onFullscreenPlayerDismissed()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onFullscreenPlayerResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each setup step reads binding, so all of them must run here rather than in onCreate;
        // setupPlayerBottomSection also connects the navigation channel.
        observeFullscreenAudioPlayerMetaData()
        setupPlayerNavigation()
        setupPlayerTopSection()
        setupPlayerProgressSection()
        setupPlayerBottomSection()
        observeUiCommands()
    }

    private fun observeFullscreenAudioPlayerMetaData() {
        // Every metadata emission sets the click listeners again and replaces the previous ones,
        // so clicks always pass the latest metaData.
        observeWithFragment(viewModel.metaData) { metaData ->
            with(binding) {
                toolbarSection.tbAudioPlayer.apply {
                    title = getString(R.string.audiobooks_toolbar_title)
                    subtitle = metaData.toolbarSubTitle
                    setNavigationOnClickListener {
                        findNavController().navigateUp()
                    }
                    setOnClickListener {
                        viewModel.onDetailsClicked(metaData)
                    }
                }
                sectionTop.apply {
                    // Coil loads the thumbnail asynchronously into the cover view, and each new
                    // emission enqueues a fresh request.
                    Coil.imageLoader(ivAudioCover.context).enqueue(
                        ImageRequest.Builder(ivAudioCover.context)
                            .data(metaData.thumbnailUrl)
                            .target(ivAudioCover)
                            .build(),
                    )
                    tvAudioTitle.apply {
                        text = metaData.audioTitle
                        // Selection is what lets a TextView scroll a marquee when its layout uses
                        // marquee ellipsizing; without it a long title would stay cut off. The
                        // same applies to the subtitle below.
                        isSelected = true
                    }
                    tvAudioSubTitle.apply {
                        text = metaData.audioSubTitle
                        isSelected = true
                    }
                }
                sectionBottom.root.apply {
                    // The bottom section is made visible only once metadata has arrived. Both the
                    // section itself and its more button open the chapter list.
                    isVisible = true
                    setOnClickListener {
                        viewModel.onChapterListClicked(metaData)
                    }
                }
                sectionBottom.moreButton.button.setOnClickListener {
                    viewModel.onChapterListClicked(metaData)
                }
            }
        }
    }

    private fun observeUiCommands() {
        observeWithFragment(viewModel.uiCommands) { command ->
            when (command) {
                is AudiobookPlayerViewModelImpl.UiCommand.ShowPlaybackSpeedSnackbar -> {
                    // The speed value from the command is filled into the format string, for
                    // example a speed of 1.5 gives that string with 1.5 inserted.
                    RtlSnackbar.makeWithMessage(
                        binding.root,
                        getString(R.string.fullscreen_player_playback_speed, command.playbackSpeed),
                    )
                }
            }
        }
    }

    private fun setupPlayerBottomSection() {
        with(binding.sectionBottom) {
            moreButton.button.setText(R.string.more_chapter)
        }

        // The playback speed and sleep timer buttons sit in the bottom section or, in other layouts, in the controls section.
        observeWithFragment(viewModel.playbackSpeed) { playbackSpeed ->
            (
                binding.sectionBottom.playBackSpeedButton
                    ?: binding.sectionControls.playBackSpeedButton
                )?.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        playbackSpeed.toMiniPlayerIcon(),
                    ),
                )
            }
        }

        observeWithFragment(viewModel.sleepTimerActive) {
            (
                binding.sectionBottom.sleepTimerButton
                    ?: binding.sectionControls.sleepTimerButton
                )?.apply {
                // The filled moon shows an active timer and the outline moon an inactive one.
                val sleepTimerIcon = if (it) R.drawable.ic_moon_filled else R.drawable.ic_moon
                this.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        sleepTimerIcon,
                    ),
                )
            }
        }

        // When true, the snackbar reads viewModel.sleepTimerDuration at the moment of emission.
        // When false, showSnackbar is used, which builds the snackbar with makeWithAction instead.
        observeWithFragment(viewModel.sleepTimerTurnedOnByUser) {
            if (it) {
                RtlSnackbar.makeWithMessage(
                    binding.layout,
                    getString(R.string.sleeptimer_activated, viewModel.sleepTimerDuration),
                )
            } else {
                showSnackbar(R.string.sleeptimer_deactivated)
            }
        }

        // Routes navigation events from the view model to the fragment's navigationHandler.
        connectNavigationChannelToFragment(
            viewModel.navigationChannel,
            navigationHandler,
        )
    }

    private fun setupPlayerNavigation() = with(binding.sectionControls) {
        observeWithFragment(viewModel.playbackState) {
            // The flipper shows child index 1 only while BUFFERING and index 0 in every other
            // state.
            playPauseFlipper.displayedChild = if (it == MediaPlayerState.BUFFERING) 1 else 0
            // PAUSED, ENDED and IDLE show the play icon; every other state, BUFFERING included,
            // shows pause.
            playPauseButton.setImageResource(
                if (it.isAnyOf(
                        MediaPlayerState.PAUSED,
                        MediaPlayerState.ENDED,
                        MediaPlayerState.IDLE,
                    )
                ) {
                    R.drawable.ic_play
                } else {
                    R.drawable.ic_pause
                },
            )
        }

        previousButton.setOnClickListener { viewModel.onPreviousTrackClicked() }
        backwardButton.setOnClickListener { viewModel.onSeekBackwardClicked() }
        playPauseButton.setOnClickListener { viewModel.onPlayPauseButtonClicked() }
        forwardButton.setOnClickListener { viewModel.onSeekForwardClicked() }
        nextButton.setOnClickListener { viewModel.onNextTrackClicked() }
        (
            binding.sectionBottom.sleepTimerButton
                ?: binding.sectionControls.sleepTimerButton
            )?.setOnClickListener {
            viewModel.onSleepTimerClicked()
        }
        (
            binding.sectionBottom.playBackSpeedButton
                ?: binding.sectionControls.playBackSpeedButton
            )?.setOnClickListener {
            viewModel.onPlaybackSpeedClicked()
        }
    }

    private fun setupPlayerProgressSection() = with(binding.sectionControls) {
        progressSection.sliderProgress.apply {
            // The float value is truncated to whole seconds before formatting, so 61.9 is shown as
            // 61 seconds.
            setLabelFormatter { DateTimeUtils.formatDurationClock(it.toInt()) }
            addOnSliderTouchListener(
                object : Slider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: Slider) {}
                    // Only releasing the thumb confirms the manual position; intermediate
                    // positions arrive through the change listener added below.
                    override fun onStopTrackingTouch(slider: Slider) {
                        viewModel.onManualProgressConfirmed()
                    }
                },
            )
            // The listener holds the fragment, so handleSliderChange can reach the private
            // viewModel from inside this class.
            addOnChangeListener(AudiobookPlayerSliderChangeListener(this@AudiobookPlayerFragment))
        }

        observeWithFragment(viewModel.playerProgress) { progress ->
            val currentProgressInSeconds =
                progress.currentProgressInSeconds
            val totalDuration = progress.totalDurationInSeconds
            val sliderProgressFloat = currentProgressInSeconds.toFloat()
            val totalDurationFloat = totalDuration.toFloat()
            progressSection.sliderProgress.apply {
                // The Material Slider needs valueTo to be greater than valueFrom, so a duration of
                // 0 before loading leaves the range unchanged. The slider also rejects a value
                // outside its range. For example, a total of 3600 with progress 120 sets value to
                // 120, while progress 3700 keeps the old value.
                if (totalDurationFloat > valueFrom) {
                    valueTo = totalDurationFloat
                    if (sliderProgressFloat >= valueFrom && sliderProgressFloat <= valueTo) {
                        value = sliderProgressFloat
                    }
                }
            }

            // The time labels are updated even when the range check skipped updating the slider.
            progressSection.tvCurrentProgress.text = DateTimeUtils.formatDurationClock(progress.currentProgressInSeconds)
            progressSection.tvTotalDuration.text = DateTimeUtils.formatDurationClock(progress.totalDurationInSeconds)
        }
    }

    private fun setupPlayerTopSection() = with(binding.sectionTop) {
        observeWithFragment(viewModel.coverSection) { section ->
            vfCoverSection.run {
                // displayedChild takes an index, so the chosen view ID is turned into its index
                // with indexOfChild. The when covers all three states.
                displayedChild = when (section) {
                    AudiobookPlayerViewModel.CoverSectionState.ShowPlayableCover -> R.id.ivAudioCover
                    AudiobookPlayerViewModel.CoverSectionState.ShowOfflineMessage -> R.id.llOffline
                    AudiobookPlayerViewModel.CoverSectionState.ShowPlaybackErrorMessage ->
                        R.id.llPlaybackError
                }.let { indexOfChild(vfCoverSection.findViewById(it)) }
            }
        }
        // The favorite icon is hidden on this screen no matter what state arrives.
        ivFavorite.isVisible = false
    }

    /**
     * Inflates the binding that the base class exposes as binding.
     */
    override fun createBinding() = FragmentAudiobookPlayerBinding.inflate(layoutInflater)

    private fun showSnackbar(@StringRes stringResId: Int) {
        RtlSnackbar.makeWithAction(
            binding.layout,
            stringResId,
        )
    }

    companion object {
        @JvmStatic
        fun handleSliderChange(fragment: AudiobookPlayerFragment, slider: Slider, value: Float, fromUser: Boolean) {
            // Setting value programmatically also fires change listeners, but with fromUser false,
            // so only drags are forwarded. Fractions are truncated, so 42.7 becomes 42.
            if (fromUser) {
                fragment.viewModel.changeManualProgress(value.toInt())
            }
        }
    }
}
