/*
 * Shows a grid of artists filtered by genre chips and lets the user pick favourites until they
 * have at least three in total. Each emission of the view model's uiState decides what is visible:
 * skeleton placeholders, a fullscreen error, the empty-genre view, or the chips and artist list. A
 * second flow turns the ready button's loading spinner on and off. onViewCreated builds the
 * lateinit adapter before the recycler and observers touch it. Skeleton drawables collected in
 * skeletonViews are shared across states and disposed once content, an error, the empty view or
 * view destruction arrives.
 */
package de.elletec.plus.ui.mobile.music.selectartist

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.onboarding.Genre
import de.elletec.plus.ui.common.animation.skeletons.SkeletonDrawableDisposable
import de.elletec.plus.ui.common.animation.skeletons.disposeSkeletons
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.extensions.getSkeletonViews
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.recyclerview.LazyLoadingOnScrollListener
import de.elletec.plus.ui.mobile.common.recycler.addGridSpacing
import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.music.selectartist.R
import de.elletec.plus.ui.mobile.music.selectartist.databinding.FragmentSelectArtistBinding
import de.elletec.plus.ui.mobile.music.selectartist.search.ArtistSearchResult

@AndroidEntryPoint
class SelectArtistFragment : Hilt_SelectArtistFragment<FragmentSelectArtistBinding>() {

    override fun createBinding(): FragmentSelectArtistBinding =
        FragmentSelectArtistBinding.inflate(layoutInflater)

    private val viewModel: SelectArtistViewModel by viewModels()

    private lateinit var selectArtistAdapter: SelectArtistAdapter

    /**
     * Holds the skeleton drawables added by addSkeletonViews so that disposeSkeletons can stop
     * them later. Entries are appended, so each Initial or FilterLoading emission adds more.
     */
    private val skeletonViews = mutableListOf<SkeletonDrawableDisposable>()

    @Suppress("NestedBlockDepth")
    private fun setupObservers() {
        observeWithFragment(viewModel.uiState) { uiState ->
            with(binding) {
                // Hidden on every emission so that only the Error branch can bring the fullscreen
                // error back.
                errorFullscreenView.visibility = View.GONE
                when (uiState) {
                    SelectArtistUiState.Initial -> {
                        // A count of 0 keeps the ready button disabled while the first load runs.
                        updateTitleAndButton(false, 0)
                        addSkeletonViews(vSkeleton.root)
                        emptyGenre.root.visibility = View.GONE
                    }
                    SelectArtistUiState.Error -> {
                        updateTitleAndButton(false, 0)
                        disposeSkeletons(skeletonViews)
                        showError()
                    }
                    SelectArtistUiState.FilterError -> {
                        showEmptyState()
                    }
                    is SelectArtistUiState.FilterLoading -> {
                        emptyGenre.root.isVisible = false
                        // Clears the list and detaches the adapter so the previous genre's artists
                        // do not show around the skeleton list. renderContent attaches the adapter
                        // again.
                        selectArtistAdapter.submitList(null)
                        rvSelectArtist.adapter = null
                        // Rebuilds the chips right away so the newly picked genre appears checked
                        // while artists load.
                        renderGenreFilters(uiState.genres, uiState.selectedGenre)
                        addSkeletonViews(vSkeletonList.root)
                    }
                    is SelectArtistUiState.Content -> {
                        // An empty result is shown the same way as FilterError, with the
                        // empty-genre view.
                        if (uiState.artists.isEmpty()) {
                            showEmptyState()
                        } else {
                            renderContent(uiState)
                        }
                    }
                }
            }
        }

        observeWithFragment(viewModel.addArtistUiState) { aUiState ->
                when (aUiState) {
                    // Only Loading shows the spinner; Error and every other state stop it.
                    AddArtistUiState.Loading -> binding.btnReady.setLoading(true)
                    AddArtistUiState.Error -> binding.btnReady.setLoading(false)
                    else -> binding.btnReady.setLoading(false)
                }
        }

        // Passes the view model's navigation events to this fragment's navigationHandler.
        connectNavigationChannelToFragment(viewModel.navigationChannel, navigationHandler)
    }

