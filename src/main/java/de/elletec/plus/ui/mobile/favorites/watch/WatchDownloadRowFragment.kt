/*
 * Shows a horizontal row of downloaded movies and series on the favorites screen, driven by
 * WatchDownloadRowViewModel. Each emission of the view model's downloadedTeasers list is turned
 * into bindable teaser items and submitted to a BaseTeaserRowAdapter. Taps and long presses go
 * back to the view model, which replies through rowEventFlow for navigation and navigationEvents
 * for an error snackbar. Removal, renewal and PIN answers arrive through fragment result listeners
 * keyed by the companion constants. The first visible position is kept in scrollState across
 * pause, resume and saved instance state.
 */
package de.elletec.plus.ui.mobile.favorites.watch

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchDownloaded
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.BaseTeaserRowAdapter
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.setParcelableResultListener
import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.IconPopupMenu
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding
import de.elletec.plus.ui.mobile.common.dialogs.download.RemoveDownloadResult
import de.elletec.plus.ui.mobile.common.dialogs.download.RenewDownloadResult
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserDownloadedMovieItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserDownloadedSeriesItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.WatchTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.common.utils.getFloatResource
import de.elletec.plus.ui.mobile.favorites.download.DownloadRowFragment
import de.elletec.plus.ui.mobile.favorites.watch.databinding.FragmentWatchDownloadRowBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Implements DownloadRowFragment by exposing view model flows as rowStates, rowTypes and
 * rowEvents, plus a choice chip config and selectRow for the hosting screen.
 */
@AndroidEntryPoint
@FlowPreview
@ExperimentalCoroutinesApi
class WatchDownloadRowFragment : Hilt_WatchDownloadRowFragment<FragmentWatchDownloadRowBinding>(), DownloadRowFragment {

    /**
     * Scoped to this fragment through viewModels, so it survives view recreation together with the
     * fragment.
     */
    private val viewModel by viewModels<WatchDownloadRowViewModel>()

    /**
     * Lazy because it needs requireContext, which only works once the fragment is attached; it is
     * computed once and then reused.
     */
    private val isTablet by lazy { DeviceUtils.isTabletDevice(requireContext()) }

    /**
     * Lazy so that getString and viewModel are only touched after attachment; setupRecyclerView
     * and selectRow both attach this same instance, so its selection state is shared.
     */
    private val adapter: BaseTeaserRowAdapter by lazy {
        BaseTeaserRowAdapter(
            "",
            0,
            getString(R.string.download_watch_row_header),
            this,
            viewModel,
            WatchTrackableTeaserBuilder(),
            ItemStateManagerImpl()
        )
    }

    /**
     * Read once as a float from resources and handed to TeaserRowLayoutManager in
     * setupRecyclerView.
     */
    private val columnCount by lazy {
        resources.getFloatResource(R.dimen.watch_teaser_row_columns)
    }

    /**
     * Assigned only in setupRecyclerView, so onPause, onResume and selectRow rely on onViewCreated
     * having run first.
     */
    private lateinit var teaserRowLayoutManager: TeaserRowLayoutManager

    /**
     * Kept so onPause can dismiss a menu that is still open; each long press on a tablet replaces
     * it.
     */
    private var popupMenu: IconPopupMenu? = null

    /**
     * Set by navigate when the video player is opened and cleared in onResume, so the list is
     * refreshed once on return.
     */
    private var videoPlayerOpened = false

    /**
     * -1 means no position recorded yet; written in onPause and read back from the saved bundle in
     * onViewCreated.
     */
    private var scrollState = -1

    /**
     * Configures the favoritesRow views and returns its content RecyclerView.
     */
    private fun setupRecyclerView(): RecyclerView =
        binding
            .favoritesRow.apply {
                content.adapter = adapter

                title.text = getString(R.string.download_watch_row_header)
                sectionHeader.setOnClickListener { viewModel.onSectionHeaderClicked() }

                teaserRowLayoutManager = TeaserRowLayoutManager(columnCount, requireContext())
                content.layoutManager = teaserRowLayoutManager
                content.addItemDecoration(TeaserRowSpacingDecoration(content.context))
            }
            .content

    private fun openDownloadedTeaser(
        teaser: TeaserWidgetWatchDownloaded,
        artwork: WatchImage
    ) {
        viewModel.onShowDownloadDialog(teaser, artwork.imageSource)
    }

