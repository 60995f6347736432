/*
 * Shows the user's watch favorites and downloads as teaser rows in a RecyclerView, along with
 * filter chips, pull-to-refresh, error and empty pages, and snackbars. User input goes to
 * WatchFavoritesLibraryViewModel, and its flows come back into renderViewState, navigation and
 * snackbars. The list starts with a ConcatAdapter that holds only skeleton rows. The first Data
 * state swaps the skeleton for the injected teaserRowItemsAdapter. Long-presses open popup menus
 * on tablets and dialogs on phones. Results from dialogs arrive through fragment result listeners,
 * which are registered by request key.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchDownloaded
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.extensions.setParcelableResultListener
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.IconPopupMenu
import de.elletec.plus.ui.mobile.common.dialogs.RemoveFavoriteResult
import de.elletec.plus.ui.mobile.common.dialogs.download.RemoveDownloadResult
import de.elletec.plus.ui.mobile.common.dialogs.download.RenewDownloadResult
import de.elletec.plus.ui.mobile.common.extensions.addBindableAdapterIfMissing
import de.elletec.plus.ui.mobile.common.extensions.addListAdapterIfMissing
import de.elletec.plus.ui.mobile.common.extensions.removeListAdapter
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserDownloadedMovieItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserDownloadedSeriesItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatLibraryItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieLibraryItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserRowItem
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonTeaserRowAdapter
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.favorites.watch.R
import de.elletec.plus.ui.mobile.favorites.watch.databinding.FragmentWatchFavoritesLibraryBinding
import de.elletec.plus.ui.mobile.favorites.watch.extensions.showErrorSnackbar
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.CoreError
import de.elletec.plus.ui.mobile.watch.watchvod.discover.VerticalSpaceItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class WatchFavoritesLibraryFragment : Hilt_WatchFavoritesLibraryFragment<FragmentWatchFavoritesLibraryBinding>() {

    private val navArgs: WatchFavoritesLibraryFragmentArgs by navArgs()
    private val viewModel: WatchFavoritesLibraryViewModel by viewModels()
    /**
     * Holds the tablet popup that is currently open, so onPause can dismiss it; each new menu
     * replaces the reference.
     */
    private var popupMenu: IconPopupMenu? = null

    private val skeletonAdapter = SkeletonTeaserRowAdapter()

    @Inject
    lateinit var teaserRowItemsAdapter: BindableItemAdapter

    /**
     * Lazy, so one decoration instance is created on first use and reused for the life of the
     * fragment.
     */
    private val verticalSpaceItemDecoration by lazy { createVerticalSpaceItemDecoration() }
    /**
     * Created on first use with the skeleton adapter as its only child; renderViewState later adds
     * or removes children.
     */
    private val concatAdapter: ConcatAdapter by lazy { createConcatAdapter() }
    /**
     * Computed once from resources, so it needs an attached context on first use; library teasers
     * use it to pick their artwork URL.
     */
    private val imageSize: ImageSizePx by lazy { computeImageSize() }
    /**
     * Evaluated once, through requireContext, on first access; it decides between popup menus and
     * dialogs and is also passed to teaser items and renew calls.
     */
    private val tabletLayout: Boolean by lazy { computeTabletLayout() }

    override fun createBinding() = FragmentWatchFavoritesLibraryBinding.inflate(layoutInflater)

    override fun onPause() {
        super.onPause()
        // Dismissing here and dropping the reference keeps an open popup from surviving into the
        // paused state.
        popupMenu?.dismiss()
        popupMenu = null
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads all data, tracks a page view and checks for outdated downloads; the
        // outdated count is shown by showDeletedVideosSnackbar.
        viewModel.refreshAll()
        viewModel.trackLibraryPageView()
        viewModel.checkOutdatedDownloads()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupListeners()
        observeViewModel()
        observeNetworkConnectionState()

        // The downloads chip is checked before its listener is attached, so that change never
        // reaches onDownloadsFilterChanged; this call pushes the initial download filter to the
        // view model explicitly.
        viewModel.onDownloadFilterClicked(navArgs.openDownloads)
    }

    private fun computeTabletLayout(): Boolean {
        // The answer is cached by the lazy tabletLayout, so a configuration change within the same
        // fragment instance does not re-evaluate it.
        return DeviceUtils.isTabletDevice(requireContext())
    }

    override fun onDestroyView() {
        // The adapters live as long as the fragment, so the lists of a destroyed view let them go;
        // onViewCreated sets them again.
        binding.favoritesTeaserList.adapter = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() = with(binding) {
        favoritesTeaserList.layoutManager = LinearLayoutManager(context)
        favoritesTeaserList.addItemDecoration(verticalSpaceItemDecoration)
        favoritesTeaserList.adapter = concatAdapter
        // The skeleton rows are resubmitted on every view creation, so the placeholders are there
        // again whenever Initial re-adds the skeleton adapter.
        skeletonAdapter.submitList(
            SkeletonTeaserRowAdapter.createSkeletonRows(
                requireContext(),
                SkeletonTeaserRowAdapter.TeaserRowSkeletonType.WATCH,
            ),
        )
    }

    private fun observeNetworkConnectionState() {
        observeWithFragment(viewModel.connectivityState) {
            // Pull-to-refresh is enabled only while the connectivity state is true.
            binding.refreshLayout.isEnabled = it
        }
    }

    private fun observeViewModel() {
        observeWithFragment(viewModel.viewState, ::renderViewState)
        observeWithFragment(viewModel.navigationFlow, navigationHandler::onNavigate)
        // A count of zero or less produces no snackbar (see showDeletedVideosSnackbar).
        observeWithFragment(viewModel.outdatedCountFlow, ::showDeletedVideosSnackbar)
        observeWithFragment(viewModel.errorFlow) {
            it.showErrorSnackbar(binding.root)
        }

        observeWithFragment(viewModel.retryFlow) {
            RtlSnackbar.makeWithAction(
                binding.root,
                R.string.watch_download_error_internet_connection_failed,
            ).show()
        }

        observeWithFragment(viewModel.deleteFlow) {
            binding.root.showSnackbarResource(
                messageRes = R.string.removed_from_favorites,
            )
        }
    }

    private fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        // Any checked change on this chip, in either direction, navigates back; the isChecked
        // value is ignored.
        binding.watchChip.setOnCheckedChangeListener(::onBackClicked)
        binding.moviesChip.setOnCheckedChangeListener(::onMoviesFilterChanged)
        binding.seriesChip.setOnCheckedChangeListener(::onSeriesFilterChanged)
        binding.showsChip.setOnCheckedChangeListener(::onShowFilterChanged)

        // Set before the listener below is attached, so the initial value never reaches
        // onDownloadsFilterChanged.
        binding.downloadsChip.isChecked = navArgs.openDownloads
        binding.downloadsChip.setOnCheckedChangeListener(::onDownloadsFilterChanged)
        binding.discoverButton.setOnClickListener(::onDiscoveryClicked)
        // The cast inside removeFavoriteResultListener throws if a result other than
        // RemoveFavoriteResult is delivered under this key.
        setParcelableResultListener("result_listener_key_remove_favorite", removeFavoriteResultListener())

        registerDownloadResultListeners()
    }

    private fun onShowFilterChanged(
        @Suppress("UNUSED_PARAMETER") v: CompoundButton,
        isChecked: Boolean,
    ) {
        viewModel.onContentFilterClicked(WatchFavoritesLibraryViewModel.ContentFilter.SHOW, isChecked)
    }

    private fun onDownloadsFilterChanged(
        @Suppress("UNUSED_PARAMETER") v: CompoundButton,
        isChecked: Boolean,
    ) {
        viewModel.onDownloadFilterClicked(isChecked)
    }

    private fun onDiscoveryClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        navigationHandler.onNavigate(
            NavigationTarget.Mobile.DiscoveryPage(NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.VIDEO_TV),
        )
    }

    private fun removeFavoriteResultListener() = { result: Parcelable ->
        removeFavorite((result as RemoveFavoriteResult).rrn)
    }

    private fun removeFavorite(rrn: String) {
        viewModel.onDeleteFavoriteButtonClick(rrn)
    }

    private fun onRefresh() {
        viewModel.refreshAll()
    }

    private fun onBackClicked(
        @Suppress("UNUSED_PARAMETER") v: CompoundButton,
        @Suppress("UNUSED_PARAMETER") isChecked: Boolean,
    ) {
        navigationHandler.onNavigate(
            NavigationTarget.Back,
        )
    }

    private fun onMoviesFilterChanged(
        @Suppress("UNUSED_PARAMETER") v: CompoundButton,
        isChecked: Boolean,
    ) {
        viewModel.onContentFilterClicked(WatchFavoritesLibraryViewModel.ContentFilter.MOVIE, isChecked)
    }

    private fun onSeriesFilterChanged(
        @Suppress("UNUSED_PARAMETER") v: CompoundButton,
        isChecked: Boolean,
    ) {
        viewModel.onContentFilterClicked(WatchFavoritesLibraryViewModel.ContentFilter.SERIES, isChecked)
    }

    private fun createVerticalSpaceItemDecoration() = VerticalSpaceItemDecoration()

    private fun computeImageSize(): ImageSizePx {
        return ImageDimenRatioWithBase(
            R.string.dimension_ratio_widescreen_standard,
            R.dimen.teaser_item_image_width,
            RatioBase.Width,
        ).toImageSizePx(resources)
    }

    /**
     * Chooses the layout from the view-state type. Data shows the real rows, Error shows the
     * fullscreen error (except for no content), Initial shows skeletons and EmptyData shows the
     * empty page. Every branch also updates the refresh indicator.
     */
    private fun renderViewState(watchFavoritesViewState: WatchFavoritesViewState) = with(binding) {
        logger.d(msg = "viewstate: $watchFavoritesViewState")
        when (watchFavoritesViewState) {
            is WatchFavoritesViewState.Data -> {
                // The real adapter is added and the skeleton adapter removed, so placeholders
                // never stay visible next to the data.
                concatAdapter.addBindableAdapterIfMissing(teaserRowItemsAdapter)
                concatAdapter.removeListAdapter(skeletonAdapter)

                favoritesTeaserLayout.visibility = View.VISIBLE
                refreshLayout.isRefreshing = watchFavoritesViewState.isRefreshing
                errorView.hide()
                emptyPageLayout.visibility = View.GONE
                // A content chip is visible only when the state contains that filter; for example,
                // a state with only MOVIE shows only the movies chip.
                moviesChip.visibility = if (watchFavoritesViewState.containsFilter(WatchFavoritesLibraryViewModel.ContentFilter.MOVIE)) View.VISIBLE else View.GONE
                showsChip.visibility = if (watchFavoritesViewState.containsFilter(WatchFavoritesLibraryViewModel.ContentFilter.SHOW)) View.VISIBLE else View.GONE
                seriesChip.visibility = if (watchFavoritesViewState.containsFilter(WatchFavoritesLibraryViewModel.ContentFilter.SERIES)) View.VISIBLE else View.GONE
                // The downloads chip is visible only if at least one row has type DOWNLOAD.
                downloadsChip.visibility = if (watchFavoritesViewState.teaserRows.any { it.type == WatchFavoritesTeaserRow.Type.DOWNLOAD }) View.VISIBLE else View.GONE

                teaserRowItemsAdapter.submitList(
                    createTeaserRowItems(watchFavoritesViewState.teaserRows),
                )
            }

            is WatchFavoritesViewState.Error -> {
                emptyPageLayout.visibility = View.GONE
                // This branch leaves favoritesTeaserLayout and the adapters untouched; only the
                // empty page is hidden before the error is handled.
                refreshLayout.isRefreshing = watchFavoritesViewState.isRefreshing
                showError(watchFavoritesViewState.appError)
            }

            WatchFavoritesViewState.Initial -> {
                emptyPageLayout.visibility = View.GONE

                // Re-adds the skeleton only when a Data state has removed it; the Data branch
                // removes it again.
                concatAdapter.addListAdapterIfMissing(skeletonAdapter)

                refreshLayout.isRefreshing = false
                favoritesTeaserLayout.visibility = View.VISIBLE
                errorView.hide()
            }

            WatchFavoritesViewState.EmptyData -> {
                emptyPageLayout.visibility = View.VISIBLE
                errorView.hide()
                favoritesTeaserLayout.visibility = View.GONE
                refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * A NoContent error leaves the screen as it is, and every other AppError replaces it with the
     * fullscreen error page.
     */
    private fun showError(error: AppError) = when (error) {
        is CoreError.Api.NoContent -> {} // no content is not shown as an error page
        else -> showErrorFullscreen()
    }

    private fun showDeletedVideosSnackbar(numberOfDeletedVideos: Int) {
        // The count is passed twice: once to select the plural form and once as the format
        // argument, so a count of 1 picks the singular form in English and shows that number.
        if (numberOfDeletedVideos > 0) {
            val text = requireContext().resources.getQuantityString(
                R.plurals.favorites_downloads_expired_information,
                numberOfDeletedVideos,
                numberOfDeletedVideos,
            )
            RtlSnackbar.show(binding.favoritesTeaserLayout, text)
        }
    }

    /**
     * The primary button calls retryLoad, which triggers the same refreshAll that pull-to-refresh
     * and onResume use.
     */
    private fun showErrorFullscreen() = binding.errorView.showContent(
        title = getString(R.string.error_page_load_title),
        subTitle = getString(R.string.error_page_load_subtitle),
        image = R.drawable.img_error_empty_screen,
        btnPrimary = getString(R.string.error_page_load_btn) to {
            retryLoad()
        },
    )

    private fun retryLoad() {
        viewModel.refreshAll()
    }

    /**
     * Only the skeleton is a child at first, so the placeholders show until the first Data state
     * arrives.
     */
    private fun createConcatAdapter() = ConcatAdapter(skeletonAdapter)

    /**
     * map keeps the order, so index i addresses the same row in teaserRows for the title and is
     * also used as the row's position. A null row id becomes an empty string. downloadStateFlow
     * returns null for any widget that is not a TeaserWidgetWatchDownloaded.
     */
    private fun createTeaserRowItems(teaserRows: List<WatchFavoritesTeaserRow>): List<TeaserRowItem> =
        teaserRows.map { it.teaserRow }.mapIndexed { i, it ->
            TeaserRowItem(
                id = it.id ?: "",
                position = i,
                title = getTeaserRowTitle(teaserRows[i]),
                isTablet = tabletLayout,
                onTrackableTeaserEventListener = viewModel,
                teaserRowType = it.type,
                teaserWidgets = it.widgets,
                onItemClicked = ::onTeaserClicked,
                onItemLongClicked = ::handleTeaserMenu,
                downloadStateFlow = { teaser -> (teaser as? TeaserWidgetWatchDownloaded)?.let(::getDownloadedItemFlowInternal) },
                this,
                false,
                context,
            )
        }

    private fun onTeaserClicked(item: AbsBindableTeaserItem<*, *>) {
        viewModel.onTeaserClicked(item)
    }

    /**
     * Handles long-presses. On tablets, downloaded movies and series get the download menu and
     * every other item gets the favorite menu. On phones, library items open the favorite dialog
     * and downloaded items open the download dialog. On phones, other item types do nothing,
     * because this when has no else branch.
     */
    private fun handleTeaserMenu(item: AbsBindableTeaserItem<*, *>, view: View) {
        if (tabletLayout) {
            when (item) {
                is TeaserDownloadedMovieItem -> {
                    // The PIN listener is registered before the menu opens, so a later PIN
                    // confirmation renews this item.
                    requestPinForDownload(item)
                    showDownloadMenu(
                        rrn = item.id,
                        ageRating = item.teaserWidget.ageRating,
                        isInErrorState = item.teaserWidget.videoDownloadState is VideoDownloadState.Error,
                        anchor = view,
                    )
                }

                is TeaserDownloadedSeriesItem -> {
                    showDownloadMenu(
                        rrn = item.id,
                        ageRating = item.teaserWidget.ageRating,
                        isInErrorState = false,
                        anchor = view,
                    )
                }

                else -> {
                    showFavoriteMenu(item.id, view)
                }
            }
        } else {
            when (item) {
                is TeaserMovieLibraryItem ->
                    openLibraryTeaser(
                        item,
                        item.teaserWidget.watchTeaserImages.artworkLandscape,
                    )

                is TeaserFormatLibraryItem ->
                    openLibraryTeaser(
                        item,
                        item.teaserWidget.watchTeaserImages.artworkLandscape,
                    )

                is TeaserDownloadedMovieItem -> {
                    // The PIN listener is registered here as well, so a PIN confirmation after the
                    // dialog renews this movie.
                    requestPinForDownload(item)
                    openDownloadedItem(
                        item.teaserWidget,
                        item.teaserWidget.watchTeaserImages.artworkPortrait,
                    )
                }

                is TeaserDownloadedSeriesItem ->
                    openDownloadedItem(
                        item.teaserWidget,
                        item.teaserWidget.watchTeaserImages.artworkPortrait,
                    )
            }
        }
    }

    /**
     * Used as an expression, so this when must stay exhaustive; any new Type value needs a title
     * here before the code compiles.
     */
    private fun getTeaserRowTitle(teaserRow: WatchFavoritesTeaserRow): String =
        when (teaserRow.type) {
            WatchFavoritesTeaserRow.Type.MOVIE -> getString(R.string.watch_favorite_movies_teaser)
            WatchFavoritesTeaserRow.Type.SERIES -> getString(R.string.watch_favorite_series_teaser)
            WatchFavoritesTeaserRow.Type.SHOW -> getString(R.string.watch_favorite_shows_teaser)
            WatchFavoritesTeaserRow.Type.DOWNLOAD -> getString(R.string.watch_favorite_downloads_teaser)
        }

    private fun openLibraryTeaser(
        item: AbsBindableTeaserItem<*, *>,
        artwork: WatchImage,
    ) {
        viewModel.showFavoriteDialog(
            rrn = item.id,
            title = item.title,
            fromUrl = artwork.urlForImageSize(imageSize),
        )
    }

    private fun openDownloadedItem(
        teaserWidget: TeaserWidgetWatchDownloaded,
        artwork: WatchImage,
    ) {
        viewModel.showDownloadDialog(
            downloadedWidget = teaserWidget,
            lastWatchedVideoId = artwork.imageSource,
        )
    }

    private fun showFavoriteMenu(
        rrn: String,
        anchor: View,
    ) {
        popupMenu = IconPopupMenu(requireContext(), anchor)
        popupMenu?.setOnItemClickListener {
            when (it.itemId) {
                // Only the delete-favorite item is handled; any other item id in the menu is
                // ignored.
                R.id.tvDeleteFavorite -> removeFavorite(rrn)
            }
        }

        popupMenu?.inflateMenu(R.menu.delete_favorite_menu)
    }

    private fun showDownloadMenu(
        rrn: String,
        ageRating: Int,
        isInErrorState: Boolean,
        anchor: View,
    ) {
        popupMenu = IconPopupMenu(requireContext(), anchor)
        popupMenu?.setOnItemClickListener {
            when (it.itemId) {
                R.id.tvDeleteDownload -> removeDownload(rrn)
                R.id.tvRenewDownload -> renewDownload(rrn, ageRating)
            }
        }

        // Items in the error state get a menu with both renew and delete; all others get delete
        // only.
        val menuRes = if (isInErrorState) {
            R.menu.download_menu_renew_delete
        } else {
            R.menu.download_menu_delete
        }

        popupMenu?.inflateMenu(menuRes)
    }

    private fun renewDownload(
        rrn: String,
        ageRating: Int,
    ) {
        // tabletLayout is passed along so the view model can apply its device-specific download
        // requirements.
        viewModel.checkRequirementsAndRenewDownload(rrn, ageRating, tabletLayout)
    }

    private fun removeDownload(rrn: String) {
        viewModel.deleteDownload(rrn)

        // The snackbar is skipped when the fragment has no view, for example when a dialog result
        // arrives after onDestroyView; the delete itself still runs.
        view?.let { RtlSnackbar.makeWithAction(it, R.string.download_removed).show() }
    }

    private fun getDownloadedItemFlowInternal(teaser: TeaserWidgetWatchDownloaded) = viewModel.getDownloadStateFlow(teaser)

    private fun requestPinForDownload(item: TeaserDownloadedMovieItem) {
        // All downloaded movies share one request key, and each registration replaces the previous
        // listener for that key, so only the most recently pressed movie is renewed.
        setFragmentResultListener(
            "result_listener_key_pin_code_valid",
        ) { requestKey: String, result: Bundle ->
            onPinResult(item, requestKey, result)
        }
    }

    private fun onPinResult(
        item: TeaserDownloadedMovieItem,
        requestKey: String,
        result: Bundle,
    ) {
        // The int stored under the request key is used as an index into PinOkAction.entries, so 0
        // selects the first declared constant; a value outside the range throws.
        val pinOkAction = PinOkAction.entries[result.getInt(requestKey)]

        when (pinOkAction) {
            // Only the DOWNLOAD action acts, by renewing the captured item's download; every other
            // action is ignored.
            PinOkAction.DOWNLOAD -> viewModel.renewDownload(item.id, tabletLayout)
            else -> {}
        }
    }

    private fun onRemoveDownloadResult(result: Parcelable) {
        // The cast throws if a result of a different type arrives under the remove-download key.
        removeDownload((result as RemoveDownloadResult).rrn)
    }

    private fun onRenewDownloadResult(result: Parcelable) {
        // After the cast, the smart cast lets result.ageRating be read directly from the
        // RenewDownloadResult.
        renewDownload((result as RenewDownloadResult).rrn, result.ageRating)
    }

    /**
     * Registered from setupListeners on every view creation, so both keys are listening again
     * after the view is recreated.
     */
    private fun registerDownloadResultListeners() {
        setParcelableResultListener(
            "result_listener_key_remove_download",
            ::onRemoveDownloadResult,
        )
        setParcelableResultListener(
            "result_listener_key_renew_download",
            ::onRenewDownloadResult,
        )
    }
}