    private fun renderContent(uiState: SelectArtistUiState.Content) {
        // show userMessage, if available
        uiState.userMessage?.let { userMessageId ->
            binding.root.showSnackbar(getString(userMessageId))
            // Tells the view model the message was shown, so a later Content emission does not
            // show the snackbar again.
            viewModel.onUserMessageShown()
        }

        with(binding) {
            rvSelectArtist.visibility = View.VISIBLE
            rvSelectArtist.adapter = selectArtistAdapter
            emptyGenre.root.visibility = View.GONE
            // The button counts stored favourites plus artists picked on this screen. For example,
            // 1 stored plus 2 picked gives 3, which enables the ready button.
            val sizeOfAllFavorites = uiState.sizeOfFavorites + uiState.selectedArtistsCount

            updateTitleAndButton(
                true,
                sizeOfAllFavorites
            )

            // The title looks only at stored favourites, while the button text uses the combined
            // count.
            updateTitleText(sizeOfFavorites = uiState.sizeOfFavorites)
            updateButtonText(sizeOfAllFavorites = sizeOfAllFavorites)

            // Read before the chips are rebuilt. Chip ids come from genre ids, so comparing the
            // ids afterwards shows whether the selected genre changed.
            val previousCheckedChipId = cgGenreFilter.checkedChipId
            renderGenreFilters(uiState.genres, uiState.selectedGenre)
            if (rvSelectArtist.adapter == null) {
                rvSelectArtist.adapter = selectArtistAdapter
            }

            selectArtistAdapter.apply {
                title = uiState.selectedGenre.buildAdapterTitle()
                // After a genre change, the scroll to the top runs in the submitList callback,
                // once the new list is applied. Other updates, such as a selection or a loaded
                // page, keep the scroll position.
                if (previousCheckedChipId != cgGenreFilter.checkedChipId) {
                    submitList(uiState.artists) { rvSelectArtist.scrollToPosition(0) }
                } else {
                    submitList(uiState.artists)
                }
            }

            disposeSkeletons(skeletonViews)
        }
    }

    /**
     * Removes and recreates every chip on each call. Only the chip equal to selectedGenre is
     * checked, so a null selection leaves none checked.
     */
    private fun renderGenreFilters(genres: List<Genre>, selectedGenre: Genre?) {
        with(binding) {
            hsvGenreFilter.visibility = View.VISIBLE
            cgGenreFilter.removeAllViews()
            genres.forEach { genre ->
                createGenreChip(genre, cgGenreFilter).apply {
                    isChecked = genre == selectedGenre
                    setOnClickListener { viewModel.onGenreFilterClick(genre) }
                    cgGenreFilter.addView(this)
                }
            }
        }
    }

    /**
     * Makes the skeleton container visible and records its skeleton views. Returns addAll's
     * result, which is true when any were added.
     */
    private fun addSkeletonViews(view: ViewGroup): Boolean {
        view.visibility = View.VISIBLE
        return skeletonViews.addAll(view.getSkeletonViews())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes skeleton drawables together with the view so they do not outlive it.
        disposeSkeletons(skeletonViews)
    }

    private fun updateTitleAndButton(isVisible: Boolean, sizeOfAllFavorites: Int) = with(binding) {
        tvTitle.isVisible = isVisible
        etSearchInput.isVisible = isVisible
        btnReady.isVisible = isVisible
        // Enabled only when visible and the total is at least 3. For example, a total of 2 stays
        // disabled.
        btnReady.isEnabled = isVisible && sizeOfAllFavorites >= 3
    }

    private fun createGenreChip(genre: Genre, chipGroup: ChipGroup): Chip {
        return (layoutInflater.inflate(R.layout.single_chip_layout, chipGroup, false) as Chip).apply {
            // The ChipGroup reports this id as checkedChipId, which renderContent compares to
            // detect a genre change.
            id = genre.id.toInt()
            text = genre.name
        }
    }

    private fun showEmptyState() = with(binding) {
        rvSelectArtist.visibility = View.GONE
        // The empty state keeps the title, search field and button visible, but the 0 count leaves
        // the button disabled.
        updateTitleAndButton(true, 0)

        disposeSkeletons(skeletonViews)
        emptyGenre.root.isVisible = true
    }