    /**
     * Picks the menu resource from showRenewOption; for example, a movie whose download state is
     * Error gets the renew and delete menu, while series always get delete only.
     */
    private fun showDownloadMenu(rrn: String, ageRating: Int, showRenewOption: Boolean, view: View) {
        val menuRes = if (showRenewOption) {
            R.menu.download_menu_renew_delete
        } else {
            R.menu.download_menu_delete
        }

        popupMenu = IconPopupMenu(requireContext(), view)
            .apply {
                // The listener captures rrn and ageRating, so the chosen action applies to the
                // teaser that was long pressed.
                setOnItemClickListener { menuItem: MenuItem ->
                    when (menuItem.itemId) {
                        R.id.tvDeleteDownload -> removeDownload(rrn)
                        R.id.tvRenewDownload -> renewDownload(rrn, ageRating)
                    }
                }

                inflateMenu(menuRes)
            }
    }

    /**
     * mapIndexedNotNull drops any teaser that is neither a downloaded movie nor a downloaded
     * format; index is the position in the input list.
     */
    private fun toRowItems(list: List<TeaserWidgetWatchDownloaded>):
        List<AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>> = list.mapIndexedNotNull { index, item ->
            val clickedAction = { item: AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding> ->
                adapter.markSelected(index)
                viewModel.onTeaserItemClicked(item)
            }

            // Every item gets its own download state flow from the view model and collects it in
            // the fragment's lifecycleScope.
            when (item) {
                is TeaserWidgetDownloadedMovie -> TeaserDownloadedMovieItem(
                    context = context,
                    teaserWidget = item,
                    hasAccessToMedia = true,
                    isTablet = isTabletLayout(),
                    onItemClicked = clickedAction,
                    onItemLongClicked = ::onItemLongClicked,
                    watchDownloadedFlow = getDownloadState(item),
                    scope = lifecycleScope,
                )
                is TeaserWidgetDownloadedFormat -> TeaserDownloadedSeriesItem(
                    context = context,
                    teaserWidget = item,
                    hasAccessToMedia = true,
                    isTablet = isTabletLayout(),
                    onItemClicked = clickedAction,
                    onItemLongClicked = ::onItemLongClicked,
                    watchDownloadedFlow = getDownloadState(item),
                    lifecycleScope = lifecycleScope
                )
                else -> null
            }
        }

    /**
     * The snackbar is shown only while the fragment still has a view; the delete request goes out
     * either way.
     */
    private fun removeDownload(rrn: String) {
        viewModel.onDeleteDownloadRequested(rrn)
        view?.let { RtlSnackbar.makeWithAction(it, R.string.download_removed) }
    }

    private fun renewDownload(rrn: String, ageRating: Int) {
        // Passes the tablet flag along with rrn and age rating to the view model.
        viewModel.onRenewDownloadRequested(rrn, ageRating, isTabletLayout())
    }

    private fun getDownloadState(teaser: TeaserWidgetWatchDownloaded) = viewModel.getDownloadState(teaser)

    private fun isTabletLayout(): Boolean = isTablet

    /**
     * Flags navigation to the video player so onResume knows to refresh; every target is then
     * passed on to navigationHandler.
     */
    private fun navigate(navigationTarget: NavigationTarget) {
        if (navigationTarget is NavigationTarget.Mobile.VideoPlayer) {
            videoPlayerOpened = true
        }
        navigationHandler.onNavigate(navigationTarget)
    }

    /**
     * Tablets get the popup menu and phones get the download dialog with the portrait artwork.
     * Movies also register the PIN result listener first, so a later DOWNLOAD answer renews that
     * movie; series do not.
     */
    private fun onItemLongClicked(teaser: AbsBindableTeaserItem<*, *>, view: View) {
        if (isTabletLayout()) {
            when (teaser) {
                is TeaserDownloadedMovieItem -> {
                    requestPinCode(teaser)
                    showDownloadMenu(
                        rrn = teaser.id,
                        ageRating = teaser.teaserWidget.ageRating,
                        showRenewOption = teaser.teaserWidget.videoDownloadState is VideoDownloadState.Error,
                        view = view
                    )
                }
                is TeaserDownloadedSeriesItem -> {
                    showDownloadMenu(
                        rrn = teaser.id,
                        ageRating = teaser.teaserWidget.ageRating,
                        showRenewOption = false,
                        view = view
                    )
                }
            }
        } else {
            when (teaser) {
                is TeaserDownloadedMovieItem -> {
                    requestPinCode(teaser)
                    openDownloadedTeaser(
                        teaser = teaser.teaserWidget,
                        artwork = teaser.teaserWidget.watchTeaserImages.artworkPortrait
                    )
                }
                is TeaserDownloadedSeriesItem -> {
                    openDownloadedTeaser(
                        teaser = teaser.teaserWidget,
                        artwork = teaser.teaserWidget.watchTeaserImages.artworkPortrait
                    )
                }
            }
        }
    }

