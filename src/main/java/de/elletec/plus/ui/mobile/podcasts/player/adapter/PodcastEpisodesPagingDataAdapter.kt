/*
 * Shows a paged list of podcast episodes, one card per episode, with cover, texts, play and
 * download controls, premium labels and a follow button. The adapter builds an EpisodeViewHolder
 * per row and a fresh FollowButtonViewModel on each full bind. When DataDifferentiator reports
 * only a listening-progress or download-state change, the row takes a partial update that skips
 * the cover, texts, labels and follow collectors. Clicks go back through the constructor
 * callbacks. Follow and download observation runs in coroutines launched in the given lifecycle's
 * scope.
 */
package de.elletec.plus.ui.mobile.podcasts.player.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.result
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.podcast.download.GetDownloadFeatureToggleUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadState
import de.elletec.plus.functionality.podcast.entities.isFinished
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.extensions.resolveThemeColor
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModel
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModelAssistedFactory
import de.elletec.plus.ui.common.podcasts.model.PodcastEpisodeAdapterItem
import de.elletec.plus.ui.common.podcasts.utils.getEpisodeProgressText
import de.elletec.plus.ui.common.podcasts.viewmodel.state.PremiumLabelState
import de.elletec.plus.ui.mobile.audioplayer.R
import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.common.utils.showSnackbarWithHaptic
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelExclusive
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLockLabel
import de.elletec.plus.ui.mobile.common.utils.toDownloadStateLottieConfig
import de.elletec.plus.ui.mobile.podcasts.player.databinding.ItemPodcastEpisodeBinding
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Paging adapter whose rows are keyed by episode id through DataDifferentiator; the callbacks
 * passed in here are the only way row clicks leave the list.
 */
