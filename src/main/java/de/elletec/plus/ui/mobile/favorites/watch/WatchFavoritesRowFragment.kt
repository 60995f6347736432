/*
 * Shows the user's saved watch favorites (movies and formats) as a horizontal teaser row inside a
 * favorites screen and lets the user open or remove them. The fragment observes the view model's
 * saved-favorites state, turns each loaded entry into a teaser item with toTeaserItems, and hands
 * the list to a shared row adapter, hiding the row when nothing is left. Removal comes either from
 * a tablet popup menu or from a string result received under this row's remove key, and both paths
 * submit the same DeleteFromFavorites command. onResume asks for a refresh, and onPause drops any
 * open popup.
 */
package de.elletec.plus.ui.mobile.favorites.watch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.BaseTeaserRowAdapter
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.setStringResultListener
import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.IconPopupMenu
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatLibraryItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieLibraryItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.WatchTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.getContentTypeLabel
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.getMovieLabel
import de.elletec.plus.ui.mobile.common.utils.getFloatResource
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.favorites.common.FavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.watch.databinding.FragmentWatchFavoritesRowBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WatchFavoritesRowFragment : Hilt_WatchFavoritesRowFragment<FragmentWatchFavoritesRowBinding>()
        , FavoritesRowFragment {

    /**
     * The tablet delete menu currently shown. Each long click replaces it, and onPause clears it.
     */
    private var popupMenu: IconPopupMenu? = null

    /**
     * Lazy because requireContext throws before the fragment is attached. It is first read while
     * teaser items are built or long-clicked, which happens after attachment.
     */
    private val isTablet: Boolean by lazy { DeviceUtils.isTabletDevice(requireContext()) }

    /**
     * Widescreen ratio with width as the base, so the height follows from teaser_item_image_width
     * and the ratio. The result sizes the artwork URL passed to the bottom sheet.
     */
    private val imageSize: ImageSizePx by lazy {
        ImageDimenRatioWithBase(
            R.string.dimension_ratio_widescreen_standard,
            R.dimen.teaser_item_image_width, RatioBase.Width
        ).toImageSizePx(resources)
    }

    private val viewModel: WatchFavoritesRowViewModel by viewModels()

    /**
     * Created once on first access. Only selectRow attaches it to the RecyclerView; the state
     * observer just replaces its items.
     */
    private val adapter: BaseTeaserRowAdapter by lazy {
        BaseTeaserRowAdapter(
            "",
            0,
            getString(R.string.watch_library_section),
            this,
            viewModel,
            WatchTrackableTeaserBuilder(),
            ItemStateManagerImpl()
        )
    }

    // On tablets a long click opens the delete menu, on phones the bottom sheet dialog
    private fun onTeaserItemLongClicked(teaser: AbsBindableTeaserItem<*, *>, view: View) {
        // Tablets never reach the bottom sheet path below.
        if (isTablet) {
            showDeleteMenu(teaser.id, view)
            return
        }
        // Only the two library item types open the bottom sheet, both with landscape artwork. Any
        // other item type is ignored.
        when (teaser) {
            is TeaserMovieLibraryItem -> onTeaserSelected(teaser, teaser.teaserWidget.watchTeaserImages.artworkLandscape)
            is TeaserFormatLibraryItem -> onTeaserSelected(teaser, teaser.teaserWidget.watchTeaserImages.artworkLandscape)
        }
    }

    /**
     * The three row flows are passed straight through from the view model, and each access calls
     * the view model method again.
     */
    override val rowTypes: Flow<Boolean>
        get() = viewModel.hasSavedFavoritesFlow()

    override val rowStates: Flow<Boolean>
        get() = viewModel.watchFeatureEnabledFlow()

    override val rowEvents: Flow<Boolean>
        get() = viewModel.savedFavoritesIdleFlow()

    /**
     * Built fresh on every access from the library chip string and a FavoritesWatch navigation
     * target.
     */
    override val choiceChipConfig: ChoiceChipConfig
        get() = ChoiceChipConfig(
            getString(R.string.watch_library_chip),
            NavigationTarget.Mobile.FavoritesWatch())

    private fun observeRemoveResult() {
        // The key comes from the view model, so only results posted under this row's key arrive
        // here. Each received rrn becomes the same delete command the tablet menu sends.
        setStringResultListener(viewModel.buildRowKey("result_listener_key_remove_favorite")) { itemRrn ->
            viewModel.submitDialogCommand(WatchFavoritesRowViewModel.DialogCommand.DeleteFromFavorites(itemRrn))
        }
    }

    private fun bindMenuListener(rrn: String) {
        // Acts on whatever popupMenu holds at call time, so it must run after the popup is
        // assigned, as showDeleteMenu does. Menu ids other than tvDeleteFavorite do nothing.
        popupMenu?.setOnItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.tvDeleteFavorite -> {
                    viewModel.submitDialogCommand(WatchFavoritesRowViewModel.DialogCommand.DeleteFromFavorites(rrn))
                }
            }
        }
    }

    override fun createBinding(): FragmentWatchFavoritesRowBinding =
        FragmentWatchFavoritesRowBinding.inflate(layoutInflater)

    override fun onPause() {
        super.onPause()
        // Dismissing and dropping the reference keeps no popup anchored to a row view across a
        // pause.
        popupMenu?.dismiss()
        popupMenu = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so favorites changed elsewhere appear when the user returns.
        viewModel.refreshSavedFavorites()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView is configured before the observers start, so the first Data state lands
        // in a ready row.
        setupRecyclerView()
        observeRemoveResult()
        // Only Data states change the row; other states leave the current items and visibility
        // untouched.
        observeWithFragment(viewModel.savedFavoritesStateFlow()) { watchViewState ->
            if (watchViewState is RefreshLoadingState.Data) {
                val trackableTeasers = watchViewState.data.toTeaserItems(
                    viewModel::onTeaserItemClicked,
                    ::onTeaserItemLongClicked
                )
                val rootView = binding.teaserRow.root
                // Zero converted items hide the whole row (GONE); one or more show it.
                rootView.visibility = if (trackableTeasers.isNotEmpty()) View.VISIBLE else View.GONE
                adapter.setItems(trackableTeasers)
            }
        }
        observeWithFragment(viewModel.navigationTargetsFlow()) { navigationHandler.onNavigate(it) }
        // Each deletion signal shows one snackbar on the fragment root.
        observeWithFragment(viewModel.deletionSignalsFlow()) {
            binding.root.showSnackbarResource(R.string.removed_from_favorites)
        }
    }

    /**
     * Marks the selected position, attaches the adapter, then takes the current saved-favorites
     * state once and re-applies its items. If no list can be extracted, the null-safe chain passes
     * null to setItems.
     */
    override fun selectRow(rowPosition: Int) {
        adapter.setSelectedRow(rowPosition)
        binding.teaserRow.teaserItems.adapter = adapter
        lifecycleScope.launch {
            val state = viewModel.savedFavoritesStateFlow().first()
            val previouslyLoadedItems = (state.extractData() as List<TeaserWidgetWatchWithMetaInfo>?)?.toTeaserItems(
                viewModel::onTeaserItemClicked,
                ::onTeaserItemLongClicked
            )
            adapter.setItems(previouslyLoadedItems)
        }
    }

    /**
     * run returns its last expression, the RecyclerView.
     */
    private fun setupRecyclerView(): RecyclerView = binding.teaserRow.run {
        viewSectionTitle.title.text = getString(R.string.watch_library_section)
        viewSectionTitle.showAll.visibility = View.VISIBLE
        viewSectionTitle.root.setOnClickListener { viewModel.onRowSectionClicked() }
        // The column count is read as a float resource and passed to the layout manager.
        val maxItems = resources.getFloatResource(R.dimen.watch_teaser_row_columns)
        teaserItems.layoutManager = TeaserRowLayoutManager(maxItems, requireContext())
        teaserItems.addItemDecoration(TeaserRowSpacingDecoration(teaserItems.context))
        teaserItems
    }

    private fun onTeaserSelected(item: AbsBindableTeaserItem<*, *>, artwork: WatchImage) {
        // The artwork URL is requested at the size computed in imageSize.
        viewModel.showBottomSheetDialog(
            rrn = item.id,
            title = item.title,
            imageUrl = artwork.urlForImageSize(imageSize)
        )
    }

    private fun showDeleteMenu(rrn: String, view: View) {
        // A new popup is created on every long click, and the field then points to the newest one.
        popupMenu = IconPopupMenu(
            context = requireContext(),
            anchorView = view
        )
        // The listener is bound before the menu is inflated. The rrn is captured for this popup
        // only.
        bindMenuListener(rrn)
        popupMenu?.inflateMenu(R.menu.delete_favorite_menu)
    }

    /**
     * Converts loaded favorites into teaser items, wrapping the click so the adapter first marks
     * the tapped position.
     */
    private fun List<TeaserWidgetWatchWithMetaInfo>.toTeaserItems(
        onTeaserItemClicked: (AbsBindableTeaserItem<*, *>) -> Unit,
        onTeaserItemLongClicked: (AbsBindableTeaserItem<*, *>, View) -> Unit
    ): List<AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>> {
        val list = mutableListOf<AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>>()
        // The index is the entry's position in the input list. Entries of other widget types are
        // dropped, so after a skip the positions differ. For example, input [movie, other, format]
        // yields two items, and tapping the format item marks index 2.
        forEachIndexed { index, infoObject ->
            val onItemClicked: (AbsBindableTeaserItem<*, *>) -> Unit = { item ->
                adapter.markSelected(index)
                onTeaserItemClicked(item)
            }

            val teaserWidget = when (val watchTeaserItem = infoObject.teaserWidgetWatch) {
                is TeaserWidgetMovieLibrary -> watchTeaserItem.run {
                    TeaserMovieLibraryItem(
                        teaserWidget = teaserWidgetMovie,
                        hasAccessToMedia = infoObject.hasAccessToMedia,
                        isTablet = isTablet,
                        onItemClicked = onItemClicked,
                        onItemLongClicked = onTeaserItemLongClicked,
                        subtitle = context?.let {
                            watchTeaserItem.getMovieLabel(it, showContentType = true)
                        } ?: ""
                    )
                }

                is TeaserWidgetFormatLibrary -> watchTeaserItem.run {
                    TeaserFormatLibraryItem(
                        teaserWidget = teaserWidgetFormat,
                        hasAccessToMedia = infoObject.hasAccessToMedia,
                        isTablet = isTablet,
                        onItemClicked = onItemClicked,
                        onItemLongClicked = onTeaserItemLongClicked,
                        subtitle = context?.let {
                            watchTeaserItem.getContentTypeLabel(it, showContentType = true)
                        } ?: ""
                    )
                }

                else -> null
            }

            // Only entries that matched a known widget type are added.
            teaserWidget?.let {
                list.add(teaserWidget)
            }
        }

        return list
    }
}
