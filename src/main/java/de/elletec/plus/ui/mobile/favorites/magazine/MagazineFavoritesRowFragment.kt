/*
 * Shows the user's favourite magazine teasers as one horizontal row on the favourites screen, and
 * exposes the view model's row flows and chip config through FavoritesRowFragment. onViewCreated
 * builds the row's layout manager first and then subscribes to teasers and navigation events. Each
 * teaser list is mapped to TeaserItems with click navigation and passed to the adapter. The first
 * visible position is kept across pause, resume and saved state, and reapplied after each list
 * update.
 */
package de.elletec.plus.ui.mobile.favorites.magazine

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.favorites.common.FavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.magazine.databinding.FragmentMagazineFavoritesRowBinding
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTeaserRowAdapter
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems.toTeaserItems

@AndroidEntryPoint
class MagazineFavoritesRowFragment :
    Hilt_MagazineFavoritesRowFragment<FragmentMagazineFavoritesRowBinding>(), FavoritesRowFragment {

    /**
     * Assigned only in setupRow; onPause, onResume, selectRow and the teaser observer all read it,
     * so they depend on setupRow having run.
     */
    private lateinit var teaserRowLayoutManager: TeaserRowLayoutManager
    private val viewModel: MagazineFavoritesRowViewModel by viewModels()

    private val columnCount by lazy {
        resources.getInteger(de.elletec.plus.ui.mobile.common.R.integer.teaser_row_columns_portrait_element)
    }

    /**
     * First visible teaser index, NO_POSITION until onPause records one; it is saved in the
     * instance bundle and reapplied after updates, resume and selectRow.
     */
    private var scrollState: Int = RecyclerView.NO_POSITION

    override val rowStates get() = viewModel.magazineEnabled

    override val rowTypes get() = viewModel.hasTeasers

    override val rowEvents get() = viewModel.notRefreshing

    override val choiceChipConfig
        get() = ChoiceChipConfig(getString(R.string.pager_tab_magazine), NavigationTarget.Mobile.FavoritesMagazine)

    override fun createBinding() = FragmentMagazineFavoritesRowBinding.inflate(layoutInflater)

    /**
     * Lazy because getString and the view model need an attached fragment; one instance then
     * receives every list update.
     */
    private val adapter by lazy {
        MagazineTeaserRowAdapter(
            "",
            0,
            getString(R.string.my_magazines),
            this,
            viewModel,
            MagazineTrackableTeaserBuilder(),
            ItemStateManagerImpl()
        )
    }

    override fun onPause() {
        super.onPause()
        scrollState = teaserRowLayoutManager.findFirstVisibleItemPosition()
    }

    override fun onResume() {
        super.onResume()
        // Refresh is requested before the scroll is restored; new teasers from the refresh scroll
        // to the same position again in the observer.
        viewModel.onRefresh()
        teaserRowLayoutManager.scrollToPosition(scrollState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("TEASER_ROW_SCROLL_STATE", scrollState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRow must come before setupObservers, since the teaser observer scrolls the layout
        // manager that setupRow creates.
        setupRow()
        setupObservers()

        // Restored after the observers are registered; the value only takes effect at the next
        // scrollToPosition call.
        savedInstanceState?.let {
            scrollState = it.getInt("TEASER_ROW_SCROLL_STATE", RecyclerView.NO_POSITION)
        }
    }

    /**
     * The adapter is attached to the RecyclerView only here, so teasers submitted earlier sit in
     * the adapter unseen until the row is selected; rowPosition becomes teaserSetPosition.
     */
    override fun selectRow(rowPosition: Int) {
        val adapter = adapter.apply {
            teaserSetPosition = rowPosition
        }
        binding.vFavoritesRow.teaserItems.adapter = adapter
        teaserRowLayoutManager.scrollToPosition(scrollState)
    }

    private fun setupObservers() {
        // Teaser clicks are routed by kind: Article, Issue and Brand each open the matching
        // magazine target built from the item's rrn.
        observeWithFragment(viewModel.teasers) { items ->
            val teaserItems = items.toTeaserItems(context, adapter::onTeaserClick) { teaserItem ->
                when (teaserItem) {
                    is TeaserItem.Article -> navigationHandler.onNavigate(NavigationTarget.Mobile.Magazine.Article(teaserItem.rrn))
                    is TeaserItem.Issue -> navigationHandler.onNavigate(NavigationTarget.Mobile.Magazine.Issue(teaserItem.rrn))
                    is TeaserItem.Brand -> navigationHandler.onNavigate(NavigationTarget.Mobile.Magazine.Brand(teaserItem.rrn))
                }
            }

            // An empty list hides the whole row, header included.
            binding.vFavoritesRow.root.isVisible = teaserItems.isNotEmpty()
            adapter.submitList(teaserItems)
            teaserRowLayoutManager.scrollToPosition(scrollState)
        }

        observeWithFragment(viewModel.navigationEventsFlow) { target ->
            navigationHandler.onNavigate(target)
        }
    }

    private fun setupRow(): RecyclerView {
        binding.vFavoritesRow.viewSectionTitle.apply {
            title.text = getString(R.string.my_magazines)
            showAll.isVisible = true
            // The whole section header is clickable, not only the show-all control.
            root.setOnClickListener {
                viewModel.onRowSectionClicked()
            }
        }

        teaserRowLayoutManager = TeaserRowLayoutManager(columnCount, requireContext())
        return binding.vFavoritesRow.teaserItems.apply {
            layoutManager = teaserRowLayoutManager
            addItemDecoration(TeaserRowSpacingDecoration(context))
        }
    }
}
