/*
 * Shows a format's details screen: it draws the format view model's state into a Compose view,
 * links a second bookmark view model for favorites, and handles fragment results sent back by PIN
 * and download dialogs. Both view models are built by custom factories from the navigation
 * arguments. Each episode action registers a PIN result listener before asking the view model to
 * act, so a later PIN confirmation plays or downloads that episode. A fragment result key keeps
 * only one listener, so the latest selection wins. Screen routes and in-app message handling start
 * only once the state holds loaded data.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.favorites.FavoriteAction
import de.elletec.plus.entities.imagesize.ImageDP
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEvent
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.addMenuItem
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.extensions.setActionBarTitle
import de.elletec.plus.ui.common.extensions.setStringResultListener
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.common.videoplayer.PlayerConfigParcel
import de.elletec.plus.ui.common.watch.watchvod.bookmark.BookmarkViewModel
import de.elletec.plus.ui.common.watch.watchvod.bookmark.BookmarkViewModelAssistedFactory
import de.elletec.plus.ui.common.watch.watchvod.bookmark.BookmarkViewModelFactory
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.MPTeaserTrackInfoSender
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.common.teaser.FormatEpisodeTeaserData
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.formatdetails.FormatDetailsViewModelAssistedFactory
import de.elletec.plus.ui.mobile.formatdetails.R
import de.elletec.plus.ui.mobile.formatdetails.compose.FormatDetailsViewState
import de.elletec.plus.ui.mobile.formatdetails.databinding.FragmentFormatDetailsBinding
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

/**
 * Hilt injects the four lateinit fields before the view models are first used, since both view
 * model factories read the injected assisted factories.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class FormatDetailsFragment : Hilt_FormatDetailsFragment<FragmentFormatDetailsBinding>(),
    RouteProviding, BrazeTargetedInAppMessageHandling {

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    @Inject
    lateinit var assistedFactory: FormatDetailsViewModelAssistedFactory

    @Inject
    lateinit var bookmarkViewModelAssistedFactory: BookmarkViewModelAssistedFactory

    @Inject
    lateinit var teaserTrackInfoSender: MPTeaserTrackInfoSender

    /**
     * Holds formatId, formatTitle, deeplinkEpisodeId, formatType and addToFavorites, which feed
     * the two view model factories below.
     */
    private val args by navArgs<FormatDetailsFragmentArgs>()

    /**
     * Computed on first access because requireContext() only works once the fragment is attached.
     */
    private val isTablet by lazy { DeviceUtils.isTabletDevice(requireContext()) }

    /**
     * Exposed as internal so other code in this module, such as the Compose content, can call the
     * view model directly.
     */
    internal val viewModel by viewModels<FormatDetailsViewModel> {
        createViewModelFactory()
    }

    private val bookmarkViewModel by viewModels<BookmarkViewModel> {
        createBookmarkViewModelFactory()
    }

    override fun createBinding(): FragmentFormatDetailsBinding {
        return FragmentFormatDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Emits true only while the state is Data, so targeted in-app messages are handled only once
     * the format has loaded; loading and error states emit false.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> {
        return viewModel.viewState()
            .transformLatest { viewState -> emit(viewState is FormatDetailsViewState.Data) }

    }

    /**
     * Only Data states can yield a route, because the format type comes from the loaded data.
     * Other states and a null route from AppRouteUtil emit nothing.
     */
    override fun observeRoutes(): Flow<Route> {
        return viewModel.viewState()
            .transformLatest { viewState ->
                if (viewState !is FormatDetailsViewState.Data) {
                    return@transformLatest
                }
                val formatType = viewState.formatData.formatType
                val screenRoute = AppRouteUtil.watchFormatRoute(
                    formatDetailsId = args.formatId,
                    formatType = formatType
                )
                if (screenRoute != null) {
                    emit(screenRoute)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the data has usually not loaded yet, so no refresh runs. Later
        // resumes, such as returning from the player, reload the format and the favorites.
        if (viewModel.viewState().value is FormatDetailsViewState.Data) {
            refreshFormat()
        }
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the tablet flag to the view model as well as keeping the lazy isTablet field,
        // which is what the episode calls pass.
        viewModel.setTablet(DeviceUtils.isTabletDevice(requireContext()))
        clearTitle()
        setupFormatDetails()
        observeBookmark()
        registerResultListeners()
        observeWithFragment(viewModel.autoPlayEvents()) { autoPlayEvent: AutoPlayEvent ->
            handleAutoPlayEvent(
                autoPlayEvent
            )
        }
        observeWithFragment(viewModel.downloadErrors()) { showDownloadError() }
        connectNavigationChannelToFragment(
            viewModel.navigationChannel(),
            navigationHandler
        )
        observeTargetedInAppMessage()
    }

    /**
     * The PIN listener is registered before the view model navigates, so a PIN confirmation that
     * arrives during auto play finds it.
     */
    private fun handleAutoPlayEvent(autoPlayEvent: AutoPlayEvent) {
        playAutoPlayEvent(autoPlayEvent)
        viewModel.onAutoPlayNavigation(autoPlayEvent.navigationTarget)
    }

    private fun observeBookmark() {
        // A bookmark button click from the bookmark view model is sent back to it as a toggle.
        observeWithFragment(bookmarkViewModel.bookmarkButtonClicks) { bookmarkViewModel.toggleBookmark() }
        // After a delete result, favorites are reloaded. The snackbar appears only when the result
        // is a FavoriteAction, and its isFavorite value picks the added or removed message.
        observeWithFragment(bookmarkViewModel.deleteResult) { favoriteAction ->
            bookmarkViewModel.refreshFavorites()
            if (favoriteAction is FavoriteAction) {
                showFavoritesSnackbar(favoriteAction.isFavorite)
            }
        }
        // Only an auth error gets the signed-in hint. Any other error, including null, gets the
        // general message.
        observeWithFragment(bookmarkViewModel.deleteErrors) { appError: AppError? ->
            if (appError is CoreError.Auth)
                binding.root.showSnackbarResource(R.string.favorites_not_signed_in_message)
            else
                binding.root.showSnackbarResource(R.string.general_error_message)
        }
        observeAddToFavoritesEvent()
    }

    private fun observeAddToFavoritesEvent() {
        // combine emits again whenever either flow emits once both have a value. The mapped
        // Boolean is true only when the current state is Data, so a request goes through only
        // while the format is loaded.
        val onAddToFavoritesEvent = combine(
            viewModel.viewState(),
            bookmarkViewModel.observeAddToFavoritesEvents()
        ) { viewState, _ ->
            viewState is FormatDetailsViewState.Data
        }

        observeWithFragment(onAddToFavoritesEvent.transform { if (it) emit(Unit) }) {
            // The lambda passes the favorite selection back to the format view model, in the same
            // way as a manual click in onFavoriteClicked.
            bookmarkViewModel.handleAddToFavoritesRequest { viewModel.onFavoriteSelected(it) }
        }
    }

    internal fun onFavoriteClicked() {
        bookmarkViewModel.onBookmarkButtonClicked { viewModel.onFavoriteSelected(it) }
    }

    private fun setupFormatDetails() {
        val composeView = binding.composeView

        // Each state emission replaces the Compose content. A Data state also sets the toolbar
        // title and adds the share menu item again.
        observeWithFragment(viewModel.viewState()) { viewState ->
            if (viewState is FormatDetailsViewState.Data) {
                setActionBarTitle(title = viewState.formatData.title)
                addMenuItem(
                    R.menu.toolbar_menu,
                    R.id.menuItemShare,
                    true
                ) { menuItem ->
                    if (menuItem == R.id.menuItemShare) {
                        viewModel.shareFormat()
                        true
                    } else {
                        false
                    }
                }
            }
            composeView.setContent {
                FormatDetailsThemeContent(this, viewState)
            }
        }
    }

    internal fun handleTeaserData(teaserData: TeaserData) {
        // Episode teasers go through the PIN-aware episode path, and every other teaser goes to
        // the view model's generic handler.
        if (teaserData is FormatEpisodeTeaserData) {
            handleTeaserEpisode(teaserWidgetFormatEpisode = teaserData.teaserWidget)
        } else {
            viewModel.onTeaserDataSelected(teaserData)
        }
    }

    internal fun handleTeaserWidget(teaserWidget: TeaserWidget) {
        // Only a watch teaser wrapping a format episode counts as an episode. The explicit cast
        // repeats the type check just made.
        if (teaserWidget is TeaserWidgetWatchWithMetaInfo
            && teaserWidget.teaserWidgetWatch is TeaserWidgetFormatEpisode
        ) {
            handleTeaserEpisode(teaserWidgetFormatEpisode = teaserWidget.teaserWidgetWatch as TeaserWidgetFormatEpisode)
        } else {
            viewModel.onTeaserWidgetSelected(teaserWidget)
        }
    }

    /**
     * The listener given to registerPlayMediaListener reacts only to PLAY_MEDIA, so a DOWNLOAD
     * confirmation does nothing here.
     */
    private fun handleTeaserEpisode(teaserWidgetFormatEpisode: TeaserWidgetFormatEpisode) {
        // Set up listener to deal with follow-up navigation after PIN check
        registerPlayMediaListener { playerConfig ->
            viewModel.playEpisodeWithConfig(teaserWidgetFormatEpisode, playerConfig)
        }
        viewModel.onTeaserEpisodeSelected(teaserWidgetFormatEpisode, isTablet)
    }

    private fun handleMostRelevantEpisode(mostRelevantEpisodeData: FormatEpisode?) {
        // A null episode is ignored, and then no listener is registered.
        if (mostRelevantEpisodeData != null) {
            // Set up listener to deal with follow-up navigation after PIN check
            registerPinResultListeners(mostRelevantEpisodeData)
            viewModel.onMostRelevantEpisodeSelected(mostRelevantEpisodeData, isTablet)
        }
    }

    /**
     * Refreshes the format data and the bookmark state together, so the favorite icon matches the
     * reloaded screen.
     */
    internal fun refreshFormat() {
        viewModel.onRefresh()
        bookmarkViewModel.refreshFavorites()
    }

    private fun showDownloadError() {
        RtlSnackbar.makeWithAction(
            view = binding.root,
            messageRes = R.string.watch_download_error_internet_connection_failed,
            null
        )
    }

    /**
     * Both results carry a video id string, and each id is acknowledged on the view model before
     * the message is shown.
     */
    private fun registerResultListeners() {

        setStringResultListener("result_listener_key_download_canceled") {
            showBookmarkSnackbar(it, getString(R.string.watch_download_canceled))
        }

        setStringResultListener("result_listener_key_remove_download") {
            showBookmarkSnackbar(it, getString(R.string.watch_download_removed))
        }
    }

    private fun showBookmarkSnackbar(videoId: String, message: String) {
        viewModel.acknowledgeDownloadResult(videoId)
        binding.root.showSnackbar(message)
    }

    private fun registerPinResultListeners(mostRelevantEpisodeData: FormatEpisode) {
        // The int stored under the request key itself is read as an index into
        // PinOkAction.entries. A PLAY_MEDIA result that lacks a player config parcel does nothing.
        setFragmentResultListener("result_listener_key_pin_code_valid") { requestKey, bundle ->
            when (PinOkAction.entries[bundle.getInt(requestKey)]) {
                PinOkAction.DOWNLOAD -> viewModel.downloadEpisode(mostRelevantEpisodeData, isTablet)
                PinOkAction.PLAY_MEDIA -> {
                    val playerConfig = readPlayerConfigParcel(bundle)?.toPlayerConfig()
                    if (playerConfig != null) {
                        viewModel.playEpisode(mostRelevantEpisodeData, playerConfig)
                    }
                }
            }
        }

        // A retry after a PIN error selects the same episode again, which can lead to a new PIN
        // prompt answered by the listener above.
        setFragmentResultListener("result_listener_key_pin_code_error_retry") { _, _-> viewModel.onEpisodeSelected(mostRelevantEpisodeData) }
    }

    private fun registerPlayMediaListener(onPlayMedia: (PlayerConfig) -> Unit) {
        // Uses the same key as registerPinResultListeners, so it replaces any listener registered
        // there; any action other than PLAY_MEDIA is ignored.
        setFragmentResultListener("result_listener_key_pin_code_valid") { requestKey, bundle ->
            when (PinOkAction.entries[bundle.getInt(requestKey)]) {
                PinOkAction.PLAY_MEDIA -> {
                    val playerConfig = readPlayerConfigParcel(bundle)?.toPlayerConfig()
                    if (playerConfig != null) {
                        onPlayMedia(playerConfig)
                    }
                }

                else -> Unit
            }
        }
    }

    private fun readPlayerConfigParcel(bundle: Bundle): PlayerConfigParcel? {
        // On API 33 and above the typed getter is used. Older versions use the deprecated untyped
        // getter with a safe cast, so a value of another type becomes null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "result_listener_key_pin_code_valid_player_config",
                PlayerConfigParcel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("result_listener_key_pin_code_valid_player_config") as? PlayerConfigParcel
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // Besides the navigation arguments, two image sizes in pixels are passed. The poster
        // thumbnail uses the square width dimension for both sides, and the teaser image size
        // comes from a ratio string with the width dimension as its base.
        return FormatDetailsViewModel.Factory(
            assistedFactory,
            args.formatId,
            args.formatTitle,
            args.deeplinkEpisodeId,
            args.formatType,
            ImageDP(
                width = R.dimen.poster_thumbnail_width_square,
                height = R.dimen.poster_thumbnail_width_square
            ).toImageSizePx(resources),
            ImageDimenRatioWithBase(
                dimenRatio = R.string.search_magazine_general_teaser_dimen_ratio,
                baseValue = R.dimen.teaser_item_image_width,
                ratioBase = RatioBase.Width
            ).toImageSizePx(resources)
        )
    }

    private fun createBookmarkViewModelFactory(): ViewModelProvider.Factory {
        // The bookmark state is keyed to this format's id as WATCH_FORMAT content. The
        // addToFavorites argument comes from navigation, for example when the screen is opened
        // with a request to add the format.
        return BookmarkViewModelFactory(
            bookmarkViewModelAssistedFactory,
            args.formatId,
            ContentType.WATCH_FORMAT,
            args.addToFavorites
        )
    }

    private fun showFavoritesSnackbar(isAddedToFavorites: Boolean) {
        val rootView = binding.root
        // Adding shows a message with a clickable part that calls onAddToFavoritesClicked.
        // Removing shows a plain message with no action.
        if (isAddedToFavorites) {
            RtlSnackbar.showWithResources(
                rootView,
                R.string.added_to_favorites,
                R.string.added_to_favorites_clickable_part,
                isIconVisible = false,
                action = {
                    viewModel.onAddToFavoritesClicked()
                }
            )
        } else {
            rootView.showSnackbarResource(
                messageRes = R.string.removed_from_favorites
            )
        }
    }

    internal fun handleFormatEpisode(episode: FormatEpisode?) {
        // A null episode is ignored. Otherwise the PIN listener is bound to this episode before
        // selecting it, so a PIN confirmation plays or downloads the same episode.
        if (episode != null) {
            // Set up listener to deal with follow-up navigation after PIN check
            registerPinResultListeners(episode)
            viewModel.onEpisodeSelected(episode)
        }
    }

    /** An episode's download button (FormatDetailsContent): the PIN listener first, as for playing. */
    internal fun handleEpisodeDownloadButtonClick(episode: FormatEpisode?) {
        if (episode != null) {
            registerPinResultListeners(episode)
            viewModel.downloadEpisode(episode, isTablet)
        }
    }

    /**
     * Only forwards the video id and title to the view model.
     */
    internal fun onDownloadCancelOrRemoveClicked(videoId: String, title: String) {
        viewModel.onDownloadCancelOrRemoveClicked(videoId, title)
    }

    /**
     * Only registers the listener and does not start playback itself. A confirmed PIN plays the
     * auto play episode from position 0 with the auto play flag set.
     */
    private fun playAutoPlayEvent(autoPlayEvent: AutoPlayEvent) {
        // Set up listener to deal with follow-up navigation after PIN check
        registerPlayMediaListener { playerConfig ->
            viewModel.playEpisode(
                episode = autoPlayEvent.episode,
                playerConfig = playerConfig,
                seekPosition = 0,
                isAutoPlay = true
            )
        }
    }
}
