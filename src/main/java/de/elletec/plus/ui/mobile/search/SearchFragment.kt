package de.elletec.plus.ui.mobile.search

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.search.databinding.FragmentSearchBinding
import de.elletec.plus.ui.mobile.search.suggestions.SuggestionComposable
import de.elletec.plus.ui.mobile.search.topicworlds.SearchTopicWorldsComposable
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

/**
 * The Search tab: a search field in the toolbar, suggestions while typing, the results of a
 * submitted term, and the topic worlds while nothing is searched.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>() {

    @Inject
    lateinit var viewModelAssistedFactory: SearchViewModelAssistedFactory

    @Inject
    lateinit var bindableItemAdapter: BindableItemAdapter

    private val viewModel: SearchViewModel by viewModels { createViewModelFactory() }

    override fun createBinding() = FragmentSearchBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(searchMenuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        connectNavigationChannelToFragment(viewModel.navigationChannel, navigationHandler)
        binding.rvTeaserResults.adapter = bindableItemAdapter

        binding.cvSearchSuggestions.setContent {
            RtlTheme { SuggestionComposable(model = viewModel) }
        }
        binding.cvTopicWorlds.setContent {
            RtlTheme { SearchTopicWorldsComposable(model = viewModel) }
        }

        // Without a submitted term the recommendations show; with one, its rows or, once the search
        // ended without rows (cleared results included), the no-results hint.
        observeWithFragment(
            combine(viewModel.searchResults, viewModel.showRecentSearches, viewModel.isSearching, ::Triple),
        ) { (data, showRecents, isSearching) ->
            val hasRows = !data?.teaserRows.isNullOrEmpty()
            val noResults = !showRecents && !isSearching && !hasRows
            binding.nsvRecommendations.isVisible = showRecents
            binding.tvNoResultsTitle.isVisible = noResults
            binding.tvNoResultsHint.isVisible = noResults
            binding.rvTeaserResults.isVisible = !showRecents && hasRows
        }
        observeWithFragment(viewModel.scrollToTopEvents) {
            binding.rvTeaserResults.scrollToPosition(0)
            binding.nsvRecommendations.scrollTo(0, 0)
        }
    }

    private val searchMenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_search, menu)
            val searchView = menu.findItem(R.id.menuItemSearch).actionView as SearchView
            searchView.setIconifiedByDefault(false)
            searchView.queryHint = getString(R.string.search_query_hint)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.onQueryTextSubmitted(query)
                    searchView.clearFocus()
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.onQueryTextChanged(newText)
                    return true
                }
            })
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
    }

    /**
     * Image sizes follow the screen width: content teasers fill one column of a teaser row, topic
     * world tiles one column of their grid.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val width = resources.displayMetrics.widthPixels
            val content = width / resources.getInteger(R.integer.teaser_row_columns_portrait_element)
            val topicWorld = width / resources.getInteger(R.integer.search_topic_worlds_columns)
            val logo = resources.getDimensionPixelSize(R.dimen.search_banner_logo_size)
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
