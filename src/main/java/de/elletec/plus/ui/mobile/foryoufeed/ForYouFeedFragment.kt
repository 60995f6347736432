/*
 * Shows a paged, pull-to-refresh feed in a RecyclerView whose ViewModel gets square image sizes
 * from the screen width divided by a column count read from resources. A ConcatAdapter places
 * skeleton placeholder rows ahead of the feed adapter, and each UI state switches between
 * skeleton, feed, error view and empty-state view. Scrolling asks the ViewModel for the next page
 * unless a refresh is showing. Tab-selected events scroll to the top at once when the fragment is
 * resumed; otherwise a flag defers the scroll to the next onResume. A credit redemption event from
 * the activity-scoped shared ViewModel triggers a refresh.
 */
package de.elletec.plus.ui.mobile.foryoufeed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.general.observeWhenCreated
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.recyclerview.LazyLoadingOnScrollListener
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModel
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModelImpl
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonTeaserRowAdapter
import de.elletec.plus.ui.mobile.foryoufeed.databinding.FragmentForYouFeedBinding
import de.elletec.plus.ui.mobile.foryoufeed.di.ForYouFeedViewModelAssistedFactory
import de.elletec.plus.ui.mobile.foryoufeed.feed.ForYouFeedAdapter
import javax.inject.Inject

@AndroidEntryPoint
class ForYouFeedFragment : Hilt_ForYouFeedFragment<FragmentForYouFeedBinding>() {

    /** The assisted factory is needed to create a ViewModel with the image sizes based on the column count. */
    @Inject
    lateinit var viewModelAssistedFactory: ForYouFeedViewModelAssistedFactory

    /**
     * Set when a tab-selected event arrives while the fragment is not resumed, and cleared in
     * onResume, so the scroll to top happens once the feed is visible again.
     */
    private var refreshPending = false

    /**
     * Lazy because resources can only be read once the fragment is attached; the value is read
     * once and shared by the ViewModel factory, the grid layout and the item decoration.
     */
    private val columnCount by lazy(::computeColumnCount)

    private fun computeColumnCount(): Int {
        return resources.getInteger(R.integer.for_you_feed_column_count)
    }