    private fun showError() = with(binding) {
        errorFullscreenView.visibility = View.VISIBLE
        // The action is labelled with the close string, but clicking it reloads the artists
        // through loadArtists.
        errorFullscreenView.showContent(
            getString(R.string.select_artist_contents_error_title),
            getString(R.string.select_artist_contents_error_text),
            R.drawable.im_generic_illustration_empty_state,
            getString(R.string.close) to { viewModel.loadArtists() },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.clearTitle()

        // The adapter must exist first, because setupRecyclerView and the observers read the
        // lateinit selectArtistAdapter.
        setupAdapter()
        setupRecyclerView()
        setupObservers()
        registerSearchResultListener()
    }

    private fun setupAdapter() {
        // The view model receives the adapter's teaser events, and artist clicks go to
        // onArtistClick.
        selectArtistAdapter = SelectArtistAdapter(
            teaserSetId = "",
            teaserSetPosition = 0,
            teaserRowTitle = getString(R.string.music_preference_row_title),
            fragmentLifecycleOwner = this,
            onTrackableTeaserEventListener = viewModel,
            onClick = { viewModel.onArtistClick(it) }
        )
    }

    private fun setupRecyclerView() = with(binding) {
        // One column count drives both the layout manager and the spacing so they stay aligned.
        val columns = rvSelectArtist.resources.getInteger(R.integer.artists_grid_row_columns_portrait)

        rvSelectArtist.layoutManager = GridLayoutManager(requireContext(), columns)
        rvSelectArtist.addGridSpacing(spanCount = columns)
        // Reads the adapter's current item count and calls loadMoreArtists when the listener asks
        // for more.
        rvSelectArtist.addOnScrollListener(
            LazyLoadingOnScrollListener(
                itemsCountProvider = { selectArtistAdapter.itemCount },
                0,
                lazyLoadingAction = { viewModel.loadMoreArtists() }
            )
        )

        (rvSelectArtist.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        rvSelectArtist.adapter = selectArtistAdapter

        btnActionSecondary.setOnClickListener { navigationHandler.onNavigate(NavigationTarget.Back) }
        btnReady.setOnClickListener {
            // Sends an empty bundle under the favorites-changed key to notify whoever listens,
            // then lets the view model handle the done action.
            setFragmentResult(
                requestKey = "result_listener_key_favorites_changed",
                result = bundleOf()
            )
            viewModel.onDoneClick()
        }
        etSearchInput.apply {
            // Focusing the search field starts the search through the view model. Its result comes
            // back through registerSearchResultListener.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.onSearchClick()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Notifies the view model on every resume, including returns from search.
        viewModel.onScreenResumed()
    }

    /**
     * For a genre named Rock this gives the row title, " - " and Rock. With no genre it gives the
     * row title alone.
     */
    private fun Genre?.buildAdapterTitle(): String {
        return if (this != null) {
            "${getString(R.string.music_preference_row_title)} - ${this.name}"
        } else {
            getString(R.string.music_preference_row_title)
        }
    }

    private fun updateButtonText(sizeOfAllFavorites: Int) {
        with(binding) {
            // Below three, the button shows how many are still needed. For example, a total of 1
            // passes 2 to the string. The secondary button is made visible in that branch and is
            // never hidden here.
            if (sizeOfAllFavorites >= 3) {
                btnReady.setText(getString(R.string.button_rdy_text))
            } else {
                btnReady.setText(getString(
                    R.string.fragment_select_artist_fav_artist_count_button_text,
                    3 - sizeOfAllFavorites
                ))
                btnActionSecondary.isVisible = true
            }
        }
    }

    private fun registerSearchResultListener() {
        setFragmentResultListener("result_listener_key_search_result") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "result_listener_key_search_result",
                    ArtistSearchResult::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(
                    "result_listener_key_search_result"
                ) as? ArtistSearchResult
            }

            result?.let { viewModel.onSearchResult(it) }
        }
    }

    private fun updateTitleText(sizeOfFavorites: Int) {
        with(binding) {
            // With fewer than three stored favourites, the onboarding title is shown instead.
            if (sizeOfFavorites >= 3) {
                tvTitle.text = getString(R.string.fragment_select_artist_title)
            } else {
                tvTitle.text =
                    getString(R.string.fragment_select_artist_title_onboarding)
            }
        }
    }
}
