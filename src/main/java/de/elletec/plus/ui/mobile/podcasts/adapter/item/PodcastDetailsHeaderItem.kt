/*
 * Binds the header row of a podcast details list and keeps it in sync with three view models.
 * bind() first wires click listeners, then starts observers as children of one parent job launched
 * in the injected coroutine scope, and unbind() cancels that job. Playback, podcast-details,
 * follow, notification and spotlight flows each update their own views, with errors shown as
 * toasts and navigation events forwarded to the navigation handler. On tablets, sorting uses a
 * popup shown through the sortingPopupVisible flow; on phones it opens a dialog. The view holder
 * saves and restores the description's expansion state and text.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.ui.mobile.common.utils.ExpandTextViewWrapper
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder
import de.elletec.plus.ui.common.notificationbutton.NotificationButtonViewModel
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModel
import de.elletec.plus.ui.common.podcasts.viewmodel.PodcastDetailsHeaderItemViewModel
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Sets the given text (nullable, passed straight through) on the wrapper, with localized show-more
 * and show-less suffixes taken from the binding's context, and underlines them; restoreState()
 * calls this to rebind restored text.
 */
internal fun ExpandTextViewWrapper.bindDescription(
    binding: ItemPodcastDetailsHeaderBinding,
    text: String?
) = configure {
    withText(text)
    withSuffixes(
        expand = binding.root.context.getString(R.string.show_more),
        shrink = binding.root.context.getString(R.string.show_less)
    )
    withUnderline(true)
}

/**
 * The four assisted parameters are supplied through Factory.create, and Dagger injects the
 * navigation handler; the same view models serve every bind of this item.
 */
