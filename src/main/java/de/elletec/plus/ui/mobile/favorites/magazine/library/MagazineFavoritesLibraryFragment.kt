/*
 * Shows the user's saved magazine items in two modes: grouped teaser rows for issues, articles and
 * brands, or a filtered, paginated grid that appears once the article or issue chip is checked.
 * The view model publishes its state as flows, which observeViewModel wires up. teaserItems
 * becomes rows in discoverTeasersAdapter, which sits in a ConcatAdapter ahead of the skeleton
 * placeholders, and paginatedTeasers fills the grid's teaserRowAdapter. Checking a chip calls
 * filterItems, hides the other chip and switches from the rows to the grid, and a row's "show all"
 * tap checks the matching chip to take that same path. The view model observes the fragment
 * lifecycle from onCreate and refreshes on every onResume, while the adapters outlive each view
 * and are detached in onDestroyView.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.library

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.entities.MagazineRow
import de.elletec.plus.functionality.magazine.entities.MagazineTeaserRowLayout
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.magazine.entities.TeaserType
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.recyclerview.LazyLoadingOnScrollListener
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonTeaserRowAdapter
import de.elletec.plus.ui.mobile.favorites.magazine.R
import de.elletec.plus.ui.mobile.favorites.magazine.databinding.FragmentMagazineFavoritesLibraryBinding
import de.elletec.plus.ui.mobile.magazine.R as MagazineR
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTeaserRowAdapter
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems.MagazineTeaserRowItem
import de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems.toTeaserItems
import de.elletec.plus.ui.mobile.magazine.sections.brandlist.view.BrandGridItemDecoration
import de.elletec.plus.ui.mobile.magazine.sections.discover.view.toRowVariant
import javax.inject.Inject

/**
 * Hilt injects the lateinit fields in onAttach, before any lazy property below reads them; the
 * lazy properties belong to the fragment, not the view, so they survive view recreation.
 */
@AndroidEntryPoint
class MagazineFavoritesLibraryFragment : Hilt_MagazineFavoritesLibraryFragment<FragmentMagazineFavoritesLibraryBinding>() {

    /**
     * Passed together with isTablet into the view model Factory when the view model is first
     * created.
     */
    @Inject
    lateinit var assistedFactory: MagazineFavoritesLibraryViewModelAssistedFactory

    /**
     * Holds the grouped teaser rows; it joins concatAdapter only on the first teaserItems
     * emission.
     */
    @Inject
    lateinit var discoverTeasersAdapter: BindableItemAdapter

    /**
     * Supplies each row title from the TeaserType and whether a filter is applied.
     */
    @Inject
    lateinit var teaserRowTitleProvider: TeaserRowTitleProvider

    /**
     * The factory lambda runs only on first access, which also evaluates isTablet and so needs an
     * attached context; the first access is lifecycle.addObserver in onCreate.
     */
    private val viewModel: MagazineFavoritesLibraryViewModel by viewModels {
        MagazineFavoritesLibraryViewModel.Factory(
            assistedFactory,
            isTablet,
        )
    }

    /**
     * Computed once per fragment instance and then reused across view recreations.
     */
    private val isTablet: Boolean by lazy {
        DeviceUtils.isTabletDevice(requireContext())
    }

    private val skeletonAdapter by lazy { SkeletonTeaserRowAdapter() }

    /**
     * Starts with only the skeleton adapter; discoverTeasersAdapter is later inserted at position
     * 0, so real rows render above any placeholders.
     */
    private val concatAdapter by lazy { ConcatAdapter(skeletonAdapter) }

    /**
     * Adapter for the filtered grid; getString needs an attached fragment, and its first read
     * happens in setupRecyclerViews. The view model receives its trackable teaser events.
     */
    private val teaserRowAdapter by lazy {
        MagazineTeaserRowAdapter(
            teaserSetId = "",
            teaserSetPosition = 0,
            teaserRowTitle = getString(R.string.my_magazines),
            fragmentLifecycleOwner = this,
            onTrackableTeaserEventListener = viewModel,
            trackableTeaserBuilder = MagazineTrackableTeaserBuilder(),
            itemStateManager = ItemStateManagerImpl(),
        )
    }