    private val viewModel by viewModels<ForYouFeedViewModel> { createViewModelFactory() }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // Integer division gives a square tile per column, e.g. a 1080 px wide display with 3
        // columns yields 360 x 360 px images.
        val imageDimensionPx = resources.displayMetrics.widthPixels / columnCount
        val imageSizePx = ImageSizePx(imageDimensionPx, imageDimensionPx)
        return ForYouFeedViewModel.Factory(viewModelAssistedFactory, imageSizePx)
    }

    // Shared with the hosting activity
    private val audiobooksSharedViewModel by activityViewModels<AudiobooksSharedViewModelImpl>()

    /**
     * Lazy because getString needs an attached context and the adapter is wired to the ViewModel's
     * click handler.
     */
    private val feedAdapter by lazy { createFeedAdapter() }

    private fun createFeedAdapter(): ForYouFeedAdapter {
        val feedTitle = getString(R.string.feed)
        return ForYouFeedAdapter(feedTitle, this, viewModel, viewModel::onEntryClicked)
    }

    /**
     * Added first to the ConcatAdapter, so its placeholder rows sit above the feed entries until
     * it is emptied.
     */
    private val skeletonAdapter = SkeletonTeaserRowAdapter()

    private val concatAdapter by lazy { createConcatAdapter() }

    private fun createConcatAdapter(): ConcatAdapter {
        return ConcatAdapter(skeletonAdapter, feedAdapter)
    }

    private fun scrollToTop() {
        binding.rvForYouFeed.scrollToPosition(0)
    }

    private fun configureGridLayout(binding: FragmentForYouFeedBinding) {

        // With one column no GridLayoutManager is set, so the RecyclerView keeps the layout
        // manager it already has.
        if (columnCount > 1) {

            val layoutManager = GridLayoutManager(context, columnCount)

            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Header positions span every column, so with 3 columns a header fills the row
                    // while each entry takes one third of it.
                    return if (feedAdapter.isHeaderPosition(position)) columnCount else 1
                }
            }

            binding.rvForYouFeed.layoutManager = layoutManager
        }
    }

    override fun createBinding() = FragmentForYouFeedBinding.inflate(layoutInflater)

    override fun onDestroyView() {
        // The adapters are fragment fields and outlive the view, so detaching here lets the old
        // RecyclerView go; a recreated view reattaches the same adapters.
        binding.rvForYouFeed.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from other screens.
        viewModel.trackPageView()

        if (refreshPending) {
            refreshPending = false
            scrollToTop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        connectNavigationChannelToFragment(viewModel.getNavigationChannel(), navigationHandler)

        // Set up the listeners.

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refreshForYouFeed() }

        binding.viewError.setPrimaryOnClickListener { viewModel.refreshForYouFeed() }
        binding.viewEmptyState.setPrimaryOnClickListener { viewModel.logIn() }

        // Set up the feed recycler view.

        binding.rvForYouFeed.apply {
            adapter = concatAdapter
            // Removes any listener already attached, so only the lazy-loading listener below
            // reacts to scrolling.
            clearOnScrollListeners()
            addOnScrollListener(
                LazyLoadingOnScrollListener(
                    itemsCountProvider = { feedAdapter.itemCount },
                    0,
                    lazyLoadingAction = {
                        when (binding.swipeRefreshLayout.isRefreshing) {
                            // A visible refresh indicator, from a pull or from the Loading state,
                            // suppresses paging so no page is requested while the feed reloads.
                            true -> { }

                            // Load the next page only when we're not already refreshing.
                            false -> viewModel.loadNextPage()
                        }
                    },
                ),
            )
            addItemDecoration(ForYouFeedItemDecoration(resources, columnCount))
        }

        // Called after the adapter is set; the span lookup asks the feed adapter which positions
        // are headers.
        configureGridLayout(binding)

        // Observe the UI state.
        this.observeWithFragment(viewModel.getUiState()) { uiState ->
            when (uiState) {
                ForYouUiState.Initial -> {
                    // Placeholder rows show while nothing is loaded, and pull-to-refresh stays
                    // disabled until the first feed arrives.
                    skeletonAdapter.submitList(SkeletonTeaserRowAdapter.createSkeletonRows(requireContext()))

                    binding.viewError.isVisible = false
                    binding.viewEmptyState.isVisible = false
                    binding.swipeRefreshLayout.isEnabled = false
                }

                ForYouUiState.Loading -> {
                    // Only the indicator changes here, which also blocks lazy loading until a feed
                    // state clears it.
                    binding.swipeRefreshLayout.isRefreshing = true
                }

                is ForYouUiState.ForYouFeed -> {
                    binding.swipeRefreshLayout.isRefreshing = uiState.isRefreshing

                    // We're done with loading the items.
                    binding.viewError.isVisible = false
                    binding.viewEmptyState.isVisible = false
                    binding.swipeRefreshLayout.isEnabled = true

                    binding.rvForYouFeed.isVisible = true

                    // The skeleton rows are no longer needed.
                    skeletonAdapter.submitList(emptyList())

                    // The skeleton list is emptied first, so only feed entries remain in the
                    // ConcatAdapter.
                    feedAdapter.submitList(uiState.feedEntries)
                }

                is ForYouUiState.Error -> {
                    skeletonAdapter.submitList(emptyList())

                    binding.viewEmptyState.isVisible = false
                    // The list is hidden and pull-to-refresh disabled, leaving the error view's
                    // button, which calls refreshForYouFeed, as the way to retry.
                    binding.swipeRefreshLayout.isEnabled = false
                    binding.rvForYouFeed.isVisible = false

                    binding.viewError.isVisible = true
                }

                ForYouUiState.Unauthorized -> {
                    skeletonAdapter.submitList(emptyList())

                    binding.viewError.isVisible = false
                    // The empty-state view's button calls logIn on the ViewModel.
                    binding.viewEmptyState.isVisible = true
                }
            }
        }

        // Observe the tab selected events.
        observeWhenCreated(viewModel.getTabSelectedEvents()) {
            // Scrolling is only done while resumed; in any other state the request is stored in
            // refreshPending.
            when (lifecycle.currentState) {
                Lifecycle.State.RESUMED -> scrollToTop()
                else -> refreshPending = true
            }
        }

        observeWhenCreated(audiobooksSharedViewModel.events) { event ->
            if (event is AudiobooksSharedViewModel.Event.CreditRedeemed) {
                // Only CreditRedeemed events cause a refresh; other shared events are ignored.
                viewModel.refresh()
            }
        }
    }
}