class PodcastEpisodesPagingDataAdapter(
    private val lifecycle: Lifecycle,
    private val getDownloadFeatureToggleUseCase: GetDownloadFeatureToggleUseCase,
    private val onPlayPauseClicked: (PodcastEpisode, DownloadState) -> Unit,
    private val onPodcastEpisodeClicked: (PodcastEpisode) -> Unit,
    private val onDownloadEpisodeClicked: (PodcastEpisode, DownloadState) -> Unit,
    private val onContextMenuClicked: (PodcastEpisode) -> Unit,
    private val navigate: (NavigationTarget.Mobile) -> Unit,
    private val getFavoriteToggleForPodcastEpisodeUseCase: GetFavoriteToggleForPodcastEpisodeUseCase,
    private val followButtonViewModelAssistedFactory: FollowButtonViewModelAssistedFactory,
) : PagingDataAdapter<PodcastEpisodeAdapterItem, PodcastEpisodesPagingDataAdapter.EpisodeViewHolder>(
    DataDifferentiator,
) {
    /**
     * Full bind, used when there is no usable payload.
     */
    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        // getItem returns null for positions that are not loaded yet, and such a holder is left as
        // it is.
        getItem(position)?.let {
            // Each full bind creates a new FollowButtonViewModel for the episode id, so a recycled
            // holder never keeps following the previous episode's state.
            val followButtonViewModel = FollowButtonViewModel.Factory(
                followButtonViewModelAssistedFactory,
                it.podcastEpisode.id,
            ).create(FollowButtonViewModel::class.java)

            holder.bind(it, onPlayPauseClicked, onPodcastEpisodeClicked, onContextMenuClicked, followButtonViewModel)
        }
    }

    /**
     * Partial bind for rows whose change payload came from DataDifferentiator.getChangePayload.
     */
    override fun onBindViewHolder(
        holder: EpisodeViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Skip full binding if no payload -> use diffing payload state
        val state =
            payloads.firstOrNull() as? PodcastEpisodeAdapterItem
                ?: return super.onBindViewHolder(holder, position, payloads)
        // Only state that changes with progress, playback or download is refreshed here; cover,
        // title, description, date, premium label and follow button keep their last full bind.
        holder.updateItemState(state)
        // Called after updateItemState because this call sets the download icon visibility again,
        // so the feature toggle decides it last.
        holder.setupPodcastEpisodeWithDownloadState(state.podcastEpisodeWithDownloadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EpisodeViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding =
            ItemPodcastEpisodeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        // The holder gets the adapter's toggle use case and lifecycle, and its coroutines are
        // launched in that lifecycle's scope.
        return EpisodeViewHolder(binding, getDownloadFeatureToggleUseCase, lifecycle)
    }

    /**
     * ViewHolder class which holds and conveys the UI elements for a podcast episode list entry.
     *
     * @property binding The layout view binding.
     */
    inner class EpisodeViewHolder(
        private val binding: ItemPodcastEpisodeBinding,
        private val getDownloadFeatureToggleUseCase: GetDownloadFeatureToggleUseCase,
        private val lifecycle: Lifecycle,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Collectors started by the last setupFollowButton call. They are kept so the next bind
         * can cancel them before this recycled view is wired to another episode.
         */
        private val followJobs = mutableListOf<Job>()
        /**
         * Text colours from the inflated layout, captured once so updateItemState can reset the
         * colour that a finished episode overrides.
         */
        private val defaultProgressTextColors = binding.podcastEpisodeProgress.textColors

        /**
         * Binds the UI data with a episode model object.
         *
         * @param podcastEpisodeAdapterItem The currently processing adapter item.
         * @param onPlayPauseClicked The callback that is triggered every time the play button is pressed.
         * @param onPodcastEpisodeClicked The callback that is triggered every time the card is pressed.
         * @param onContextMenuClicked The callback that is triggered every time the context menu is pressed.
         * @param followButtonViewModel The ViewModel to process and show the follow button state.
         */
        fun bind(
            podcastEpisodeAdapterItem: PodcastEpisodeAdapterItem,
            onPlayPauseClicked: (PodcastEpisode, DownloadState) -> Unit,
            onPodcastEpisodeClicked: (PodcastEpisode) -> Unit,
            onContextMenuClicked: (PodcastEpisode) -> Unit,
            followButtonViewModel: FollowButtonViewModel,
        ) {
            // The view tag holds the cover URL that was last requested for this view, so a rebind
            // can skip reloading an unchanged cover.
            val episode = podcastEpisodeAdapterItem.podcastEpisode
            val coverImagePathChanged = binding.ivThumbnail.tag != episode.coverImageUrl
            // The cover is kept only if the last Coil request for this view produced a drawable. A
            // failed or empty result forces a reload even when the URL matches.
            val keepOldCoverImage = binding.ivThumbnail.result?.drawable != null
            // Example: same URL and a loaded drawable means no reload and no flicker. A new URL,
            // or the same URL with no drawable, starts a new load.
            if (coverImagePathChanged || !keepOldCoverImage) {
                binding.ivThumbnail.run {
                    load(episode.coverImageUrl)
                }

                binding.ivThumbnail.tag = episode.coverImageUrl
            }

            // Episode content
            binding.episodeName.text = episode.title
            binding.episodeDescription.text = episode.description
            // The release date is converted to a local date-time before it is formatted for the
            // user's locale.
            val date = DateTimeUtils.toLocalDateTime(episode.releaseDate)
            binding.episodeDate.text = DateTimeUtils.formatLocalizedDate(date)

            // Order matters: updateItemState sets the download icon visibility and the play/pause
            // listener, and both are set again below.
            updateItemState(podcastEpisodeAdapterItem)
            updatePremiumLabel(podcastEpisodeAdapterItem)
            setupPodcastEpisodeWithDownloadState(podcastEpisodeAdapterItem.podcastEpisodeWithDownloadState)

            // Listeners are replaced on every bind, so a recycled view only reports the episode it
            // shows now.
            binding.episodeCard.setOnClickListener { onPodcastEpisodeClicked(episode) }
            binding.contextMenuButton.setOnClickListener {
                onContextMenuClicked(episode)
            }

            // This listener overwrites the one set in updateItemState during a full bind. Both
            // pass the same episode and download state.
            binding.playPauseButton.setOnClickListener {
                onPlayPauseClicked(
                    episode,
                    podcastEpisodeAdapterItem.podcastEpisodeWithDownloadState.downloadState,
                )
            }

            setupFollowButton(followButtonViewModel)
        }

        /**
         * Sets up the follow button view and listens for ViewModel updates related to the button.
         */
        private fun setupFollowButton(followButtonViewModel: FollowButtonViewModel) {
            // The click only forwards to the ViewModel. The icon changes once favoriteState emits.
            binding.ivFollow.setOnClickListener {
                followButtonViewModel.onFollowButtonClicked()
            }
            // All collectors run in the adapter's lifecycle scope. They end when that lifecycle is
            // destroyed or when this holder is bound again.
            followJobs.forEach { it.cancel() }
            // Cancelling and clearing before launching keeps at most the five collectors of the
            // current bind alive for this holder.
            followJobs.clear()
            // Hides the follow button unless a toggle is emitted and enabled; a null toggle counts
            // as disabled.
            followJobs += lifecycle.coroutineScope.launch {
                getFavoriteToggleForPodcastEpisodeUseCase.getPodcastEpisodeFavoriteToggle()
                    .collectLatest { toggle ->
                        binding.ivFollow.visibility = if (toggle?.isEnabled == true) View.VISIBLE else View.GONE
                    }
            }
            // favoriteState drives the icon: filled star when favourited, outline star otherwise.
            followJobs += lifecycle.coroutineScope.launch {
                followButtonViewModel.favoriteState.collectLatest {
                    if (it) {
                        setFollowIcon(R.drawable.ic_star_filled)
                    } else {
                        setFollowIcon(R.drawable.ic_star)
                    }
                }
            }
            // favoriteUpdates emits the outcome of a change and is shown as a short snackbar with
            // haptic feedback.
            followJobs += lifecycle.coroutineScope.launch {
                followButtonViewModel.favoriteUpdates.collectLatest {
                    if (it) {
                        showMessage(R.string.added_to_favorites)
                    } else {
                        showMessage(R.string.removed_from_favorites)
                    }
                }
            }
            // Only Mobile navigation targets are forwarded to navigate; any other emission is
            // ignored.
            followJobs += lifecycle.coroutineScope.launch {
                followButtonViewModel.favoriteChanges.collectLatest {
                    (it as? NavigationTarget.Mobile)?.let(navigate)
                }
            }
            // Each emission is an AppError, mapped by errorMessageRes to the snackbar text.
            followJobs += lifecycle.coroutineScope.launch {
                followButtonViewModel.submitLoadingState.collectLatest {
                    binding.root.showSnackbarResource(it.errorMessageRes())
                }
            }
        }

        /**
         * Shows a message within a snackbar.
         *
         * @param messageResId The message id to show.
         */
        private fun showMessage(
            @StringRes messageResId: Int,
        ) {
            // Shown for 2000 ms.
            binding.root.showSnackbarWithHaptic(
                messageRes = messageResId,
                lengthInMillis = 2000,
            )
        }

        /**
         * Sets the follow button icon.
         *
         * @param iconResId The icon resource.
         */
        private fun setFollowIcon(
            @DrawableRes iconResId: Int,
        ) {
            // The drawable is resolved with the item view's own context, so the current theme
            // applies.
            binding.ivFollow.setImageDrawable(
                binding.root.context.let {
                    AppCompatResources.getDrawable(
                        it,
                        iconResId,
                    )
                },
            )
        }

        /**
         * Maps the given [AppError] to the resource of the error message to show.
         */
        private fun AppError.errorMessageRes(): Int {
            // Auth errors get the "not signed in" message; every other error shares the general
            // message.
            return when (this) {
                is CoreError.Auth -> R.string.favorites_not_signed_in_message
                else -> R.string.general_error_message
            }
        }

        /**
         * Updates the podcast episode state within the ViewHolder.
         *
         * @param podcastEpisodeAdapterItem The currently processing adapter item.
         */
        fun updateItemState(podcastEpisodeAdapterItem: PodcastEpisodeAdapterItem) {
            // Episode and download state come from the nested podcastEpisodeWithDownloadState.
            val episode = podcastEpisodeAdapterItem.podcastEpisodeWithDownloadState.podcastEpisode
            val downloadState = podcastEpisodeAdapterItem.podcastEpisodeWithDownloadState.downloadState

            // Selection state follows isCurrentlyInPlayer, so drawable state lists can highlight
            // the current episode.
            binding.root.isSelected = podcastEpisodeAdapterItem.isCurrentlyInPlayer

            // The overlay follows isCurrentlyInPlayer while icon and animation follow isPlaying. A
            // paused current episode keeps its overlay and equalizer, shows the play icon and has
            // its animation paused.
            setPlayingOverlay(podcastEpisodeAdapterItem.isCurrentlyInPlayer)
            setPlayPauseIcon(podcastEpisodeAdapterItem.isPlaying)
            updateAnimation(podcastEpisodeAdapterItem.isPlaying)
            // Rewired on every partial update so a click passes the download state of the newest
            // item, not the one seen at full bind.
            binding.playPauseButton.setOnClickListener {
                onPlayPauseClicked(podcastEpisodeAdapterItem.podcastEpisode, downloadState)
            }
            // Reset first, because this holder may have shown a finished episode in the surface
            // colour before.
            binding.podcastEpisodeProgress.setTextColor(defaultProgressTextColors)

            if (podcastEpisodeAdapterItem.shouldShowProgress) {
                // Progress and done icon
                binding.playProgress.show()
                // The float percentage is rounded for the bar, for example 42.6 becomes 43.
                binding.playProgress.progress = episode.percentageListened.roundToInt()
                // The played icon appears only for episodes that isFinished reports as done.
                binding.ivPlayed.visibility =
                    if (episode.isFinished()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // INVISIBLE keeps the icon's space in the layout when nothing is downloaded.
                // setupPodcastEpisodeWithDownloadState sets this visibility again afterwards.
                binding.ivDownload.visibility =
                    if (downloadState == DownloadState.None) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }

                // Podcast episode subtitle
                binding.podcastEpisodeProgress.text =
                    episode.getEpisodeProgressText(binding.root.context).orEmpty()
                        .also {
                            // orEmpty turns a null text into an empty string, so the separator is
                            // hidden whenever there is no visible progress text.
                            binding.tvSeparator.visibility = if (it.isNotBlank()) View.VISIBLE else View.GONE
                        }

                // Update progress text color, if episode has been completed
                if (episode.isFinished()) {
                    // Finished episodes show their progress text in the theme's colorOnSurface
                    // instead of the default captured at construction.
                    binding.podcastEpisodeProgress.setTextColor(
                        binding.root.context.resolveThemeColor(R.attr.colorOnSurface),
                    )
                }
            } else {
                // Without progress, the bar and played icon are hidden, and the subtitle is built
                // with the extra argument 0.
                binding.playProgress.hide()
                binding.ivPlayed.visibility = View.GONE

                // Podcast episode subtitle
                binding.podcastEpisodeProgress.text =
                    episode.getEpisodeProgressText(binding.root.context, 0).orEmpty()
                        .also {
                            binding.tvSeparator.visibility = if (it.isNotBlank()) View.VISIBLE else View.GONE
                        }
            }
        }

        /**
         * Controls the visibility of the playing overlay on the cover image.
         *
         * @param showPlayingCover Whether the overlay should be visible.
         */
        private fun setPlayingOverlay(showPlayingCover: Boolean) {
            // Overlay and equalizer are always shown or hidden together.
            binding.vThumbnailOverlay.visibility =
                when (showPlayingCover) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

            binding.lavEqualizer.visibility =
                when (showPlayingCover) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
        }

        /**
         * Updates the Lottie animation depending on the isPlaying flag.
         *
         * @param isPlaying A flag which indicates if the episode is currently playing back.
         */
        private fun updateAnimation(isPlaying: Boolean) {
            // Only state changes act: an animation already running is not restarted, and one
            // already paused is not paused again.
            with(binding.lavEqualizer) {
                when {
                    // Start/resume animation.
                    isPlaying && !isAnimating ->
                        playAnimation()

                    // Pause animation.
                    !isPlaying && isAnimating ->
                        pauseAnimation()
                }
            }
        }

        /**
         * Show premium lock label in compose
         */
        private fun showPremiumLockLabel() {
            // Makes the upgrade compose view visible and renders the lock label into it.
            binding.cvViewLabelUpgrade.visibility = View.VISIBLE
            binding.cvViewLabelUpgrade.setContent {
                RtlTheme { RtlLockLabel() }
            }
        }

        /**
         * Show exclusive label in compose
         */
        private fun showExclusiveLabel() {
            // Renders the exclusive label into its own compose view, so it can appear next to the
            // upgrade view.
            binding.composeViewExclusive.visibility = View.VISIBLE
            binding.composeViewExclusive.setContent {
                RtlTheme { RtlLabelExclusive() }
            }
        }

        /**
         * Show premium badge in compose
         */
        private fun showPremiumBadge() {
            // Uses the same compose view and content as showPremiumLockLabel, so the badge and
            // lock label look the same.
            binding.cvViewLabelUpgrade.visibility = View.VISIBLE
            binding.cvViewLabelUpgrade.setContent {
                RtlTheme { RtlLockLabel() }
            }
        }

        /**
         * Updates the premium label based on the separate premium state values from [PodcastEpisodeAdapterItem]
         */
        private fun updatePremiumLabel(podcastEpisodeAdapterItem: PodcastEpisodeAdapterItem) {
            // Everything is reset first because a recycled holder may still show labels from
            // another episode; the container is visible unless the state is NONE.
            binding.flViewLabel.visibility = View.VISIBLE
            binding.cvViewLabelUpgrade.visibility = View.GONE
            binding.composeViewExclusive.visibility = View.GONE
            binding.tvLabelFree.visibility = View.GONE
            binding.tvLabelTrailer.visibility = View.GONE

            // Each state turns on its own views, for example PREMIUM_LOCK_AND_TRAILER shows the
            // lock badge together with the trailer text.
            when (podcastEpisodeAdapterItem.premiumLabelState) {
                PremiumLabelState.EXCLUSIVE -> {
                    showExclusiveLabel()
                }

                PremiumLabelState.TRAILER -> {
                    binding.tvLabelTrailer.visibility = View.VISIBLE
                }

                PremiumLabelState.PREMIUM_LOCK -> {
                    showPremiumLockLabel()
                }

                PremiumLabelState.FREE -> {
                    binding.tvLabelFree.visibility = View.VISIBLE
                }

                // Two labels: the upgrade view with the lock label, plus the exclusive view.
                PremiumLabelState.PREMIUM_EXCLUSIVE -> {
                    showPremiumBadge()
                    showExclusiveLabel()
                }

                PremiumLabelState.PREMIUM_LOCK_AND_TRAILER -> {
                    showPremiumBadge()
                    binding.tvLabelTrailer.visibility = View.VISIBLE
                }

                // NONE hides the whole container; the child views are already GONE from the reset
                // above.
                PremiumLabelState.NONE -> {
                    binding.flViewLabel.visibility = View.GONE
                }
            }
        }

        /**
         * Sets the play button in the podcast episode.
         *
         * @param showPause If true, show a pause icon; otherwise, show a play icon.
         */
        private fun setPlayPauseIcon(showPause: Boolean) {
            // isPlaying is passed as showPause, so a playing episode offers pause and any other
            // shows play.
            binding.playPauseButton.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    if (showPause) {
                        R.drawable.ic_pause
                    } else {
                        R.drawable.ic_play
                    },
                ),
            )
        }

        /**
         * Shows the download button and offline state if the download feature is enabled
         * and wires the download button click.
         */
        fun setupPodcastEpisodeWithDownloadState(podcastEpisodeWithDownloadState: PodcastEpisodeWithDownloadState) {
            // Launched on every full and partial bind. The launched work is not added to
            // followJobs, so a later bind does not cancel it.
            lifecycle.coroutineScope.launch {
                // The toggle is read inside the coroutine, so the visibility written here lands
                // after the one updateItemState wrote.
                if (getDownloadFeatureToggleUseCase()) {
                    binding.ivDownload.visibility = View.VISIBLE
                    binding.lavOfflineState.visibility = View.VISIBLE
                    // The download state is turned into a Lottie config and passed with the
                    // episode id to the offline view, which this code casts to DownloadAnimation.
                    val lottieConfig = podcastEpisodeWithDownloadState.downloadState.toDownloadStateLottieConfig()
                    (binding.lavOfflineState as DownloadAnimation).updateMedia(
                        podcastEpisodeWithDownloadState.podcastEpisode.id,
                        lottieConfig,
                    )
                } else {
                    // With the feature off, both download views are GONE and cannot be tapped,
                    // even though the listener below is still set.
                    binding.lavOfflineState.visibility = View.GONE
                    binding.ivDownload.visibility = View.GONE
                }

                // The listener keeps the episode and download state given to this call, so a newer
                // state reaches clicks only through a later call.
                binding.ivDownload.setOnClickListener {
                    onDownloadEpisodeClicked(
                        podcastEpisodeWithDownloadState.podcastEpisode,
                        podcastEpisodeWithDownloadState.downloadState,
                    )
                }
            }
        }
    }

    /**
     * Differentiator for defining a strict data to check, which provides instructions on how the UI should handle update of existing data.
     */
    object DataDifferentiator : DiffUtil.ItemCallback<PodcastEpisodeAdapterItem>() {
        /**
         * Identity is the episode id, so DiffUtil moves or updates rows instead of recreating them
         * when only their fields change.
         */
        override fun areItemsTheSame(
            oldItem: PodcastEpisodeAdapterItem,
            newItem: PodcastEpisodeAdapterItem,
        ): Boolean {
            // Equal ids mean the same row.
            return oldItem.podcastEpisode.id == newItem.podcastEpisode.id
        }

        override fun areContentsTheSame(
            oldItem: PodcastEpisodeAdapterItem,
            newItem: PodcastEpisodeAdapterItem,
        ): Boolean {
            // Contents compare the whole item with equals, so any changed field counts as a
            // content change.
            return oldItem == newItem
        }

        /**
         * Only called for items with the same id and different contents. The returned item becomes
         * the first payload read by the partial onBindViewHolder.
         */
        override fun getChangePayload(
            oldItem: PodcastEpisodeAdapterItem,
            newItem: PodcastEpisodeAdapterItem,
        ): PodcastEpisodeAdapterItem? {
            // Example: percentageListened going from 40.0 to 55.0 returns newItem, so only
            // progress and state views are refreshed.
            if (oldItem.podcastEpisode.percentageListened != newItem.podcastEpisode.percentageListened) {
                return newItem
            }
            // A download state change alone also returns newItem, which refreshes the offline
            // animation and the download icon.
            if (oldItem.podcastEpisodeWithDownloadState.downloadState != newItem.podcastEpisodeWithDownloadState.downloadState) {
                return newItem
            }

            // Any other change, such as a new title or cover URL, gives no payload, so the row
            // takes a full bind.
            return null
        }
    }
}