    /**
     * Builds teaser rows grouped by type: ISSUE first, then ARTICLE, then BRAND.
     */
    private fun buildTeaserRows(teaserItems: List<TeaserItem>, isFiltered: Boolean = false): List<MagazineRow.Teaser> {
        // Splits the input by subtype and keeps each kind's order, so the row order is always
        // ISSUE, ARTICLE, BRAND whatever order the input has.
        val articles = teaserItems.filterIsInstance<TeaserItem.Article>()
        val issues = teaserItems.filterIsInstance<TeaserItem.Issue>()
        val brands = teaserItems.filterIsInstance<TeaserItem.Brand>()

        // index = size numbers only the rows actually added: with no issues, ARTICLE gets 0 and
        // BRAND gets 1. An empty input gives an empty list.
        return buildList {
            if (issues.isNotEmpty()) {
                add(
                    MagazineRow.Teaser(
                        index = size,
                        id = "ISSUE",
                        layout = MagazineTeaserRowLayout.TEASER,
                        type = TeaserType.ISSUE,
                        title = teaserRowTitleProvider.getRowTitle(TeaserType.ISSUE, isFiltered),
                        items = issues,
                    ),
                )
            }
            if (articles.isNotEmpty()) {
                add(
                    MagazineRow.Teaser(
                        index = size,
                        id = "ARTICLE",
                        layout = MagazineTeaserRowLayout.TEASER,
                        type = TeaserType.ARTICLE,
                        title = teaserRowTitleProvider.getRowTitle(TeaserType.ARTICLE, isFiltered),
                        items = articles,
                    ),
                )
            }
            if (brands.isNotEmpty()) {
                add(
                    MagazineRow.Teaser(
                        index = size,
                        id = "BRAND",
                        layout = MagazineTeaserRowLayout.TEASER,
                        type = TeaserType.BRAND,
                        title = teaserRowTitleProvider.getRowTitle(TeaserType.BRAND, isFiltered),
                        items = brands,
                    ),
                )
            }
        }
    }