class PodcastDetailsHeaderItem @AssistedInject constructor(
    @Assisted private val coroutineScope: CoroutineScope,
    @Assisted internal val podcastDetailsHeaderItemViewModel: PodcastDetailsHeaderItemViewModel,
    @Assisted private val followButtonViewModel: FollowButtonViewModel,
    @Assisted private val notificationButtonViewModel: NotificationButtonViewModel,
    internal val navigationHandler: NavigationHandler,
) :
    AbsBindableItem<BindingViewHolder, ItemPodcastDetailsHeaderBinding>(ItemPodcastDetailsHeaderBinding::class) {

    /**
     * Parent of every collector started in observeViewModels(); cancelling it in unbind() cancels
     * all of them together, because they are launched inside its block.
     */
    private var observerJob: Job? = null

    override val layoutId: Int = R.layout.item_podcast_details_header

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemPodcastDetailsHeaderBinding =
        ItemPodcastDetailsHeaderBinding::inflate

    /**
     * Besides building the view holder, this stores a new wrapper in the item's
     * descriptionWrapper, so the lateinit field is set only once a view holder exists, and each
     * new view holder replaces the previous wrapper.
     */
    override val viewHolderFactory: (ItemPodcastDetailsHeaderBinding) -> BindingViewHolder = { binding ->
        descriptionWrapper = ExpandTextViewWrapper.create(binding.descriptionText)
        ViewHolder(binding, descriptionWrapper)
    }

    /**
     * Set to true only by the tablet branch of the sort click, and back to false by
     * hideSortingPopup(); the item itself is passed to SortingEpisodesPopupMenu.
     */
    internal val sortingPopupVisible = MutableStateFlow(false)

    @AssistedFactory
    interface Factory {
        fun create(
            scope: CoroutineScope,
            viewModel: PodcastDetailsHeaderItemViewModel,
            followButtonViewModel: FollowButtonViewModel,
            notificationButtonViewModel: NotificationButtonViewModel,
        ): PodcastDetailsHeaderItem
    }

    /**
     * The tablet check runs on every bind, so the popup-or-dialog choice follows the context of
     * the view being bound.
     */
    override fun bind(viewBinding: ItemPodcastDetailsHeaderBinding, position: Int) {
        val isTablet = DeviceUtils.isTabletDevice(viewBinding.root.context)
        bindClickListeners(viewBinding, isTablet)
        observeViewModels(viewBinding)
    }

    fun hideSortingPopup() {
        sortingPopupVisible.value = false
    }

    /**
     * sortPopup is nullable on the binding, so when it is null no content is set and nothing
     * fails.
     */
    private fun createSortingEpisodesPopupMenu(binding: ItemPodcastDetailsHeaderBinding) {
        binding.sortPopup?.setContent {
            SortingEpisodesPopupMenu(binding, this).renderContent()
        }
    }

    private fun bindClickListeners(binding: ItemPodcastDetailsHeaderBinding, isTablet: Boolean) {
        // The popup content is only composed on tablets, the same case in which the sort click
        // sets sortingPopupVisible.
        if (isTablet) {
            createSortingEpisodesPopupMenu(binding)
        }

        binding.playButton.setOnClickListener {
            podcastDetailsHeaderItemViewModel.onPlayPodcastClicked()
        }
        // Example: on a tablet a tap sets sortingPopupVisible to true; on a phone the same tap
        // asks the view model to open the sort-order dialog instead.
        binding.sortEpisodesView.setOnClickListener {
            if (isTablet) {
                sortingPopupVisible.value = true
            } else {
                podcastDetailsHeaderItemViewModel.openPodcastDetailsSortOrderDialog()
            }
        }
        binding.followButton.setOnClickListener { followButtonViewModel.onFollowButtonClicked() }
        binding.notificationButton.setOnClickListener { notificationButtonViewModel.onNotificationButtonClicked() }
    }

    /**
     * Maps an error to a string resource id: CoreError.Auth gives the not-signed-in message, and
     * any other AppError gives the general error message.
     */
    private fun getErrorMessage(error: AppError): Int {
        return if (error is CoreError.Auth) {
            R.string.favorites_not_signed_in_message
        } else {
            R.string.general_error_message
        }
    }

    private fun showFollowingState(binding: ItemPodcastDetailsHeaderBinding) {
        setFollowButton(binding, R.drawable.ic_checkmark, R.string.podcast_unfollow)
    }

    private fun showNotFollowingState(binding: ItemPodcastDetailsHeaderBinding) {
        setFollowButton(binding, R.drawable.ic_plus, R.string.podcast_follow)
    }

    /**
     * Cancels a running animation before setting progress to 0, so a still-playing animation does
     * not carry on past the reset frame.
     */
    private fun resetNotificationAnimation(binding: ItemPodcastDetailsHeaderBinding) {
        val animationView = binding.notificationAnimation
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }
        animationView.progress = 0f
    }

    /**
     * Jumps to the last frame (progress 1) without playing, so the active state appears at once.
     */
    private fun showNotificationActiveState(binding: ItemPodcastDetailsHeaderBinding) {
        binding.notificationAnimation.progress = 1f
    }

    private fun setFollowButton(binding: ItemPodcastDetailsHeaderBinding, drawableId: Int, stringId: Int) {
        val button = binding.followButton
        button.setIconResource(drawableId)
        button.text = button.context.getString(stringId)
    }

    /**
     * Keeps the empty-episodes message and the episode controls mutually exclusive: with
     * hasEpisodes false only the message shows and the play button is disabled; with true the
     * header and sort view show instead.
     */
    internal fun setEpisodesVisibility(binding: ItemPodcastDetailsHeaderBinding, hasEpisodes: Boolean) {
        binding.noEpisodeMessageView.isVisible = !hasEpisodes
        binding.episodesHeaderText.isVisible = hasEpisodes
        binding.sortEpisodesView.isVisible = hasEpisodes
        binding.playButton.isEnabled = hasEpisodes
    }

    private fun setNotificationButtonVisibility(binding: ItemPodcastDetailsHeaderBinding, isEnabled: Boolean) {
        binding.notificationButton.isVisible = isEnabled
        binding.notificationAnimation.isVisible = isEnabled
    }

    /**
     * Equality rests only on class and layoutId, and layoutId is the same for every instance, so
     * any two header items compare equal; hashCode() returns layoutId to stay consistent with
     * this.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            this.javaClass == other?.javaClass && layoutId == (other as PodcastDetailsHeaderItem).layoutId
        }
    }

    override fun hashCode(): Int {
        return layoutId
    }

    /**
     * Cancelling the parent job stops every flow collection started in observeViewModels(), so no
     * view update reaches this binding afterwards.
     */
    override fun unbind() {
        observerJob?.cancel()
    }

    private fun observeViewModels(binding: ItemPodcastDetailsHeaderBinding) {
        // The inner scope is passed to the observe helpers, so the coroutines they launch are also
        // children of observerJob and are cancelled with it.
        observerJob = coroutineScope.launch {
            // These two functions suspend while collecting, so each gets its own child coroutine;
            // the helpers below launch their own children and return at once.
            launch { observePlayButtonState(binding) }

            launch { observePodcastDetailsState(binding) }

            observeFollowButtonViewModel(binding, this)

            observeNotificationButtonViewModel(binding, this)

            observeSpotlightItems(binding, this)
        }
    }

    /**
     * combine emits only after all three flows have emitted once, then again on any change; a null
     * spotlight toggle counts as disabled. The triple holds exclusive episodes, premium access and
     * the toggle flag, and collectLatest cancels an unfinished observer call when a newer triple
     * arrives.
     */
    private fun observeSpotlightItems(binding: ItemPodcastDetailsHeaderBinding, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            combine(
                podcastDetailsHeaderItemViewModel.podcastDetailsWithAccess,
                podcastDetailsHeaderItemViewModel.premiumAccessState,
                podcastDetailsHeaderItemViewModel.spotlightToggle,
            ) { details, hasPremiumAccess, toggle ->
                Triple(details.podcastDetails.exclusiveEpisodes, hasPremiumAccess, toggle?.isEnabled == true)
            }.collectLatest(SpotlightItemsObserver(binding, this@PodcastDetailsHeaderItem))
        }
    }

    /**
     * Starts five independent child coroutines, one per flow of the notification view model, all
     * within the scope passed in.
     */
    private fun observeNotificationButtonViewModel(
        binding: ItemPodcastDetailsHeaderBinding,
        coroutineScope: CoroutineScope,
    ) {
        coroutineScope.launch {
            // A null toggle or a disabled one hides both the button and its animation view.
            notificationButtonViewModel.notificationToggleState.collectLatest { toggle ->
                setNotificationButtonVisibility(binding, toggle?.isEnabled == true)
            }
        }

        coroutineScope.launch {
            notificationButtonViewModel.notified.collectLatest { isNotified ->
                if (isNotified) {
                    showNotificationActiveState(binding)
                } else {
                    resetNotificationAnimation(binding)
                }
            }
        }

        coroutineScope.launch {
            // The emitted value is ignored; each emission just plays the animation from its
            // current progress.
            notificationButtonViewModel.addLoadingState.collectLatest {
                binding.notificationAnimation.playAnimation()
            }
        }

        coroutineScope.launch {
            // Each emitted error shows a short toast whose text comes from getErrorMessage().
            notificationButtonViewModel.submitLoadingState.collectLatest { error ->
                Toast.makeText(binding.root.context, getErrorMessage(error), Toast.LENGTH_SHORT).show()
            }
        }

        coroutineScope.launch {
            // Null navigation values are skipped; others go to the navigation handler.
            notificationButtonViewModel.navigation.collectLatest { it?.let(navigationHandler::onNavigate) }
        }
    }

    /**
     * Starts three child coroutines for favorite state, submit errors and favorite changes.
     */
    private fun observeFollowButtonViewModel(
        binding: ItemPodcastDetailsHeaderBinding,
        coroutineScope: CoroutineScope,
    ) {
        coroutineScope.launch {
            // true shows the checkmark with the unfollow label; false shows the plus icon with the
            // follow label.
            followButtonViewModel.favoriteState.collectLatest { isFollowing ->
                if (isFollowing) {
                    showFollowingState(binding)
                } else {
                    showNotFollowingState(binding)
                }
            }
        }

        coroutineScope.launch {
            followButtonViewModel.submitLoadingState.collectLatest { error ->
                Toast.makeText(binding.root.context, getErrorMessage(error), Toast.LENGTH_SHORT).show()
            }
        }

        coroutineScope.launch {
            // Non-null favorite changes are handed to the navigation handler; nulls are dropped.
            followButtonViewModel.favoriteChanges.collectLatest { it?.let(navigationHandler::onNavigate) }
        }
    }

    private suspend fun observePlayButtonState(binding: ItemPodcastDetailsHeaderBinding) {
        // Pairs the play button state with whether the user has access to the media; the pair is
        // bound once both flows have emitted, and again whenever either changes.
        combine(
            podcastDetailsHeaderItemViewModel.playButtonState,
            podcastDetailsHeaderItemViewModel.podcastDetailsWithAccess.map { it.hasAccessToMedia },
        ) { isPlaying, hasAccess -> isPlaying to hasAccess }.collectLatest {
            bindPlayButtonState(binding, it.first, it.second)
        }
    }

    private suspend fun observePodcastDetailsState(binding: ItemPodcastDetailsHeaderBinding) {
        // Rebinds the header on every emission; collectLatest cancels a previous bind still
        // suspended when a newer state arrives.
        podcastDetailsHeaderItemViewModel.podcastDetailsWithAccess.collectLatest { state ->
            bindPodcastDetails(binding, state)
        }
    }

    /**
     * Holds the description wrapper created in viewHolderFactory, so its state can be saved and
     * restored with the view holder.
     */
    class ViewHolder(
        private val binding: ItemPodcastDetailsHeaderBinding,
        private val descriptionWrapper: ExpandTextViewWrapper,
    ) :
        BindingViewHolder(binding),
        StateManagingViewHolder {

        /**
         * Stores two values: whether the wrapper is expanded (its direction equals EXPAND) and its
         * current text.
         */
        override fun saveState(): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(
                DESCRIPTION_WRAPPER_EXPANSION_STATE,
                descriptionWrapper.direction == ExpandTextViewWrapper.Direction.EXPAND,
            )
            bundle.putString(DESCRIPTION_WRAPPER_TEXT, descriptionWrapper.text)
            return bundle
        }

        /**
         * A missing expansion key reads as false, so the wrapper stays shrunk; the expansion is
         * applied before the text is rebound, and a missing text key skips rebinding entirely.
         */
        override fun restoreState(oldState: Bundle) {
            if (oldState.getBoolean(DESCRIPTION_WRAPPER_EXPANSION_STATE)) {
                descriptionWrapper.expand()
            }
            oldState.getString(DESCRIPTION_WRAPPER_TEXT)?.let {
                descriptionWrapper.bindDescription(binding, it)
            }
        }

        companion object {
            private const val DESCRIPTION_WRAPPER_EXPANSION_STATE = "DESCRIPTION_WRAPPER_EXPANSION_STATE"
            private const val DESCRIPTION_WRAPPER_TEXT = "DESCRIPTION_WRAPPER_TEXT"
        }
    }

    /**
     * Assigned only in viewHolderFactory; reading it before a view holder is created throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var descriptionWrapper: ExpandTextViewWrapper
}