    /**
     * Confirmation dialogs return their rrn (and for renewal, age rating) here and reuse the same
     * paths as the popup menu.
     */
    private fun registerResultListeners() {
        // confirmation of remove download
        setParcelableResultListener(REQUEST_KEY_REMOVE_DOWNLOAD) { result ->
            removeDownload((result as RemoveDownloadResult).rrn)
        }

        // confirmation of re-download
        setParcelableResultListener(REQUEST_KEY_RENEW_DOWNLOAD) { result ->
            (result as RenewDownloadResult).let { renewDownload(it.rrn, it.ageRating) }
        }
    }

    /**
     * Registered in onViewCreated after the adapter and layout manager exist. Every
     * downloadedTeasers emission rebuilds all row items, and every navigationEvents emission shows
     * the connection error snackbar whatever its value.
     */
    private fun setupObserver() {
        observeWithFragment(viewModel.rowEventFlow, ::navigate)
        observeWithFragment(viewModel.downloadedTeasers) {
            adapter.submitList(toRowItems(it))
        }
        observeWithFragment(viewModel.navigationEvents) {
            RtlSnackbar
                .makeWithAction(
                    binding.root,
                    R.string.watch_download_error_internet_connection_failed
                )
        }
    }

    /* Pin Dialog */

    private fun requestPinCode(teaser: TeaserDownloadedMovieItem) {
        // Registering again under the same key replaces the earlier listener, so only the most
        // recently long pressed movie is acted on. The bundle's int, stored under the request key
        // itself, is taken as a PinOkAction ordinal; only DOWNLOAD triggers a renewal.
        setFragmentResultListener(REQUEST_KEY_PIN_CODE_VALID) { requestKey, bundle ->
            when (PinOkAction.values()[bundle.getInt(requestKey)]) {
                PinOkAction.DOWNLOAD -> viewModel.renewDownload(
                    teaser.id,
                    isTabletLayout()
                )
                else -> { /* do nothing */
                }
            }
        }
    }

    override val rowStates get() = viewModel.downloadFeatureEnabled

    override val rowTypes get() = viewModel.hasDownloads

    override val rowEvents get() = viewModel.loadingFinished

    override fun createBinding() = FragmentWatchDownloadRowBinding.inflate(layoutInflater)

    /**
     * Dismisses any open popup menu and records the first visible item so onResume and
     * onSaveInstanceState can restore it.
     */
    override fun onPause() {
        super.onPause()

        popupMenu?.dismiss()
        popupMenu = null

        scrollState = teaserRowLayoutManager.findFirstVisibleItemPosition()
    }

    /**
     * Scrolls back to the position recorded in onPause before any refresh caused by returning from
     * the video player.
     */
    override fun onResume() {
        super.onResume()

        teaserRowLayoutManager.scrollToPosition(scrollState)

        // refresh in case videoPlayer was opened
        if (videoPlayerOpened) {
            videoPlayerOpened = false
            viewModel.refresh()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the position last captured in onPause, since onPause runs before the state is
        // saved.
        outState.putInt(SAVED_INSTANCE_STATE_KEY, scrollState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a recreated fragment restores the position; otherwise the field keeps its current
        // value.
        if (savedInstanceState != null) {
            scrollState = savedInstanceState.getInt(SAVED_INSTANCE_STATE_KEY, -1)
        }

        // Order matters: setupRecyclerView creates teaserRowLayoutManager and attaches the adapter
        // before setupObserver starts submitting lists into it.
        registerResultListeners()
        setupRecyclerView()
        setupObserver()
    }

    override fun getChoiceChipConfig() = ChoiceChipConfig(
        text = getString(R.string.pager_tab_tv_and_video),
        onClickTarget = NavigationTarget.Mobile.FavoritesWatch()
    )

    /**
     * Marks the selected row, re-attaches the adapter, then takes the current teaser list once
     * with first(), submits it and restores the saved scroll position.
     */
    override fun selectRow(rowPosition: Int) {
        adapter.setSelectedRow(rowPosition)

        binding.favoritesRow.content.adapter = adapter

        // show data
        lifecycleScope.launch {
            val items: List<TeaserWidgetWatchDownloaded> = viewModel.downloadedTeasers.first()
            adapter.submitList(toRowItems(items))
            teaserRowLayoutManager.scrollToPosition(scrollState)
        }
    }

    companion object {
        private const val REQUEST_KEY_REMOVE_DOWNLOAD = "result_listener_key_remove_download"
        private const val REQUEST_KEY_RENEW_DOWNLOAD = "result_listener_key_renew_download"
        private const val SAVED_INSTANCE_STATE_KEY = "TEASER_ROW_SCROLL_STATE"

        /**
         * Internal rather than private, so code elsewhere in the module can use this key.
         */
        internal const val REQUEST_KEY_PIN_CODE_VALID = "result_listener_key_pin_code_valid"
    }
}
