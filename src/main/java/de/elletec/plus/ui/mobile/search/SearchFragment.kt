/*
 * Hosts the search screen on views with embedded Compose parts, all driven by SearchViewModel.
 * onViewCreated attaches three lists (result rows, recent searches, filter chips) and fills four
 * compose views (suggestions, topic worlds, error, hero teasers). It then collects the model's
 * flows to switch visibility and feed the lists. The toolbar search field is added as a menu
 * provider and passes typed and submitted text to the model. The model is built through its
 * assisted factory, with image sizes derived from the screen width and resources.
 */
package de.elletec.plus.ui.mobile.search

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.extensions.getSearchTeaserTitle
import de.elletec.plus.functionality.search.entities.SearchTeaserRowKeys
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.carousel.SearchHeroCarousel
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.search.databinding.FragmentSearchBinding
import de.elletec.plus.ui.mobile.search.items.SearchBannerItem
import de.elletec.plus.ui.mobile.search.items.SearchTeaserWrapperItem
import de.elletec.plus.ui.mobile.search.items.TeaserLayoutType
import de.elletec.plus.ui.mobile.search.suggestions.SuggestionComposable
import de.elletec.plus.ui.mobile.search.topicworlds.SearchTopicWorldsComposable
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * The Search tab: a search field in the toolbar, suggestions while typing, the results of a
 * submitted term (under the banner) or its error, and the hero teasers, recent searches and topic
 * worlds while nothing is searched.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>() {

    /**
     * Used only by createViewModelFactory, which passes it the image sizes that depend on the
     * screen.
     */
    @Inject
    lateinit var viewModelAssistedFactory: SearchViewModelAssistedFactory

    /**
     * Holds the search result rows. The recent searches use their own adapter below, so the two
     * lists keep separate items.
     */
    @Inject
    lateinit var bindableItemAdapter: BindableItemAdapter

    /**
     * The factory lambda runs only when the model is first read. In this class that happens from
     * onViewCreated on, when the resources the factory reads are available.
     */
    private val viewModel: SearchViewModel by viewModels { createViewModelFactory() }

    private val recentSearchesAdapter = BindableItemAdapter(ItemStateManagerImpl())

    /**
     * The lambda reads viewModel only when a chip is tapped, so creating the adapter along with
     * the fragment does not build the model early.
     */
    private val filterAdapter = SearchFilterAdapter { viewModel.onFilterClicked(it) }

    override fun createBinding() = FragmentSearchBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle at RESUMED. The menu with the search field is added while the
        // fragment is resumed and removed when it drops below that state or its view is destroyed.
        requireActivity().addMenuProvider(searchMenuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        connectNavigationChannelToFragment(viewModel.navigationChannel, navigationHandler)
        binding.rvTeaserResults.adapter = bindableItemAdapter
        binding.rvRecommendations.adapter = recentSearchesAdapter
        binding.rvFilters.adapter = filterAdapter

        // Each compose view gets its content once here, and the composables receive the model
        // itself rather than ready values.
        binding.cvSearchSuggestions.setContent {
            RtlTheme { SuggestionComposable(model = viewModel) }
        }
        binding.cvTopicWorlds.setContent {
            RtlTheme { SearchTopicWorldsComposable(model = viewModel) }
        }

        binding.cvSearchError.setContent {
            RtlTheme { SearchError() }
        }
        // The hero teasers over the recent searches: the tablet's view on a tablet, the phone's otherwise.
        val isTablet = resources.getBoolean(R.bool.isTablet)
        // Both hero views are switched, so the unused one is hidden; only the visible one gets
        // content below.
        binding.cvHeroTeaserPhone.isVisible = !isTablet
        binding.cvHeroTeaserTablet.isVisible = isTablet
        (if (isTablet) binding.cvHeroTeaserTablet else binding.cvHeroTeaserPhone).setContent {
            RtlTheme { SearchHeroTeasers() }
        }

        // Without a submitted term the recommendations show; with one, the search's error, its rows
        // or, once the search ended without rows (cleared results included), the no-results hint.
        observeWithFragment(
            combine(
                combine(viewModel.searchResults, viewModel.showRecentSearches, viewModel.isSearching, ::Triple),
                viewModel.errorState,
                ::Pair,
            ),
        ) { (results, errorState) ->
            val (data, showRecents, isSearching) = results
            // Null data and an empty row list both count as no rows.
            val hasRows = !data?.teaserRows.isNullOrEmpty()
            // An error shows only while a term is submitted. With no term, the recommendations
            // take priority even if the error state is set.
            val showError = !showRecents && errorState != FullScreenErrorState.None
            // Example: right after a submit, the search loads and isSearching is true, so the
            // no-results texts stay hidden. When the load ends with no rows and no error,
            // noResults turns true and both texts show.
            val noResults = !showRecents && !isSearching && !hasRows && !showError
            binding.nsvRecommendations.isVisible = showRecents
            binding.cvSearchError.isVisible = showError
            binding.tvNoResultsTitle.isVisible = noResults
            binding.tvNoResultsHint.isVisible = noResults
            // Results need a term, at least one row and no error. As a result, at most one of four
            // groups is visible at a time: recommendations, error, no-results texts, or results.
            // While a search is still loading without rows, none of them shows.
            binding.rvTeaserResults.isVisible = !showRecents && hasRows && !showError
        }
        // Each result row is one wrapper item: rows when no filter is picked, a grid under a filter.
        // The banner, when the toggle shows one, comes first.
        observeWithFragment(
            combine(viewModel.searchResults, viewModel.searchFilters, viewModel.bannerTypeFlow.onStart { emit(SearchBannerType.NONE) }, ::Triple),
        ) { (data, filters, bannerType) ->
            val isNoFilterSelected = filters.none { it.isSelected }
            // Rows use the row layout while no filter is picked and the grid layout under a
            // filter. Each item keeps its index among the result rows, not its adapter position,
            // which shifts by one when the banner is shown.
            val rows = data?.teaserRows.orEmpty().mapIndexed { index, row ->
                resultRowItem(index, row, if (isNoFilterSelected) TeaserLayoutType.ROW else TeaserLayoutType.GRID, isNoFilterSelected)
            }
            // The whole list is replaced whenever any of the three flows emits: results, filters
            // or banner type.
            bindableItemAdapter.setItems(
                listOfNotNull(SearchBannerItem().takeIf { bannerType != SearchBannerType.NONE }) + rows,
            )
        }
        // ListAdapter diffs the chips, so a selection change rebinds only the chips it touches.
        observeWithFragment(viewModel.searchFilters) { filterAdapter.submitList(it) }
        // Filter chips are hidden whenever recent searches are offered, that is, while no term is
        // submitted.
        observeWithFragment(viewModel.showRecentSearches) { binding.rvFilters.isVisible = !it }
        observeWithFragment(viewModel.recentSearchesDelegate.recentSearchesFlow) { widgets ->
            val recents = widgets.filterNotNull()
            // Null widgets are dropped first. If none remain, the recents group is hidden and the
            // adapter receives an empty list.
            binding.gRecents.isVisible = recents.isNotEmpty()
            recentSearchesAdapter.setItems(listOfNotNull(recents.takeIf { it.isNotEmpty() }?.let(::recentSearchesItem)))
        }
        // Tapping the tab again scrolls both the result list and the recommendations to the top,
        // whichever of them is shown.
        observeWithFragment(viewModel.scrollToTopEvents) {
            binding.rvTeaserResults.scrollToPosition(0)
            binding.nsvRecommendations.scrollTo(0, 0)
        }
    }

    /** The failed search's error screen; its button searches again once a retry countdown ended. */
    @Composable
    private fun SearchError() {
        val errorState by viewModel.errorState.collectAsStateWithLifecycle()
        // Retry counts as enabled until the flow first emits, so the button works from the start.
        val isRetryEnabled by viewModel.isRetryEnabled.collectAsStateWithLifecycle(initialValue = true)
        // With no error, the composable emits nothing and the compose view stays empty.
        if (errorState == FullScreenErrorState.None) return
        ErrorScreen(
            title = stringResource(R.string.error_page_load_title),
            subtitle = stringResource(R.string.error_page_load_subtitle),
            errorState = errorState,
            imageRes = R.drawable.img_error_empty_screen,
            primaryButton = ButtonTextAndAction(stringResource(R.string.refresh)) {
                // A tap during the retry countdown is ignored, though the button itself stays on
                // screen.
                if (isRetryEnabled) viewModel.onRetryClicked()
            },
        )
    }

    @Composable
    private fun SearchHeroTeasers() {
        // The list is empty until the hero flow emits, so the carousel can compose at once.
        val banners by viewModel.heroBanners.collectAsStateWithLifecycle(initialValue = persistentListOf())
        val row by viewModel.heroTeasers.collectAsStateWithLifecycle()
        // The breakpoint is resolved from the current context and provided to the carousel inside
        // this block.
        CompositionLocalProvider(localBreakpoint provides resolveBreakpoint(LocalContext.current)) {
            // The row title serves as the row id, the carousel is tracked as row zero, and
            // scrolling reports nothing.
            SearchHeroCarousel(
                widgets = banners,
                rowId = row.title,
                rowIndex = 0,
                onTrackableTeaserEventListener = viewModel,
                onItemClick = viewModel::onHeroTeaserClicked,
                onScroll = {},
            )
        }
    }

    /**
     * The search term is read from the model when the item is built, so a row carries the term
     * that was submitted at that moment.
     */
    private fun resultRowItem(position: Int, row: TeaserRow, layoutType: TeaserLayoutType, isNoFilterSelected: Boolean) =
        SearchTeaserWrapperItem(
            position = position,
            title = getSearchTeaserTitle(requireContext(), row.headline),
            trackingTitle = row.headline,
            searchTerm = viewModel.submittedQuery,
            teaserRowType = row.type,
            teaserWidgets = row.widgets,
            onItemClicked = viewModel::onSearchItemClicked,
            teaserLayoutType = layoutType,
            onTitleClicked = null,
            onDeleteRecentSearchesClicked = null,
            onSingleDeleteRecentSearchesClicked = {},
            onResultsScrollListener = null,
            isNoFilterSelected = isNoFilterSelected,
            onTrackableTeaserEventListener = viewModel,
            fragmentLifecycleOwner = viewLifecycleOwner,
        )

    /** The recent searches as one list, with delete-all and a delete action a row. */
    private fun recentSearchesItem(widgets: List<TeaserWidget>) =
        SearchTeaserWrapperItem(
            position = 0,
            title = getSearchTeaserTitle(requireContext(), SearchTeaserRowKeys.RECENT_SEARCHES.keyValue),
            trackingTitle = SearchTeaserRowKeys.RECENT_SEARCHES.keyValue,
            searchTerm = null,
            teaserRowType = TeaserRowType.RECENT_SEARCHES,
            teaserWidgets = widgets,
            onItemClicked = viewModel::onSearchItemClicked,
            teaserLayoutType = TeaserLayoutType.LIST,
            onTitleClicked = null,
            onDeleteRecentSearchesClicked = viewModel.recentSearchesDelegate::initiateRecentSearchesDeletion,
            onSingleDeleteRecentSearchesClicked = viewModel.recentSearchesDelegate::onSingleDeleteRecentSearchClicked,
            onResultsScrollListener = null,
            isNoFilterSelected = null,
            onTrackableTeaserEventListener = viewModel,
            fragmentLifecycleOwner = viewLifecycleOwner,
        )

    /**
     * Created once per fragment and added again in each onViewCreated.
     */
    private val searchMenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_search, menu)
            // The cast requires the menu item's action view to be an AppCompat SearchView, so
            // menu_search must declare it that way.
            val searchView = menu.findItem(R.id.menuItemSearch).actionView as SearchView
            // Keeps the field expanded instead of collapsing it to an icon.
            searchView.setIconifiedByDefault(false)
            searchView.queryHint = getString(R.string.search_query_hint)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.onQueryTextSubmitted(query)
                    // Dropping focus from the field closes the keyboard after a submit.
                    searchView.clearFocus()
                    // Returning true marks the submit as handled, so the SearchView runs no
                    // default action of its own.
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Every change goes to the model, including clearing the field, which resets
                    // the submitted search there.
                    viewModel.onQueryTextChanged(newText)
                    return true
                }
            })
        }

        // Returns false because no menu item needs selection handling here.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
    }

    /**
     * Image sizes follow the screen width: content teasers fill one column of a teaser row, topic
     * world tiles one column of their grid.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The cast is unchecked: any requested class receives the search model, which matches the
        // single viewModels delegate that uses this factory.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val width = resources.displayMetrics.widthPixels
            // Example: a width of 1080 px with 3 columns gives content teasers of 360 by 360 px.
            // Integer division drops any remainder, and topic world tiles are derived the same way
            // from their own column count.
            val content = width / resources.getInteger(R.integer.teaser_row_columns_portrait_element)
            val topicWorld = width / resources.getInteger(R.integer.search_topic_worlds_columns)
            // The one logo dimension is used for both the logo and the profile image sizes.
            val logo = resources.getDimensionPixelSize(R.dimen.search_banner_logo_size)
            // The hero height keeps a 16:9 ratio by multiplying before dividing, which keeps
            // precision. A width of 1080 gives 1080 * 9 / 16 = 607 px, while dividing by 16 first
            // would give 603.
            return viewModelAssistedFactory.create(
                contentImageSize = ImageSizePx(content, content),
                logoImageSize = ImageSizePx(logo, logo),
                profileImageSize = ImageSizePx(logo, logo),
                topicWorldHeroSize = ImageSizePx(width, width * 9 / 16),
                topicWorldTeaserSize = ImageSizePx(topicWorld, topicWorld),
                showPremiumBadge = resources.getBoolean(R.bool.search_show_premium_badge),
            ) as T
        }
    }
}