    private fun observeViewModel() {
        // Placeholders show only while refreshing before the first load; a refresh from a later
        // onResume has isInitial false and gets null, which clears them. isInitial is read at
        // emission time and does not trigger this block itself.
        observeWithFragment(viewModel.isRefreshingFlow) { isRefreshing ->
            skeletonAdapter.submitList(
                if (isRefreshing && viewModel.isInitial.value) {
                    SkeletonTeaserRowAdapter.createSkeletonRows(requireContext())
                } else {
                    null
                }
            )
        }
        // The contains check keeps repeated emissions from inserting the adapter twice.
        observeWithFragment(viewModel.teaserItems) { teaserItems ->
            if (!concatAdapter.adapters.contains(discoverTeasersAdapter)) {
                concatAdapter.addAdapter(0, discoverTeasersAdapter)
            }
            // rowIndex matches each row's index because both count only the added rows; a null
            // title becomes an empty headline.
            discoverTeasersAdapter.submitList(
                buildTeaserRows(teaserItems).mapIndexed { rowIndex, teaser ->
                    createTeaserRowItem(
                        teaserSetId = "",
                        teaserRowHeadline = teaser.title ?: "",
                        teaserRowType = teaser.type,
                        teaserWidgets = teaser.items,
                        position = rowIndex,
                    )
                },
            )
        }

        // Empty emissions are ignored, so the grid keeps its current list; clearing is left to
        // filterChangesFlow.
        observeWithFragment(viewModel.paginatedTeasers) { teaserItems ->
            if (teaserItems.isNotEmpty()) {
                // Grid item taps go straight to navigationHandler, whereas row taps go through
                // viewModel.navigateTo.
                val trackableTeasers = teaserItems.toTeaserItems(
                    context = context,
                    onTeaserClicked = teaserRowAdapter::onTeaserClick,
                    onTeaserItemClicked = { teaser: TeaserItem ->
                        when (teaser) {
                            is TeaserItem.Article -> navigationHandler.onNavigate(NavigationTarget.Mobile.Magazine.Article(teaser.rrn))
                            is TeaserItem.Issue -> navigationHandler.onNavigate(NavigationTarget.Mobile.Magazine.Issue(teaser.rrn))
                            is TeaserItem.Brand -> navigationHandler.onNavigate(NavigationTarget.Mobile.Magazine.Brand(teaser.rrn))
                        }
                    },
                )
                teaserRowAdapter.submitList(trackableTeasers)
                // Reports the size of the list just submitted back to the view model.
                viewModel.updateItemCount(trackableTeasers.size)
            }
        }

        // Navigation requested by the view model, including from onTeaserClicked and the discover
        // button.
        observeWithFragment(viewModel.navigationEventFlow, navigationHandler::onNavigate)

        // All three flows drive the same view, so the one that emitted last decides whether the
        // empty page is visible.
        observeWithFragment(viewModel.isEmptyPage, ::emptyPageVisibility)
        observeWithFragment(viewModel.isInitial, ::emptyPageVisibility)
        observeWithFragment(viewModel.hasErrorFlow, ::emptyPageVisibility)

        // Empties the grid when the filter changes, so items of the old filter do not remain while
        // the new results load.
        observeWithFragment(viewModel.filterChangesFlow) {
            teaserRowAdapter.submitList(emptyList())
        }

        // Each chip shows only if its content exists and the other chip is unchecked.
        observeWithFragment(viewModel.hasArticles) { hasArticles ->
            updateChipVisibility(binding.chipArticle, binding.chipIssue.isChecked, hasArticles)
        }

        observeWithFragment(viewModel.hasIssues) { hasIssues ->
            updateChipVisibility(binding.chipIssue, binding.chipArticle.isChecked, hasIssues)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created here and receives this fragment's lifecycle events from now
        // on.
        lifecycle.addObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a detail screen.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views, chip listeners and adapters are set up first, and the flows are observed last.
        setupRecyclerViews()
        setupClickListeners()
        setupEmptyPageButton()
        observeViewModel()
    }

    /**
     * Sets up click listeners for UI elements.
     */
    private fun setupClickListeners() {
        // Opens the discovery page on its magazine tab.
        binding.btnDiscover.setOnClickListener {
            viewModel.navigateTo(
                NavigationTarget.Mobile.DiscoveryPage(
                    NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.MAGAZINE
                )
            )
        }
    }

    /**
     * Checking a chip fires its OnCheckedChangeListener, which filters and switches to the grid;
     * BRAND and any other type do nothing.
     */
    private fun onShowAllClicked(type: TeaserType) {
        when (type) {
            TeaserType.ARTICLE -> binding.chipArticle.isChecked = true
            TeaserType.ISSUE -> binding.chipIssue.isChecked = true
            else -> Unit
        }
    }

    private fun setupEmptyPageButton() {
        // Tapping this chip navigates back through the view model.
        binding.chipMagazine.setOnClickListener {
            viewModel.navigateBack()
        }
    }

    override fun onDestroyView() {
        // The adapters live as long as the fragment, so the lists of a destroyed view let them go;
        // onViewCreated sets them again.
        binding.rvTeaserRows.adapter = null
        binding.gridViewFavorites.adapter = null
        super.onDestroyView()
    }

    private fun setupRecyclerViews() {
        binding.rvTeaserRows.run {
            adapter = concatAdapter
            setHasFixedSize(false)
        }
        // The column count comes from resources, so it can differ between configurations.
        val spanCount = binding.bindingContext.resources.getInteger(
            R.integer.teaser_row_columns_discover_article,
        )
        val spacing = binding.bindingContext.resources.getDimensionPixelSize(MagazineR.dimen.gutter_column)
        binding.gridViewFavorites.run {
            adapter = teaserRowAdapter
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            // Spacing uses the same span count as the layout manager so the gutters line up with
            // the columns.
            addItemDecoration(BrandGridItemDecoration(spanCount, spacing))
            // Asks the view model for the next page once scrolling comes within 8 items of the
            // grid adapter's current count.
            addOnScrollListener(
                LazyLoadingOnScrollListener(
                    itemsCountProvider = { teaserRowAdapter.itemCount },
                    lazyLoadingThreshold = 8,
                    lazyLoadingAction = { viewModel.loadNextPage() },
                ),
            )
        }

        binding.chipArticle.setOnCheckedChangeListener { _, isChecked ->
            // show the issue chip only if articles filter is not applied
            binding.chipIssue.isVisible = !isChecked && viewModel.hasIssues.value
            // Unchecking does not call filterItems; it only restores the rows and the other chip.
            // For example, unchecking articles shows the issue chip again if hasIssues is true,
            // hides the grid and leaves its contents in place.
            if (isChecked) viewModel.filterItems(MagazineChipType.ARTICLE)
            updateContentVisibility(isChecked = isChecked)
        }
        binding.chipIssue.setOnCheckedChangeListener { _, isChecked ->
            // show the article chip only if issues filter is not applied
            binding.chipArticle.isVisible = !isChecked && viewModel.hasArticles.value
            if (isChecked) viewModel.filterItems(MagazineChipType.ISSUE)
            updateContentVisibility(isChecked = isChecked)
        }
    }

    /**
     * Row taps go to onTeaserClicked and "show all" taps go to onShowAllClicked.
     */
    private fun createTeaserRowItem(
        teaserSetId: String,
        teaserRowHeadline: String,
        teaserRowType: TeaserType,
        teaserWidgets: List<TeaserItem>,
        position: Int,
    ) = MagazineTeaserRowItem(
        teaserSetId = teaserSetId,
        index = position,
        teaserType = teaserRowType,
        discoverRowVariant = teaserRowType.toRowVariant(),
        title = teaserRowHeadline,
        items = teaserWidgets,
        isTitleAreaClickable = null,
        onTrackableTeaserEventListener = viewModel,
        onItemClicked = ::onTeaserClicked,
        onShowAllClickListener = ::onShowAllClicked,
        fragmentLifecycleOwner = this,
        context = context,
    )

    /**
     * Shows or hides a chip based on whether the counterpart chip is checked and data is available.
     */
    private fun updateChipVisibility(chip: Chip, otherChipIsChecked: Boolean, visible: Boolean) {
        // For example, if the other chip is checked, this chip stays hidden even when it has data.
        chip.isVisible = !otherChipIsChecked && visible
    }

    /**
     * Toggles between the teaser rows and favorites grid views depending on whether a chip filter is active.
     */
    private fun updateContentVisibility(isChecked: Boolean) {
        // Exactly one of the two lists is visible at a time.
        binding.rvTeaserRows.isVisible = !isChecked
        binding.gridViewFavorites.isVisible = isChecked
    }

    private fun onTeaserClicked(teaser: TeaserItem) {
        // Goes through the view model, which emits on navigationEventFlow, the flow observed in
        // observeViewModel.
        when (teaser) {
            is TeaserItem.Article -> viewModel.navigateTo(NavigationTarget.Mobile.Magazine.Article(teaser.rrn))
            is TeaserItem.Issue -> viewModel.navigateTo(NavigationTarget.Mobile.Magazine.Issue(teaser.rrn))
            is TeaserItem.Brand -> viewModel.navigateTo(NavigationTarget.Mobile.Magazine.Brand(teaser.rrn))
        }
    }

    private fun emptyPageVisibility(isEmpty: Boolean) {
        binding.clEmptyPage.isVisible = isEmpty
    }

    override fun createBinding(): FragmentMagazineFavoritesLibraryBinding {
        // Inflated without a parent.
        return FragmentMagazineFavoritesLibraryBinding.inflate(layoutInflater)
    }
}
