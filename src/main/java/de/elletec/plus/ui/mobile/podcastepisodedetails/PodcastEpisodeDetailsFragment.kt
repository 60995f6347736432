/*
 * Shows the detail screen for one podcast episode: cover, title, description, release date,
 * listening progress, play, download and follow buttons, premium labels and three rows of
 * recommendations. Two view models are built from the navigation arguments. The episode view model
 * supplies state flows and one-off events, and the follow-button view model supplies the favourite
 * state. Each flow is collected with observeWithFragment and written straight into the view
 * binding, while clicks, pull-to-refresh and fragment results go back to the view models as calls.
 * The three recommendation rows keep their first visible positions across pause, resume and saved
 * state, with -1 meaning no saved position.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.entities.isFinished
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.adapter.BaseTeaserRowAdapter
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.setEmptyResultListener
import de.elletec.plus.ui.common.extensions.addMenuItem
import de.elletec.plus.ui.common.extensions.shareUrl
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.podcasts.viewmodel.state.RecommendationRowsState
import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserRecoSquareItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserRecoVideoPosterItem
import de.elletec.plus.ui.common.podcasts.followbutton.PodcastEpisodeFollowButtonViewModel
import de.elletec.plus.ui.common.podcasts.followbutton.PodcastEpisodeFollowButtonViewModelAssistedFactory
import de.elletec.plus.ui.common.podcasts.utils.getEpisodeProgressText
import de.elletec.plus.ui.common.podcasts.viewmodel.BasePodcastEpisodeDetailsViewModel
import de.elletec.plus.ui.common.podcasts.viewmodel.state.PremiumLabelState
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperPodcast
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreenComposeView
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelExclusive
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLockLabel
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.extensions.setOnScrollChangeListeners
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.common.utils.toDownloadStateLottieConfig
import de.elletec.plus.ui.mobile.podcastepisodedetails.databinding.FragmentPodcastEpisodeDetailsBinding
import de.elletec.plus.ui.mobile.podcasts.viewmodel.PodcastEpisodeDetailsViewModel
import de.elletec.plus.ui.mobile.podcasts.viewmodel.PodcastEpisodeDetailsViewModelAssistedFactory
import de.elletec.plus.ui.mobile.podcastscommon.favorites.observeAddToFavoritesEvent
import de.elletec.plus.ui.mobile.podcastscommon.tracking.PodcastTrackableTeaserBuilder
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

@AndroidEntryPoint
class PodcastEpisodeDetailsFragment :
    Hilt_PodcastEpisodeDetailsFragment<FragmentPodcastEpisodeDetailsBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {

    /**
     * Bundle keys under which onSaveInstanceState stores each recommendation row's scroll position
     * and onViewCreated reads it back.
     */
    companion object {
        private const val CONTENT_RECOMMENDATIONS_SCROLL_STATE_KEY = "CONTENT_RECOMMENDATIONS_SCROLL_STATE"
        private const val GENRE_RECOMMENDATIONS_SCROLL_STATE_KEY = "GENRE_RECOMMENDATIONS_SCROLL_STATE"
        private const val MULTI_PURPOSE_RECOMMENDATIONS_SCROLL_STATE_KEY = "MULTI_PURPOSE_RECOMMENDATIONS_SCROLL_STATE"
    }

    // The field names are the ones PodcastEpisodeDetailsFragment_MembersInjector sets.
    @Inject
    lateinit var teaserListener: OnTrackableTeaserEventListener

    @Inject
    lateinit var teaserBuilder: PodcastTrackableTeaserBuilder

    @Inject
    lateinit var viewModelFactory: PodcastEpisodeDetailsViewModelAssistedFactory

    @Inject
    lateinit var followButtonFactory: PodcastEpisodeFollowButtonViewModelAssistedFactory

    @Inject
    lateinit var brazeHandler: BrazeInAppMessageHandler

    /**
     * Passes the injected handler to BrazeTargetedInAppMessageHandling, which
     * observeTargetedInAppMessage at the end of onViewCreated relies on.
     */
    override val brazeInAppMessageHandler: BrazeInAppMessageHandler
        get() = brazeHandler

    /**
     * Filled by the callback given to addMenuItem in onViewCreated.
     */
    private var menuItem: MenuItem? = null

    /**
     * Read lazily because resources can only be reached once the fragment is attached; the first
     * read happens inside the episode view model factory.
     */
    private val columnsLazy by lazy { resources.getInteger(R.integer.teaser_row_columns_portrait_element) }

    /**
     * Only ever reset to false, in onPause.
     */
    private val popupMenuVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Created in setupRecyclerViews and read when scroll positions are restored and saved, so
     * nothing may touch them before setupRecyclerViews has run.
     */
    private lateinit var contentRecommendationsLayoutManager: TeaserRowLayoutManager
    private lateinit var genreRecommendationsLayoutManager: TeaserRowLayoutManager
    private lateinit var multiPurposeRecommendationsLayoutManager: TeaserRowLayoutManager

    /**
     * Supplies podcastId, episodeId and isFavorite, which both view model factories read when
     * their view models are first accessed.
     */
    internal val navArgs by navArgs<PodcastEpisodeDetailsFragmentArgs>()

    /**
     * The factory receives two image sizes: a square ratio converted to pixels from resources, and
     * a square cover one column wide. With a screen width of 1080 px and 3 columns, the cover size
     * is 1080 / 3 = 360, giving ImageSizePx(360, 360); integer division drops any remainder.
     */
    internal val viewModel by viewModels<PodcastEpisodeDetailsViewModel>(
        factoryProducer = {
            // square cover images sized to one column of the screen width
            val imageSize = resources.displayMetrics.widthPixels / columnsLazy
            PodcastEpisodeDetailsViewModel.Factory(
                viewModelFactory,
                navArgs.podcastId,
                navArgs.episodeId,
                ImageDimenRatio(R.string.dimension_ratio_square, RatioBase.Width).toImageSizePx(resources),
                ImageSizePx(imageSize, imageSize),
            )
        },
    )

    /**
     * Separate view model for the follow button, keyed by the same episode and podcast ids, with
     * navArgs.isFavorite as the favourite state the screen was opened with.
     */
    private val followButtonViewModel by viewModels<PodcastEpisodeFollowButtonViewModel>(
        factoryProducer = {
            PodcastEpisodeFollowButtonViewModel.Factory(
                followButtonFactory,
                navArgs.episodeId,
                navArgs.podcastId,
                navArgs.isFavorite,
            )
        },
    )

    /**
     * The three row adapters differ only in teaserSetPosition: 0 for content, 1 for genre and 2
     * for multi-purpose. Each has its own ItemStateManagerImpl. They are lazy, so they are built
     * on first use, after the injected listener and builder are set.
     */
    private val contentRecommendationsAdapter by lazy {
        BaseTeaserRowAdapter(
            teaserSetId = "",
            teaserSetPosition = 0,
            title = "",
            lifecycleOwner = this,
            eventListener = teaserListener,
            trackableTeaserBuilder = teaserBuilder,
            manager = ItemStateManagerImpl(),
        )
    }

    private val genreRecommendationsAdapter by lazy {
        BaseTeaserRowAdapter(
            teaserSetId = "",
            teaserSetPosition = 1,
            title = "",
            lifecycleOwner = this,
            eventListener = teaserListener,
            trackableTeaserBuilder = teaserBuilder,
            manager = ItemStateManagerImpl(),
        )
    }

    private val multiPurposeRecommendationsAdapter by lazy {
        BaseTeaserRowAdapter(
            teaserSetId = "",
            teaserSetPosition = 2,
            title = "",
            lifecycleOwner = this,
            eventListener = teaserListener,
            trackableTeaserBuilder = teaserBuilder,
            manager = ItemStateManagerImpl(),
        )
    }

    /**
     * First visible item of each row, or -1 when none has been recorded. Written in onPause and
     * onViewCreated, and read in onResume, onSaveInstanceState and the rows collector.
     */
    private var contentRecommendationsScrollState: Int = -1
    private var genreRecommendationsScrollState: Int = -1
    private var multiPurposeRecommendationsScrollState: Int = -1

    /**
     * Emits an extra route only while the shown episode is the podcast's newest. The episode rrn
     * is compared by its last colon-separated part, so an rrn like "a:b:42" matches a latest id of
     * "42". transformLatest drops the work for an older pair when a new one arrives, and nothing
     * is emitted when the episode is not the latest. The flow is shared in the view model scope
     * with a replay of one, so a later collector still receives the last route.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val latestEpisodeRoute: SharedFlow<Route> by lazy {
        combine(
            viewModel.episodeRrn.mapNotNull { it }.distinctUntilChanged(),
            viewModel.getLatestEpisodeId(viewModel.podcastRrn),
        ) { episodeId, latestEpisodeId -> episodeId.split(":").last() == latestEpisodeId }
            .transformLatest { isLatestEpisode ->
                if (isLatestEpisode) {
                    // The route is built for the podcast with a fixed second argument in place of
                    // the episode id; a null result emits nothing.
                    AppRouteUtil.podcastEpisodeRoute(viewModel.podcastRrn, "neue-folge")?.let { emit(it) }
                }
            }
            .shareIn(
                viewModel.viewModelScope,
                SharingStarted.InViewModel,
                1,
            )
    }

    /**
     * Emits one route for each non-null episode rrn; null rrns and null routes from AppRouteUtil
     * are skipped.
     */
    private fun episodeRouteFlow(): Flow<Route> =
        viewModel.episodeRrn
            .mapNotNull { episodeId -> episodeId?.let { AppRouteUtil.podcastEpisodeRoute(viewModel.podcastRrn, it) } }

    /**
     * Shows a snackbar through RtlSnackbar, used for download events; showSnackbarMessage below
     * sets its own duration instead.
     */
    private fun showDownloadMessage(@StringRes titleResId: Int) {
        RtlSnackbar.show(binding.root, getString(titleResId))
    }

    /**
     * 2.seconds.inWholeMilliseconds is 2000, so follow messages stay for two seconds.
     */
    private fun showSnackbarMessage(@StringRes messageResId: Int) {
        binding.root.showSnackbarResource(messageResId, 2.seconds.inWholeMilliseconds.toInt())
    }

    /**
     * Phones get both icon and label; tablets only change the icon and keep whatever text the
     * button already has.
     */
    private fun setFollowButtonState(@DrawableRes drawableId: Int, @StringRes stringId: Int) {
        val followButton = binding.btnFollow
        followButton.setIconResource(drawableId)
        if (!DeviceUtils.isTabletDevice(requireContext())) followButton.text = getString(stringId)
    }

    /**
     * Gives all three rows nested scrolling and the shared spacing decoration, then one
     * TeaserRowLayoutManager each. The managers are kept in fields so scroll positions can be read
     * and restored later.
     */
    private fun setupRecyclerViews() = with(binding) {
        val columns = resources.getInteger(R.integer.teaser_row_columns_portrait_element)

        listOf(
            viewRecommendation.teaserItems,
            viewRecommendationByType.teaserItems,
            viewRecommendationsByGenre.teaserItems
        ).forEach { recyclerView ->
            recyclerView.run {
                isNestedScrollingEnabled = true
                addItemDecoration(TeaserRowSpacingDecoration(context))
            }
        }

        viewRecommendation.teaserItems.layoutManager =
            TeaserRowLayoutManager(columns, requireContext()).also { contentRecommendationsLayoutManager = it }

        viewRecommendationsByGenre.teaserItems.layoutManager =
            TeaserRowLayoutManager(columns, requireContext()).also { genreRecommendationsLayoutManager = it }

        viewRecommendationByType.teaserItems.layoutManager =
            TeaserRowLayoutManager(columns, requireContext()).also { multiPurposeRecommendationsLayoutManager = it }
    }

    /**
     * Fragment results with these keys carry no data; receiving one is enough to cancel or delete
     * the episode's download.
     */
    private fun setupResultListeners() {
        setEmptyResultListener("result_listener_key_download_canceled") {
            viewModel.onCancelDownloadedEpisode()
        }
        setEmptyResultListener("result_listener_key_delete_downloaded_tracks") {
            viewModel.onDeleteDownloadedEpisode()
        }
    }

    /**
     * Wires taps to the view models and sets the recommendation section titles.
     */
    private fun setupClickListeners() {
        with(binding) {
            btnPlayEpisode.setOnClickListener {
                viewModel.onPlayEpisodeClicked()
            }

            btnDownload.setOnClickListener {
                viewModel.onDownloadClick()
            }

            btnFollow.setOnClickListener {
                followButtonViewModel.onFollowButtonClicked()
            }

            // Pull-to-refresh clears any error screen first, then reloads both the episode data
            // and the follow state.
            refreshLayout.run {
                setOnRefreshListener {
                    hideErrorState()
                    viewModel.refreshAll()
                    followButtonViewModel.refresh()
                }
            }

            // Fills the content row's title only while it is still blank; observePodcastDetails
            // replaces it once the podcast title arrives.
            if (viewRecommendation.viewSectionTitle.title.text.isBlank()) {
                setMatchingTitleFallback()
            }

            // The other two row titles are fixed strings.
            viewRecommendationByType.viewSectionTitle.title.text = binding.getString(R.string.recommendation_matching_to_podcast)

            viewRecommendationsByGenre.viewSectionTitle.title.text = binding.getString(R.string.recommendation_similar_genre)
        }
    }

    private fun setMatchingTitleFallback() {
        binding.viewRecommendation.viewSectionTitle.title.text =
            getString(R.string.podcast_recommendation_matching_to_title_fallback)
    }

    /**
     * FullScreenErrorState.None means there is no error and restores the content; every other
     * state shows the full-screen error.
     */
    private fun handleErrorState(fullScreenErrorState: FullScreenErrorState) {
        if (fullScreenErrorState == FullScreenErrorState.None) {
            hideErrorState()
            return
        }
        showErrorState(fullScreenErrorState)
    }

    /**
     * Hides the content and disables pull-to-refresh, so the error view's button, which calls
     * retryLoading, is the way to reload.
     */
    private fun showErrorState(fullScreenErrorState: FullScreenErrorState) = with(binding) {
        clContentContainer.isVisible = false
        refreshLayout.isEnabled = false
        errorFullscreenView.show(
            title = binding.getString(R.string.error_page_load_title),
            subTitle = binding.getString(R.string.error_page_load_subtitle),
            fullScreenErrorState = fullScreenErrorState,
            image = R.drawable.im_generic_illustration_empty_state,
            btnPrimary = ButtonTextAndAction(binding.getString(R.string.error_page_load_btn)) { retryLoading() },
        )
    }

    /**
     * Unlike pull-to-refresh, this reloads only the episode view model, not the follow-button one.
     */
    private fun retryLoading() {
        hideErrorState()
        viewModel.refreshAll()
    }

    /**
     * Undoes showErrorState by making the content visible and enabling pull-to-refresh again.
     */
    private fun hideErrorState() = with(binding) {
        errorFullscreenView.hide()
        clContentContainer.isVisible = true
        refreshLayout.isEnabled = true
    }

    /**
     * Sets the Compose content again on each call. observePremiumLabelState hides this view first,
     * so the call is also what makes it visible.
     */
    private fun showExclusiveLabel() {
        binding.cvViewLabelExclusive.apply {
            visibility = View.VISIBLE
            setContent {
                RtlTheme{ RtlLabelExclusive() }
            }
        }
    }

    /**
     * Shares cvViewLabelUpgrade with showPremiumLockLabel and draws the same lock label.
     */
    private fun showPremiumLabel() {
        with(binding.cvViewLabelUpgrade) {
            visibility = View.VISIBLE
            setContent {
                RtlTheme{ RtlLockLabel() }
            }
        }
    }

    private fun showPremiumLockLabel() {
        with(binding.cvViewLabelUpgrade) {
            visibility = View.VISIBLE
            setContent {
                RtlTheme{ RtlLockLabel() }
            }
        }
    }


    /**
     * An empty star with the save label marks an episode that is not followed; showFavoriteAdded
     * uses the filled star.
     */
    private fun showFavoriteRemoved() {
        setFollowButtonState(
            drawableId = R.drawable.ic_star,
            stringId = R.string.save_favorite,
        )
    }

    private fun showFavoriteAdded() {
        setFollowButtonState(
            drawableId = R.drawable.ic_star_filled,
            stringId = R.string.is_favorite,
        )
    }

    /**
     * Picks the text under the download button. Finished shows the downloaded text, and the error,
     * idle and removal states offer a download. While downloading or waiting, tablets show a
     * cancel label. Phones format progressPercent into download_progress, and a waiting download
     * is formatted with 0.
     */
    private fun downloadStateLabel(downloadState: DownloadState, isTablet: Boolean): String {
        return when (downloadState) {
            is DownloadState.Finished -> getString(R.string.podcast_episode_downloaded)
            DownloadState.Error,
            DownloadState.Downloadable,
            DownloadState.Removing,
            DownloadState.Outdated,
            DownloadState.None,
            -> getString(R.string.podcast_episode_download)

            is DownloadState.Downloading -> {
                // The early return skips the progress text, so a tablet shows the cancel label for
                // the whole download.
                if (isTablet) return getString(R.string.podcast_episode_cancel_download)
                getString(R.string.download_progress, downloadState.progressPercent)
            }
            is DownloadState.Waiting -> {
                if (isTablet) return getString(R.string.podcast_episode_cancel_download)
                getString(R.string.download_progress, 0f)
            }
        }
    }

    /**
     * Tablets draw the download control with Compose instead of the phone's text and animation;
     * the ?. means nothing happens when the layout has no cvDownload.
     */
    private fun updateTabletDownloadState(downloadState: DownloadState) {
        // Content is set again on every state change; a tap goes to the same download action.
        binding.cvDownload?.setContent {
            RtlTheme { PodcastEpisodeDetailsFragmentTabletDownloadContent(this, downloadState).renderTabletDownloadButton() }
        }
    }

    /**
     * Phone path that updates the status text and the download animation.
     */
    private fun updateDownloadState(downloadState: DownloadState) {
        binding.tvDownloadState.let { downloadStateText ->
            val isTablet = DeviceUtils.isTabletDevice(requireContext())
            downloadStateText.text = downloadStateLabel(downloadState, isTablet)

            // The cancelled snackbar appears on every Removing emission, not just the first.
            if (downloadState is DownloadState.Removing) {
                downloadStateText.showSnackbarResource(R.string.podcast_episode_download_canceled)
            }
        }

        // The animation view's tag records whether a starting state has been applied. The first
        // state other than None is set directly with setState, and the tag is filled. Later
        // states, and None while no tag is set, are queued with enqueueConfig. For example, None,
        // then Downloading, then Finished gives enqueue, setState, enqueue.
        binding.lavOfflineState.let { offlineStateAnimation ->
            if (offlineStateAnimation.tag == null && downloadState != DownloadState.None) {
                offlineStateAnimation.setState(downloadState.toDownloadStateLottieConfig())
                offlineStateAnimation.tag = "initial state set"
            } else {
                offlineStateAnimation.enqueueConfig(downloadState.toDownloadStateLottieConfig())
            }
        }
    }

    /**
     * The detail line joins the formatted release date and the progress text; listOfNotNull drops
     * a null progress text, leaving just the date.
     */
    private fun updateEpisodeInfo(podcastEpisode: PodcastEpisode) = with(binding) {
        tvDetailInfo.text = StringUtils.joinArrayWithSeparator(
            requireContext(),
            listOfNotNull(
                DateTimeUtils.formatLocalizedDate(DateTimeUtils.toLocalDateTime(podcastEpisode.releaseDate)),
                podcastEpisode.getEpisodeProgressText(requireContext()),
            ).toTypedArray(),
        )
        // percentageListened is rounded for the progress indicator, so 42.6 becomes 43.
        lpiPodcastEpisode.progress = podcastEpisode.percentageListened.roundToInt()
        ivPlayed.isVisible = podcastEpisode.isFinished()
    }

    /**
     * Starts every collector; it is called once from onViewCreated, after the layout managers
     * exist.
     */
    private fun observeAll() {
        observePlayButtonState()
        observePodcastDetails()
        observeLoading()

        observePodcastEpisodeProgress()
        observePodcastEpisode()

        observePremiumLabelState()
        observeNavigationEvents()
        observeRecommendationRowsState()
        observeDownloadState()

        observeDownloadEvents()
        observeErrors()

        observeFollowState()
        observeFollowToggle()
        observeSharePodcastEpisode()
    }

    /**
     * Clears each row adapter's viewed-teaser cache whenever the view is created.
     */
    private fun setupAdapters() {
        listOf(
            contentRecommendationsAdapter,
            genreRecommendationsAdapter,
            multiPurposeRecommendationsAdapter,
        ).forEach { adapter ->
            adapter.resetTeaserViewedCache()
        }
    }

    /**
     * Without media access the button always shows the play icon and keeps its text; with access,
     * both icon and text follow isPlaying.
     */
    private fun observePlayButtonState() = observeWithFragment(viewModel.playButtonState) { playButtonState ->
        with(binding.btnPlayEpisode) {
            if (playButtonState.hasAccessToMedia) {
                setIconResource(if (playButtonState.isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
                setText(if (playButtonState.isPlaying) R.string.pause else R.string.play)
            } else {
                setIconResource(R.drawable.ic_play)
            }
        }
    }

    /**
     * Tapping the podcast title opens the podcast through the view model. A blank title falls back
     * to the generic section title, and any other title uses the title-specific one.
     */
    private fun observePodcastDetails() = observeWithFragment(viewModel.definedPodcastDetailsState) { podcastDetails ->
        with(binding) {
            val title = podcastDetails.podcastDetails.title
            // The podcast title leads to the podcast's page.
            tvPodcastTitle.text = title
            tvPodcastTitle.setOnClickListener { viewModel.navigateToPodcast() }

            if (title.isBlank()) {
                setMatchingTitleFallback()
            } else {
                viewRecommendation.viewSectionTitle.title.text =
                    binding.getString(R.string.podcast_recommendation_matching_to_title)
            }
        }
    }

    /**
     * Binds the pull-to-refresh spinner to the view model's loading flag.
     */
    private fun observeLoading() = observeWithFragment(viewModel.isLoading) { loading ->
        binding.refreshLayout.isRefreshing = loading
    }

    /**
     * Collects podcastEpisodeWithProgress twice: once mapped to whether progress is above 0.0 to
     * show or hide the indicator, and once to redraw the episode info.
     */
    private fun observePodcastEpisodeProgress() {
        // The indicator shows once the episode has been listened to.
        observeWithFragment(viewModel.podcastEpisodeWithProgress.map { (_, _, progress) -> progress > 0.0 }) { isPlaying ->
            if (isPlaying) {
                binding.lpiPodcastEpisode.show()
            } else {
                binding.lpiPodcastEpisode.hide()
            }
        }

        // The episode is copied with the live progress. Completion comes from mediaProgress when
        // present and from the stored episode otherwise, so updateEpisodeInfo sees current values.
        observeWithFragment(viewModel.podcastEpisodeWithProgress) { (episode, mediaProgress, progress) ->
            updateEpisodeInfo(
                episode.media.copy(
                    percentageListened = progress,
                    isCompleted = mediaProgress?.completed ?: episode.media.isCompleted,
                ),
            )
        }
    }

    /**
     * Fills the static episode content: the cover loaded with Coil together with its alt text,
     * plus the title and description.
     */
    private fun observePodcastEpisode() = observeWithFragment(viewModel.podcastEpisode) { episode ->
        with(binding) {
            with(ivCover) {
                load(episode.media.coverImageUrl)
                contentDescription = episode.media.coverImageAltText
            }
            tvEpisodeTitle.text = episode.media.title
            tvDescription.text = episode.media.description
        }
    }

    private fun observePremiumLabelState() = observeWithFragment(viewModel.premiumLabelStateFlow) { premiumState ->
        with(binding) {
            // Trailer, free, upgrade and exclusive labels are hidden on each emission before the
            // new state shows its own labels.
            flViewLabel.isVisible = true
            cvViewLabelExclusive.isVisible = false
            cvViewLabelUpgrade.isVisible = false
            tvLabelFree.isVisible = false
            tvLabelTrailer.isVisible = false

            // PREMIUM_EXCLUSIVE and PREMIUM_LOCK_AND_TRAILER each show two labels together. The
            // container flViewLabel stays visible in every state except NONE.
            when (premiumState) {
                PremiumLabelState.TRAILER -> {
                    tvLabelTrailer.isVisible = true
                }
                PremiumLabelState.PREMIUM_LOCK -> {
                    showPremiumLockLabel()
                }
                PremiumLabelState.FREE -> {
                    tvLabelFree.isVisible = true
                }
                PremiumLabelState.EXCLUSIVE -> {
                    showExclusiveLabel()
                }
                PremiumLabelState.PREMIUM_EXCLUSIVE -> {
                    showPremiumLabel()
                    showExclusiveLabel()
                }
                PremiumLabelState.PREMIUM_LOCK_AND_TRAILER -> {
                    showPremiumLabel()
                    tvLabelTrailer.isVisible = true
                }
                PremiumLabelState.NONE -> {
                    flViewLabel.isVisible = false
                }
            }
        }
    }

    /**
     * Each navigation event from the view model is mapped to a NavigationTarget by
     * mapNavigationEvent and passed to navigationHandler.
     */
    private fun observeNavigationEvents() {
        observeWithFragment(viewModel.navigationEvents) { event ->
            navigationHandler.onNavigate(event.mapNavigationEvent())
        }
    }

    /**
     * On each emission, row visibility follows the state and the items are replaced. The adapters
     * are attached only the first time, and any saved scroll position is applied again.
     */
    private fun observeRecommendationRowsState() {
        // Captures the current binding once, so the collector writes into the binding of this
        // view.
        val binding = binding
        observeWithFragment(viewModel.recommendationRowsState) { rowsState ->
            with(binding) {
                viewRecommendation.root.isVisible = rowsState.podcastRow.isVisible
                viewRecommendationsByGenre.root.isVisible = rowsState.genreRow.isVisible
                viewRecommendationByType.root.isVisible = rowsState.multiPurposeRow.isVisible
                if (viewRecommendation.teaserItems.adapter == null) {
                    viewRecommendation.teaserItems.adapter = contentRecommendationsAdapter
                }
                contentRecommendationsAdapter.setItems(rowsState.podcastRow.recommendations.toPodcastItems(contentRecommendationsAdapter))
                // -1 means no position was saved, so the row keeps its place.
                if (contentRecommendationsScrollState != -1) {
                    contentRecommendationsLayoutManager.scrollToPosition(contentRecommendationsScrollState)
                }

                if (viewRecommendationsByGenre.teaserItems.adapter == null) {
                    viewRecommendationsByGenre.teaserItems.adapter = genreRecommendationsAdapter
                }
                genreRecommendationsAdapter.setItems(rowsState.genreRow.recommendations.toPodcastItems(genreRecommendationsAdapter))
                if (genreRecommendationsScrollState != -1) {
                    genreRecommendationsLayoutManager.scrollToPosition(genreRecommendationsScrollState)
                }

                if (viewRecommendationByType.teaserItems.adapter == null) {
                    viewRecommendationByType.teaserItems.adapter = multiPurposeRecommendationsAdapter
                }
                // Multi-purpose recommendations become video poster items. A click reports the
                // teaser index to the row adapter before the view model handles the
                // recommendation.
                multiPurposeRecommendationsAdapter.setItems(
                    rowsState.multiPurposeRow.recommendations.mapIndexed { teaserIndex, teasable ->
                        PodcastTeaserRecoVideoPosterItem(
                            mediaRecommendation = teasable as MediaWithResolvedPermission<MediaRecommendationMultiPurpose>,
                            onItemClicked = { recommendation ->
                                multiPurposeRecommendationsAdapter.onTeaserClick(teaserIndex)
                                viewModel.onRecommendationItemClick(recommendation)
                            },
                        )
                    },
                )
                if (multiPurposeRecommendationsScrollState != -1) {
                    multiPurposeRecommendationsLayoutManager.scrollToPosition(multiPurposeRecommendationsScrollState)
                }
            }
        }
    }

    // Each podcast teaser reports its click to its row and opens the podcast.
    private fun List<MediaWithResolvedPermission<de.elletec.plus.entities.common.MediaRecommendation>>.toPodcastItems(
        adapter: BaseTeaserRowAdapter,
    ) = mapIndexed { teaserIndex, teasable ->
        PodcastTeaserRecoSquareItem(
            mediaRecommendation = teasable,
            onItemClicked = { podcastId ->
                adapter.onTeaserClick(teaserIndex)
                viewModel.onPodcastClicked(podcastId)
            },
        )
    }

    /**
     * The download state and the feature flag are combined, so the button is evaluated again when
     * either changes. With the flag off the button is hidden and no download state is drawn; with
     * it on, tablets and phones take different paths.
     */
    private fun observeDownloadState() = observeWithFragment(
        combine(
            viewModel.podcastDownloadState,
            viewModel.isDownloadFeatureFlagEnabled,
        ) { downloadState, isDownloadable ->
            downloadState to isDownloadable
        },
    ) { (downloadState, isDownloadable) ->
        binding.btnDownload.isVisible = isDownloadable
        if (isDownloadable) {
            if (DeviceUtils.isTabletDevice(requireContext())) {
                updateTabletDownloadState(downloadState)
            } else {
                updateDownloadState(downloadState)
            }
        }
    }

    /**
     * Each one-off download event maps to one snackbar message; the when lists the four events
     * with no else branch.
     */
    private fun observeDownloadEvents() {
        observeWithFragment(viewModel.downloadEvents) {
            val messageResId = when (it) {
                BasePodcastEpisodeDetailsViewModel.DownloadEvent.CancelDownload ->
                    R.string.podcast_message_download_canceled
                BasePodcastEpisodeDetailsViewModel.DownloadEvent.DeleteDownload ->
                    R.string.podcast_message_download_removed
                BasePodcastEpisodeDetailsViewModel.DownloadEvent.StartDownload ->
                    R.string.podcast_message_download_added
                BasePodcastEpisodeDetailsViewModel.DownloadEvent.StartingDownloadFailed ->
                    R.string.podcast_message_download_add_failed
            }

            showDownloadMessage(messageResId)
        }
    }

    /**
     * Every error state goes through handleErrorState, including None, which hides the error
     * screen.
     */
    private fun observeErrors() {
        observeWithFragment(viewModel.errorState) {
            handleErrorState(it)
        }
    }

    /**
     * Collects four follow-button streams. favoriteState sets the icon, favoriteUpdates announces
     * a change, and favoriteChanges may carry a navigation target. Add-to-favourites events are
     * observed together with the loading flag.
     */
    private fun observeFollowState() {
        observeWithFragment(followButtonViewModel.favoriteState) { isFollowed ->
            if (isFollowed) showFavoriteAdded() else showFavoriteRemoved()
        }

        observeWithFragment(followButtonViewModel.favoriteUpdates) { isFollowing ->
            val messageResId = if (isFollowing) {
                R.string.added_to_favorites
            } else {
                R.string.removed_from_favorites
            }
            showSnackbarMessage(messageResId)
        }

        // A null target means no navigation.
        observeWithFragment(followButtonViewModel.favoriteChanges) {
            it?.let { target -> navigationHandler.onNavigate(target) }
        }

        observeAddToFavoritesEvent(
            viewModel.isLoading,
            followButtonViewModel.observeAddToFavoritesEvents(),
        ) { mediaId ->
            followButtonViewModel.handleAddToFavoritesEvent(mediaId)
        }
    }

    private fun errorMessageFor(error: AppError): Int = when (error) {
        is CoreError.Auth -> R.string.favorites_not_signed_in_message
        else -> R.string.general_error_message
    }

    /**
     * The follow button is visible only when the toggle is non-null and enabled; a null toggle
     * hides it.
     */
    private fun observeFollowToggle() = observeWithFragment(viewModel.isFavorite) { featureToggle ->
        binding.btnFollow.isVisible = featureToggle?.isEnabled == true
    }

    private fun observeSharePodcastEpisode() = observeWithFragment(viewModel.shareEvents) { shareUrl ->
        requireContext().shareUrl(shareUrl)
    }

    /**
     * Maps each view model navigation event to a mobile NavigationTarget, copying the event's ids
     * or params. Both upsell events pass the name of the missing Permission: premium access for
     * play, and downloading for download.
     */
    private fun BasePodcastEpisodeDetailsViewModel.NavigationEvent.mapNavigationEvent(): NavigationTarget =
        when (this) {
            is BasePodcastEpisodeDetailsViewModel.NavigationEvent.PodcastDetails ->
                NavigationTarget.Mobile.PodcastDetails(
                    podcastId = podcastId,
                )

            is BasePodcastEpisodeDetailsViewModel.NavigationEvent.PosterMovieDetails ->
                NavigationTarget.Mobile.MovieDetails(
                    movieId = movieId,
                )

            is BasePodcastEpisodeDetailsViewModel.NavigationEvent.PosterSeriesDetails ->
                NavigationTarget.Mobile.FormatDetails(
                    formatId = formatId,
                )

            is BasePodcastEpisodeDetailsViewModel.NavigationEvent.UpsellDialogPlay -> {
                // The play upsell uses the podcast copy parameters with the premium-permission
                // title.
                val upsellPopupParams = UpsellDialogParamsHelperPodcast.createCopyParams(
                    R.string.upsell_popup_podcastepisode_premium_permission_title,
                )

                NavigationTarget.Mobile.UpsellDialog(
                    upsellParams = upsellPopupParams,
                    upsellUrl = upsellUrl,
                    missingPermission = Permission.Podcasts.AccessPremiumPodcasts.name,
                )
            }

            is BasePodcastEpisodeDetailsViewModel.NavigationEvent.UpsellDialogDownload -> {
                // The download upsell takes its parameters without a title argument.
                val upsellPopupParams = UpsellDialogParamsHelperPodcast.createDownloadPermissionParams()

                NavigationTarget.Mobile.UpsellDialog(
                    upsellParams = upsellPopupParams,
                    upsellUrl = upsellUrl,
                    missingPermission = Permission.Podcasts.DownloadPodcasts.name,
                )
            }

            is BasePodcastEpisodeDetailsViewModel.NavigationEvent.DownloadDialog ->
                NavigationTarget.Mobile.DownloadMenu(
                    id = podcastEpisodeId,
                )

            is BasePodcastEpisodeDetailsViewModel.NavigationEvent.PodcastContextMenu ->
                NavigationTarget.Mobile.PodcastContextMenu(
                    params = params,
                )

            is BasePodcastEpisodeDetailsViewModel.NavigationEvent.Back -> NavigationTarget.Back
        }

    /**
     * Reports handling as enabled only while the view model is not loading.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> =
        viewModel.isLoading.map { isLoading -> !isLoading }

    /**
     * Merges the per-episode route with the latest-episode route, so the newest episode is exposed
     * under both.
     */
    override fun observeRoutes(): Flow<Route> = merge(episodeRouteFlow(), latestEpisodeRoute)

    /**
     * Inflates the layout binding that the base class exposes as binding.
     */
    override fun createBinding(): FragmentPodcastEpisodeDetailsBinding {
        return FragmentPodcastEpisodeDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Saves each row's first visible position for onResume and onSaveInstanceState, and closes the
     * popup menu flag.
     */
    override fun onPause() {
        super.onPause()
        contentRecommendationsScrollState = contentRecommendationsLayoutManager.findFirstVisibleItemPosition()
        genreRecommendationsScrollState = genreRecommendationsLayoutManager.findFirstVisibleItemPosition()
        multiPurposeRecommendationsScrollState = multiPurposeRecommendationsLayoutManager.findFirstVisibleItemPosition()
        popupMenuVisible.value = false
    }

    /**
     * Tells the view model the screen is visible, then scrolls each row back to its stored
     * position.
     */
    override fun onResume() {
        super.onResume()

        viewModel.onScreenShown()

        contentRecommendationsLayoutManager.scrollToPosition(contentRecommendationsScrollState)
        genreRecommendationsLayoutManager.scrollToPosition(genreRecommendationsScrollState)
        multiPurposeRecommendationsLayoutManager.scrollToPosition(multiPurposeRecommendationsScrollState)
    }

    /**
     * Stores the three positions so onViewCreated can restore them after the fragment is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putInt(
                CONTENT_RECOMMENDATIONS_SCROLL_STATE_KEY,
                contentRecommendationsScrollState,
            )
            putInt(
                GENRE_RECOMMENDATIONS_SCROLL_STATE_KEY,
                genreRecommendationsScrollState,
            )
            putInt(
                MULTI_PURPOSE_RECOMMENDATIONS_SCROLL_STATE_KEY,
                multiPurposeRecommendationsScrollState,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the positions before observeAll, so the first rows emission already scrolls to
        // them; getInt falls back to -1 when a key is absent.
        savedInstanceState?.let { state ->
            contentRecommendationsScrollState = state.getInt(CONTENT_RECOMMENDATIONS_SCROLL_STATE_KEY, -1)
            genreRecommendationsScrollState = state.getInt(GENRE_RECOMMENDATIONS_SCROLL_STATE_KEY, -1)
            multiPurposeRecommendationsScrollState = state.getInt(MULTI_PURPOSE_RECOMMENDATIONS_SCROLL_STATE_KEY, -1)
        }

        // Passes the device type to the view model before any collecting starts.
        viewModel.setIsTabletDevice(DeviceUtils.isTabletDevice(requireContext()))

        setupAdapters()
        setupClickListeners()
        // Must run before observeAll, because the rows collector scrolls these layout managers.
        setupRecyclerViews()
        setupResultListeners()
        observeAll()
        // Adds the options item to the toolbar menu and keeps the MenuItem. Only a tap on
        // menuItemOptions opens the context menu and counts as handled.
        addMenuItem(
            R.menu.toolbar_menu,
            R.id.menuItemOptions,
            true,
            { menuItem = it },
        ) { itemId ->
            if (itemId == R.id.menuItemOptions) {
                viewModel.onContextMenuClick()
                true
            } else {
                false
            }
        }
        // Starts targeted in-app message handling last, after all other observers are set up.
        observeTargetedInAppMessage()
    }
}
