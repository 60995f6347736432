/*
 * Shows the details screen for one movie, with the movie id taken from the navigation arguments.
 * Data flows from MovieDetailsViewModel and BookmarkViewModel through flows that onViewCreated
 * subscribes to with observeWithFragment. Each observer writes into the view binding: hero image,
 * metadata, cast, categories, recommendations, viewing progress, download state and favorite
 * state. Play and download go through a PIN-code fragment result, so the result listener is always
 * registered before the matching view-model call. The loading state decides whether the
 * placeholder, the content or the refresh spinner is visible.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.favorites.FavoriteAction
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.entities.offlinevideos.VideoDownloadModel
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.player.mediaprogress.entities.toPercentage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.adapter.BaseTeaserRowAdapter
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.extensions.addMenuItem
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getStringOrDefault
import de.elletec.plus.ui.common.extensions.joinNonBlank
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.extensions.setStringResultListener
import de.elletec.plus.ui.common.extensions.setUnderline
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.common.extensions.updateText
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.common.videoplayer.PlayerConfigParcel
import de.elletec.plus.ui.common.watch.watchvod.bookmark.BookmarkViewModel
import de.elletec.plus.ui.common.watch.watchvod.bookmark.BookmarkViewModelAssistedFactory
import de.elletec.plus.ui.common.watch.watchvod.bookmark.BookmarkViewModelFactory
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelCategoryBinding
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.common.recycler.addSimpleSpacing
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.WatchTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.common.utils.getFloatResource
import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.common.utils.toVideoDownloadConfig
import de.elletec.plus.ui.mobile.watch.watchvod.common.CastRecyclerAdapter
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.MovieDetailsViewModelAssistedFactory
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.databinding.FragmentMovieDetailsBinding
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel.DownloadMenuType
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel.MovieDetailsViewModel
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transform

/**
 * Route observation, in-app message gating and the binding type come from the implemented
 * interfaces and the Hilt-generated base class. The injected factories exist only after injection,
 * so the view-model delegates below must not be read before the fragment is attached.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class MovieDetailsFragment :
    Hilt_MovieDetailsFragment<FragmentMovieDetailsBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {

    @Inject
    lateinit var assistedFactory: MovieDetailsViewModelAssistedFactory

    @Inject
    lateinit var bookmarkViewModelAssistedFactory: BookmarkViewModelAssistedFactory

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    private val navArgs by navArgs<MovieDetailsFragmentArgs>()

    /**
     * Ties route handling to this screen's movie id, so only routes for this exact movie are
     * matched.
     */
    override fun observeRoutes() = AppRouteUtil.watchMovieDetailsRoute(navArgs.movieId)

    /**
     * The factory passes navArgs.movieId into the view model, so this instance is bound to one
     * movie for the fragment's lifetime.
     */
    private val viewModel by viewModels<MovieDetailsViewModel> {
        MovieDetailsViewModel.Factory(assistedFactory, navArgs.movieId)
    }

    /**
     * Computed once, on first use, from a width-based ratio resource; it reads resources, so it
     * needs an attached fragment. getHeroImageUrl uses the same size for the phone image and the
     * tablet image.
     */
    private val imageSizePx by lazy {
        (ImageDimenRatio(R.string.watch_details_hero_dimen_ratio, RatioBase.Width)).toImageSizePx(resources)
    }

    private val castAdapter by lazy {
        CastRecyclerAdapter()
    }

    /**
     * Seeds the bookmark view model with the movie id, the MOVIE content type and the initial
     * favorite flag read from the navigation query.
     */
    private val bookmarkViewModel by viewModels<BookmarkViewModel> {
        BookmarkViewModelFactory(bookmarkViewModelAssistedFactory, navArgs.movieId, ContentType.MOVIE, isFavoriteFromArgs())
    }

    /**
     * Assigned only by the details observer; reading it before the first emission throws
     * UninitializedPropertyAccessException. downloadMenuId is written by updateDownloadMenu.
     */
    private lateinit var movieDetails: MovieDetails
    private var downloadMenuId: Int? = null

    /**
     * Created in setupRecommendations, which onViewCreated calls before setupVideoRecommendations;
     * swapping those calls would touch an uninitialised property.
     */
    private lateinit var recommendationsTeaserRowItemsAdapter: BaseTeaserRowAdapter
    override fun createBinding() = FragmentMovieDetailsBinding.inflate(layoutInflater)

    /**
     * In-app messages may be handled only once loading has settled into None; mapLatest turns each
     * loading-state emission into that yes/no answer.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> {
        return viewModel.observeLoadingState().mapLatest {
            it is MovieDetailsViewModel.LoadingState.None
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumeScreen()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before every setup call, because getHeroImageUrl, updateDownloadState, startDownload
        // and updateFavoriteButton all branch on isTablet.
        viewModel.isTablet = DeviceUtils.isTabletDevice(requireContext())

        setupRecommendations()

        setupPlayButton()

        observeViewModel()

        setupVideoRecommendations()

        observeViewProgress()

        setupDownloadCancel()
        setupResultListeners()
        setupFavoriteButton()
        observeNetworkConnectionState()

        observeWithFragment(viewModel.observeShareText()) { navigationHandler.onNavigate(NavigationTarget.Mobile.WebUrlShareSheet(it)) }

        // A pull-to-refresh reloads both the movie details and the favorite state, so the favorite
        // button cannot drift from the server.
        binding.srlMovieDetails.setOnRefreshListener {
            viewModel.refreshDetails()
            bookmarkViewModel.refreshFavorites()
        }

        // When the error state returns to None, the error card is hidden here. Any other state
        // shows the card with the retry button.
        observeWithFragment(viewModel.observeFullscreenError()) {
            if (it == FullScreenErrorState.None) {
                binding.cvErrorFullscreen.hide()
            } else {
                showFullScreenError(it)
            }
        }

        // Traced by state: Initial shows the placeholder, hides the content and stops the spinner.
        // SwipeToRefresh keeps the content visible and shows the spinner. None shows the content
        // and enables refresh only if the current error state is None; first() suspends inside the
        // collector to read that state.
        observeWithFragment(viewModel.observeLoadingState()) { loadingState ->
            logger.d(this@MovieDetailsFragment.toString(), "loadingState changed to: $loadingState")
            binding.vInitial.root.setVisible(loadingState is MovieDetailsViewModel.LoadingState.Initial)
            binding.srlMovieDetails.isRefreshing = loadingState is MovieDetailsViewModel.LoadingState.SwipeToRefresh

            when (loadingState) {
                MovieDetailsViewModel.LoadingState.Initial -> binding.nsvContent.isVisible = false
                is MovieDetailsViewModel.LoadingState.None -> {
                    // Content and pull-to-refresh are only available while no fullscreen error is shown
                    val isErrorHidden = viewModel.observeFullscreenError().first() == FullScreenErrorState.None
                    binding.nsvContent.isVisible = isErrorHidden
                    binding.srlMovieDetails.isEnabled = isErrorHidden
                }
                MovieDetailsViewModel.LoadingState.SwipeToRefresh -> binding.nsvContent.isVisible = true
            }
        }

        binding.rvCast.adapter = castAdapter
        // Navigation events from the view model are forwarded to this fragment's navigationHandler
        // for as long as the fragment observes.
        connectNavigationChannelToFragment(viewModel.observeNavigation(), navigationHandler)

        // Initial favorites fetch; its result reaches the isBookmarked observer set up in
        // setupFavoriteButton.
        bookmarkViewModel.refreshFavorites()

        observeTargetedInAppMessage()
    }

    private fun observeViewModel() {
        // Runs before the data observers, so the view model learns early when the show-more label
        // is missing from this layout.
        setupShowMoreLabel()
        observeMovieDetailsData()
        observeCategoryData()
        observeMovieDetailsDataAndMoreLabelState()
        observeFullscreenError()
        observeDownloadState()
        observeRetryConnectionSnackbar()
    }

    /**
     * tvShowLess is nullable because a layout variant can lack it. In that case the view model is
     * told through onShowMoreMissing instead of getting a click listener.
     */
    private fun setupShowMoreLabel() {
        with(binding) {
            tvShowLess?.setOnClickListener { viewModel.onShowMoreClicked() }
            tvShowLess?.setUnderline(true)
            if (tvShowLess == null) {
                viewModel.onShowMoreMissing()
            }
        }
    }

    private fun observeFullscreenError() {
        observeWithFragment(viewModel.observeFullscreenError()) {
            showFullScreenError(it)
        }
    }

    /**
     * Example: duration 5400 s and progressAbsolute 1800 s show the progress bar and the
     * remaining-time text built from secondsToMinutes(3600), and the button reads "continue
     * playing". A progressRelative of exactly 1.0 then overrides the text to "completed" and the
     * button to "play". The check icon is added only when completed is true.
     */
    private fun observeViewProgress() {
        observeWithFragment(viewModel.observeViewProgress()) { (movie, progressInfo) ->
            with(binding) {
                if (progressInfo.progressAbsolute > 0 && movie.duration > 0) {
                    lpiMovieProgress.isVisible = true
                    tvMovieLength.isVisible = true

                    lpiMovieProgress.progress = progressInfo.toPercentage()
                    tvMovieLength.text = requireContext().getString(
                        R.string.watch_metadata_remaining_time_minutes,
                        DateTimeUtils.secondsToMinutes(movie.duration - progressInfo.progressAbsolute)
                    )
                    btnPlay.text = requireContext().getString(R.string.continue_playing)
                } else {
                    lpiMovieProgress.isVisible = false
                    tvMovieLength.isVisible = false
                }
                if (progressInfo.progressRelative == 1.0) {
                    tvMovieLength.text = getStringOrDefault(R.string.watch_metadata_completed)
                    btnPlay.text = requireContext().getString(R.string.play)
                }
                if (progressInfo.completed) {
                    tvMovieLength.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_filled, 0)
                }
            }
        }
    }

    private fun observeCategoryData() {
        observeWithFragment(viewModel.observeCategoryData()) { recommendations ->
            updateCategories(binding, recommendations)
        }
    }

    /**
     * The first category always goes to the first label. When there are two or more, the last one
     * goes to the second label, so [A, B, C] shows A and C. An empty list leaves both labels as
     * they were.
     */
    private fun updateCategories(
        binding: FragmentMovieDetailsBinding,
        categoryData: MovieDetailsViewModel.MovieDetailsCategories
    ) {
        val categories = categoryData.categories
        binding.viewIconPremium.root.isVisible = !categoryData.isPremiumContent

        if (categories.isNotEmpty()) {
            when {
                categoryData.categories.size == 1 -> {
                    bindCategoryLabel(binding.viewLabelCategoryFirst, categories.first())
                }
                categoryData.categories.size > 1 -> {
                    bindCategoryLabel(binding.viewLabelCategoryFirst, categories.first())
                    bindCategoryLabel(binding.viewLabelCategorySecond, categories.last())
                }
            }
        }
    }

    /**
     * Makes the label visible and fills it with the category's own text.
     */
    private fun bindCategoryLabel(binding: ViewLabelCategoryBinding, category: Category) {
        binding.root.isVisible = true
        binding.text.text = category.category
    }

    /**
     * The title string is used both as the adapter's row title and as the visible section header,
     * so the two always match.
     */
    private fun setupRecommendations() {
        val title = getString(R.string.video_details_recommendations)
        recommendationsTeaserRowItemsAdapter = BaseTeaserRowAdapter(
            "",
            0,
            title,
            this,
            viewModel,
            WatchTrackableTeaserBuilder(),
            ItemStateManagerImpl()
        )

        with(binding) {
            viewRecommendationsRow.viewSectionTitle.title.text = title

            // The column count is a float resource, so the layout manager can size items for
            // fractional columns; for example, 2.5 would leave a half item peeking in.
            val teaserRowColumns = resources.getFloatResource(R.dimen.watch_teaser_row_columns)
            viewRecommendationsRow.teaserItems.apply {
                isNestedScrollingEnabled = true
                layoutManager = TeaserRowLayoutManager(teaserRowColumns, requireContext())
                addItemDecoration(TeaserRowSpacingDecoration(context))
            }

            viewRecommendationsRow.teaserItems.adapter = recommendationsTeaserRowItemsAdapter

            rvCast.addSimpleSpacing()
        }
    }

    private fun setupVideoRecommendations() {
        with(recommendationsTeaserRowItemsAdapter) {
            // Each emission replaces the whole recommendation list in the adapter.
            observeWithFragment(viewModel.observeVideoRecommendations()) {
                submitList(it)
            }
        }
    }

    /**
     * The retry button calls refreshDetails(true), a different argument from the swipe-to-refresh
     * path, which calls it with no argument.
     */
    private fun showFullScreenError(state: FullScreenErrorState) {
        with(binding) {
            cvErrorFullscreen.show(
                getStringOrDefault(R.string.error_page_load_title),
                getStringOrDefault(R.string.error_page_load_subtitle),
                state,
                R.drawable.img_error_empty_screen,
                ButtonTextAndAction(getStringOrDefault(R.string.error_page_load_btn)) {
                    viewModel.refreshDetails(true)
                }
            )
        }
    }

    private fun updateDownloadState(newState: VideoDownloadState) {
        if (viewModel.isTablet) {
            updateTabletDownloadState(newState)
        } else {
            updatePhoneDownloadState(newState)
        }
    }

    /**
     * These views exist only in the phone layout; each ?. call does nothing when its view is
     * absent. The animation config and the progress text come from the same state.
     */
    private fun updatePhoneDownloadState(state: VideoDownloadState) {
        with(binding) {
            lavOfflineState?.enqueueConfig(state.toVideoDownloadConfig())
            groupDownload?.isVisible = true
            tvDownloadProgress?.updateText(getDownloadProgressText(state))
        }
    }

    /**
     * The Compose card is rebuilt on each state update. Its click handler captures that exact
     * state and passes it to downloadAction.
     */
    private fun updateTabletDownloadState(videoDownloadState: VideoDownloadState) {
        binding.cvDownload?.setContent {
            RtlTheme{
                TabletDownloadAnimationCard(
                    state = videoDownloadState,
                    onDownloadActionClicked = { viewModel.downloadAction(videoDownloadState) }
                )
            }
        }
    }

    /**
     * Example: Downloading with progress 0.42 formats 42.0 into the progress string. Every other
     * state yields an empty string, which clears the text.
     */
    private fun getDownloadProgressText(videoDownloadState: VideoDownloadState): String =
        when (videoDownloadState) {
            is VideoDownloadState.Downloading -> getString(R.string.download_progress, videoDownloadState.progress * 100)
            else -> ""
        }

    /**
     * The PIN listener goes in before the view-model call, so a PIN dialog opened by startDownload
     * reports back here. Tablets get a popup menu, phones a bottom sheet.
     */
    private fun startDownload(movieDetails: MovieDetails) {
        registerPinCodeValidListener()
        val type = if (viewModel.isTablet) DownloadMenuType.Popup else DownloadMenuType.BottomSheet
        viewModel.startDownload(movieDetails, type)
    }

    /**
     * An add shows a snackbar with a clickable part that calls onAddedToFavoritesActionClicked. A
     * removal shows a plain message.
     */
    private fun showFavoriteSnackbar(isAddedToFavorites: Boolean) {
        if (isAddedToFavorites) {
            RtlSnackbar.showWithResources(
                binding.root,
                R.string.added_to_favorites,
                R.string.added_to_favorites_clickable_part,
                false
            ) { viewModel.onAddedToFavoritesActionClicked() }
        } else {
            binding.root.showSnackbarResource(R.string.removed_from_favorites)
        }
    }

    /**
     * combine re-emits the current favorite flag whenever either the loading state or the bookmark
     * state changes. transform lets only true values through, so each such change while the movie
     * is a favorite runs handleAddToFavoritesRequest again.
     */
    private fun observeAddToFavoritesEvent() {
        val onAddToFavoritesEventReceived = combine(
            viewModel.observeLoadingState(),
            bookmarkViewModel.isBookmarked
        ) { _, isFavorite ->
            return@combine isFavorite
        }

        observeWithFragment(onAddToFavoritesEventReceived.transform { if (it) emit(Unit) }) {
            bookmarkViewModel.handleAddToFavoritesRequest { viewModel.onFavoriteSelected(it) }
        }
    }

    /**
     * The icon is set on every device. The label text is set only on phones, where the button
     * shows text.
     */
    private fun updateFavoriteButton(@DrawableRes drawableId: Int, @StringRes stringId: Int) {
        with(binding.btnFollow) {
            setIconResource(drawableId)
            if (!viewModel.isTablet) {
                text = context.getString(stringId)
            }
        }
    }

    /**
     * Gives the not-yet-favorite look, with an empty star and the save label; it is called when
     * isBookmarked is false.
     */
    private fun addToFavorites() {
        updateFavoriteButton(R.drawable.ic_star, R.string.save_favorite)
    }

    /**
     * Gives the favorite look, with a filled star and the remove label; it is called when
     * isBookmarked is true.
     */
    private fun removeFromFavorites() {
        updateFavoriteButton(R.drawable.ic_star_filled, R.string.remove_favorite)
    }

    private fun setupPlayButton() {
        // The PIN listener is registered on every click, before onPlayMedia, so a PIN check
        // started by playback reports back to onRetryPinCodeValid.
        binding.btnPlay.setOnClickListener {
            registerPinCodeValidListener()
            viewModel.onPlayMedia()
        }
    }

    private fun setupDownloadCancel() {
        // Cancellations reported by the view model and by the fragment result below both go
        // through showDownloadMessage.
        observeWithFragment(viewModel.observeDownloadCanceled()) {
            showDownloadMessage(it, getString(R.string.watch_download_canceled))
        }
    }

    /**
     * The string result of each key is the media id. showDownloadMessage passes it to the view
     * model before the snackbar is shown.
     */
    private fun setupResultListeners() {
        setStringResultListener("result_listener_key_download_canceled") {
            showDownloadMessage(
                mediaId = it,
                message = getString(R.string.watch_download_canceled)
            )
        }
        setStringResultListener("result_listener_key_remove_download") {
            showDownloadMessage(
                mediaId = it,
                message = getString(R.string.watch_download_removed)
            )
        }
    }

    private fun isFavoriteFromArgs(): Boolean {
        // The base URL is a placeholder; only the query parameters of the arguments are read
        return Uri.parse("https://app.example/?${navArgs.query}")
            .getQueryParameter("favorite")?.toBooleanStrictOrNull() == true
    }

    private fun setupFavoriteButton() {
        // The click goes to the bookmark view model first; the toggle runs only when
        // bookmarkButtonClicks emits.
        binding.btnFollow.setOnClickListener {
            bookmarkViewModel.onBookmarkButtonClicked { viewModel.onFavoriteSelected(it) }
        }
        // A click with access granted reaches the bookmark toggle.
        observeWithFragment(bookmarkViewModel.bookmarkButtonClicks) { bookmarkViewModel.toggleBookmark() }

        observeWithFragment(bookmarkViewModel.isBookmarked) { isFavorite ->
            if (isFavorite) removeFromFavorites() else addToFavorites()
        }

        // Every result triggers a refresh of the favorites. A snackbar is shown only when the
        // result is a FavoriteAction, worded by its isFavorite flag.
        observeWithFragment(bookmarkViewModel.deleteResult) {
            bookmarkViewModel.refreshFavorites()

            if (it is FavoriteAction) {
                showFavoriteSnackbar(it.isFavorite)
            }
        }

        // An Auth error gets the not-signed-in message; every other error gets the general
        // message. Both snackbars are anchored to the follow button.
        observeWithFragment(bookmarkViewModel.deleteErrors) {
            if (it is CoreError.Auth) {
                binding.btnFollow.showSnackbarResource(R.string.favorites_not_signed_in_message)
            } else {
                binding.btnFollow.showSnackbarResource(R.string.general_error_message)
            }
        }

        observeAddToFavoritesEvent()
    }

    private fun observeNetworkConnectionState() {
        // This observer and the None branch of the loading-state observer both write
        // srlMovieDetails.isEnabled. Whichever emits last decides whether pull-to-refresh works.
        observeWithFragment(viewModel.observeNetworkConnectionState()) { isNetworkConnected ->
            binding.srlMovieDetails.isEnabled = isNetworkConnected
        }
    }

    private fun observeRetryConnectionSnackbar() {
        observeWithFragment(viewModel.observeRetryConnectionSnackbar()) {
            showDownloadErrorSnackbar()
        }
    }

    private fun observeDownloadState() {
        // The menu value is discarded, but its emissions still re-run both updates with the latest
        // download model.
        observeWithFragment(
            combine(
                viewModel.observeDownloadState(),
                viewModel.observeDownloadMenu()
            ) { model, downloadMenu ->
                model to downloadMenu
            }
        ) { (model, _) ->
            updateDownloadMenu(model)
            updateDownloadState(model.videoDownloadState)
        }
    }

    private fun showDownloadErrorSnackbar() {
        RtlSnackbar.show(
            binding.root,
            getString(R.string.watch_download_error_internet_connection_failed)
        )
    }

    /**
     * Outdated, None and Finished select the remove-download popup menu. Any other state, such as
     * Downloading, clears the id to null.
     */
    private fun updateDownloadMenu(state: VideoDownloadModel) {
        downloadMenuId = when (state.videoDownloadState) {
            VideoDownloadState.Outdated,
            is VideoDownloadState.None,
            is VideoDownloadState.Finished -> R.menu.remove_download_popup_menu
            else -> null
        }
    }

    private fun observeMovieDetailsData() {
        with(binding) {
            // Each emission stores the details, hides the error card and rebinds every view, so a
            // refresh replaces all shown data.
            observeWithFragment(viewModel.observeMovieDetails()) { details ->
                movieDetails = details
                cvErrorFullscreen.hide()

                // Only the share item is handled, by returning true; any other item id returns
                // false, which leaves the event to other handlers.
                addMenuItem(R.menu.toolbar_menu, R.id.menuItemShare, true) { menuItem ->
                    when (menuItem) {
                        R.id.menuItemShare -> {
                            viewModel.shareMovie()
                            true
                        }

                        else -> false
                    }
                }

                // The hero view is shown on success and hidden on error, with no placeholder while
                // loading.
                ivHeroBanner.loadImage(
                    getHeroImageUrl(movieDetails),
                    onImageLoadedListener(ivHeroBanner)
                )

                val metaImageUrl = WatchImage("", "") // the details query carries no meta logo; the listener hides the view
                    .urlWithWidth(binding.bindingContext.resources.getDimensionPixelSize(R.dimen.watch_details_meta_width))
                ivMetaLogo.loadImage(metaImageUrl, onMetaImageLoadedListener(ivMetaLogo))
                tvTitle.text = movieDetails.title
                // Example: the first genre title, or "" when there are no genres, sits between the
                // movie label and the production year. A duration of 0 or less gives "" instead of
                // formatted text.
                tvDetailInfo.text = StringUtils.joinStringsVarargs(
                    requireContext(),
                    getStringOrDefault(R.string.watch_metadata_movie),
                    movieDetails.genres.map { it.title }.firstOrNull().orEmpty(),
                    movieDetails.productionYear,
                    getStringOrDefault(
                        R.string.watch_metadata_agerating,
                        movieDetails.ageRating
                    ),
                    if (movieDetails.duration > 0) {
                        DateTimeUtils.formatDurationText(movieDetails.duration)
                    } else {
                        ""
                    }
                )

                castAdapter.submitList(movieDetails.cast)
                tvProductionCountry.text = movieDetails.productionCountries.joinNonBlank(requireContext())

                // The click captures the details of this emission, so a later refresh installs a
                // listener with newer data.
                btnDownload?.setOnClickListener { startDownload(movieDetails) }

                // Re-registered with each emission; setFragmentResultListener replaces the earlier
                // listener for the same key, so a retry always downloads the latest details.
                registerPinCodeErrorListener(movieDetails)
            }
        }
    }

    /**
     * The details flow only holds the label back until the first details arrive. After that, the
     * label is visible exactly while the text is not expanded.
     */
    private fun observeMovieDetailsDataAndMoreLabelState() {
        with(binding) {
            observeWithFragment(
                combine(
                    viewModel.observeMovieDetails(),
                    viewModel.observeExpandedState()
                ) { details, expanded ->
                    details to expanded
                }
            ) { (_, expanded) ->
                tvShowLess?.isVisible = !expanded
            }
        }
    }

    /**
     * Used for the hero image: visibility follows load success, and placeholder(null) keeps the
     * view empty while loading.
     */
    private fun onImageLoadedListener(imageView: ImageView): ImageRequest.Builder.() -> Unit = {
        listener(
            onError = { _, _ -> imageView.isVisible = false },
            onSuccess = { _, _ -> imageView.isVisible = true }
        )
        placeholder(null)
    }

    /**
     * Same visibility rule as the hero listener, but it keeps the default placeholder, since no
     * placeholder call is made.
     */
    private fun onMetaImageLoadedListener(imageView: ImageView): ImageRequest.Builder.() -> Unit = {
        listener(
            onError = { _, _ -> imageView.isVisible = false },
            onSuccess = { _, _ -> imageView.isVisible = true }
        )
    }

    /**
     * Tablets load the landscape image, phones the detailHero image. A null URL becomes an empty
     * string, and both are sized to imageSizePx.
     */
    private fun getHeroImageUrl(movieDetails: MovieDetails) = if (viewModel.isTablet) {
        WatchImage(movieDetails.landscape.orEmpty(), "").urlForImageSize(imageSizePx)
    } else {
        WatchImage(movieDetails.detailHero.orEmpty(), "").urlForImageSize(imageSizePx)
    }

    private fun registerPinCodeValidListener() {
        // This shares its result key with registerEpisodePinCodeValidListener. Whichever was
        // registered last receives the next PIN result.
        setFragmentResultListener("result_listener_key_pin_code_valid") { requestCode, result ->
            onRetryPinCodeValid(requestCode, result)
        }
    }

    private fun onRetryPinCodeValid(
        requestCode: String,
        result: Bundle
    ) {
        // The bundle holds an ordinal under the key equal to requestCode. Bundle.getInt gives 0
        // when the key is missing, which selects the first PinOkAction entry, and an ordinal past
        // the end throws IndexOutOfBoundsException.
        when (PinOkAction.entries[result.getInt(requestCode)]) {
            PinOkAction.DOWNLOAD -> viewModel.onDownloadConfirmed()
            PinOkAction.PLAY_MEDIA -> {
                // Android 13 (TIRAMISU) and later use the typed getParcelable. Older versions use
                // the untyped call with a cast that yields null on a type mismatch, and a null
                // config skips playback.
                val playerConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("result_listener_key_pin_code_valid_player_config", PlayerConfigParcel::class.java)
                } else {
                    result.getParcelable<Parcelable>("result_listener_key_pin_code_valid_player_config") as? PlayerConfigParcel
                }
                playerConfig?.let {
                    viewModel.onPlayConfig(it.toPlayerConfig())
                }
            }
        }
    }

    private fun registerPinCodeErrorListener(movieDetails: MovieDetails) {
        // A retry after a PIN error restarts the whole download path, including the PIN listener
        // registration, with the captured details.
        setFragmentResultListener("result_listener_key_pin_code_error_retry") { _, _ ->
            startDownload(movieDetails)
        }
    }

    private fun showDownloadMessage(mediaId: String, message: String) {
        // The view model is told the message for this media id was shown before the snackbar
        // appears.
        viewModel.onDownloadMessageShown(mediaId)
        binding.root.showSnackbar(message)
    }

    private fun registerEpisodePinCodeValidListener(episode: TeaserWidgetFormatEpisode) {
        setFragmentResultListener("result_listener_key_pin_code_valid") { requestCode, result ->
            onEpisodePinCodeValid(episode, requestCode, result)
        }
    }

    /**
     * Only PLAY_MEDIA acts: it plays the captured episode with the player config from the bundle.
     * Every other action is ignored.
     */
    private fun onEpisodePinCodeValid(
        episode: TeaserWidgetFormatEpisode,
        requestCode: String,
        result: Bundle
    ) {
        when (PinOkAction.entries[result.getInt(requestCode)]) {
            PinOkAction.PLAY_MEDIA -> {
                val playerConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("result_listener_key_pin_code_valid_player_config", PlayerConfigParcel::class.java)
                } else {
                    result.getParcelable<Parcelable>("result_listener_key_pin_code_valid_player_config") as? PlayerConfigParcel
                }
                playerConfig?.let {
                    viewModel.onEpisodePlay(episode, it.toPlayerConfig())
                }
            }
            else -> Unit
        }
    }
}
