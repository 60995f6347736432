/*
 * Hosts the music favorites library screen, driven by a view model that emits UI states,
 * navigation targets, snackbars and dialog flags. The view model's state picks what is shown: a
 * skeleton list, one of several full-screen empty states, a vertical list of teaser rows, or a
 * paged grid for one selected row with filter chips above it. Row headlines arrive as names of the
 * view model's TeaserRow enum and are turned into localized strings here. Clicks on chips, rows
 * and "show more" widgets go back to the view model as chip selections, which in turn produce new
 * UI states.
 */
package de.elletec.plus.ui.mobile.music.favorites.library

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicShowMore
import de.elletec.plus.ui.common.extensions.setEmptyResultListener
import de.elletec.plus.ui.common.extensions.setParentResultListener
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.music.extensions.addTuneMyMusicBanner
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicFilter
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryUiState
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModel
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModelAssistedFactory
import de.elletec.plus.ui.common.recyclerview.LazyLoadingOnScrollListener
import de.elletec.plus.ui.mobile.common.R as CommonR
import de.elletec.plus.ui.mobile.common.compose.component.DeezerCooperationDialog
import de.elletec.plus.ui.mobile.common.compose.component.Dialog
import de.elletec.plus.ui.mobile.common.compose.component.DialogButtonData
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.recycler.addGridSpacing
import de.elletec.plus.ui.mobile.common.recycler.music.MusicRowListItemDecoration
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonTeaserRowAdapter
import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.music.favorites.library.adapter.FavoriteGridListAdapter
import de.elletec.plus.ui.mobile.music.favorites.library.adapter.FavoritesMusicRowListAdapter
import de.elletec.plus.ui.mobile.music.favorites.library.databinding.FragmentMusicFavoritesBinding
import javax.inject.Inject

@AndroidEntryPoint
class FavoritesMusicLibraryFragment :
    Hilt_FavoritesMusicLibraryFragment<FragmentMusicFavoritesBinding>() {

    /**
     * Set by Hilt field injection, which happens before any code here first reads viewModel.
     */
    @Inject
    lateinit var assistedFactory: FavoritesMusicLibraryViewModelAssistedFactory

    private val navArgs by navArgs<FavoritesMusicLibraryFragmentArgs>()
    /**
     * The factory lambda runs only when viewModel is first read (onViewCreated or onResume), so
     * assistedFactory is already injected by then.
     */
    private val viewModel by viewModels<FavoritesMusicLibraryViewModel> {
        FavoritesMusicLibraryViewModel.Factory(assistedFactory)
    }
    /**
     * The lazy adapters live as long as the fragment, not its view; onDestroyView detaches them so
     * they hold no old RecyclerView.
     */
    private val gridAdapter by lazy { createGridAdapter() }
    private val skeletonAdapter by lazy { createSkeletonAdapter() }

    /**
     * Rebuilt in every onViewCreated and cleared in onDestroyView, unlike the lazy adapters.
     */
    private var rowAdapter: FavoritesMusicRowListAdapter? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen counts as a new page view.
        viewModel.trackPageView()
    }

    /**
     * Removing the adapters and the refresh listener stops them from keeping the destroyed view
     * hierarchy alive, because the adapters outlive it.
     */
    override fun onDestroyView() {
        rowAdapter = null
        binding.rvMusicFavorites.adapter = null
        binding.rvMusicSelectionGrid.adapter = null
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun createBinding() = FragmentMusicFavoritesBinding.inflate(layoutInflater)

    /**
     * Order matters: rowAdapter must exist before the observers start, or an early TeaserRows
     * state would submit to null and put a null adapter on the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerViews()
        setupRowAdapter()
        setupObservers()
        registerResultListeners()
    }

    private fun setupObservers() {
        // The redirect dialog is requested and observed only when the fragment was opened through
        // the redirect deeplink argument.
        if (navArgs.isRedirectDeeplink) {
            viewModel.showRedirectDialog()
            observeWithFragment(viewModel.redirectDialogFlow) { show -> showDialog(show) }
        }

        observeWithFragment(viewModel.uiState) { uiState ->
            when (uiState) {
                FavoritesMusicLibraryUiState.Initial -> showSkeletonLoading()

                is FavoritesMusicLibraryUiState.Offline -> showEmptyFavoritesState()

                is FavoritesMusicLibraryUiState.EmptyOnline -> {
                    // Branch order sets priority. For example, with hasMusicPermission false and
                    // isPreferenceCenterEnabled true, the permission-missing state is shown and
                    // the preference center state is not.
                    when {
                        // GeoBlocking message is the first priority.
                        uiState.showGeoBlockingMessage -> showGeoBlockingState()

                        !uiState.hasMusicPermission -> showPermissionMissingState()

                        uiState.isPreferenceCenterEnabled -> showPreferenceCenterEmptyState(
                            uiState.isTuneMyMusicEnabled,
                        )

                        else -> showLevelZeroEmptyState()
                    }
                }

                is FavoritesMusicLibraryUiState.TeaserRows -> showTeaserRows(uiState)

                is FavoritesMusicLibraryUiState.GridView -> showGridView(uiState)
            }
        }

        observeWithFragment(viewModel.navigationFlow) { target ->
            navigationHandler.onNavigate(target)
        }

        observeWithFragment(viewModel.snackBarFlow) { snackBarMessage ->
            binding.root.showSnackbar(getString(snackBarMessage.resourceId))
        }

        // A row's loading error carries the online flag: only online does it show the snackbar.
        observeWithFragment(viewModel.teaserRowLoadingErrorEvent) { isOnline ->
            if (isOnline) binding.root.showSnackbar(getString(R.string.music_liked_teaser_row_loading_failed))
        }

        // The flag both shows and hides the Deezer dialog; showDeezerDialog redraws the content
        // for each value.
        observeWithFragment(viewModel.deezerLogoVisibleState) { show ->
            showDeezerDialog(show)
        }
    }

    private fun setupRecyclerViews() {
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onRefresh() }

        binding.hsvMusicFavoritesFilter.isVisible = true
        // Until the first GridView or TeaserRows state arrives, only the ROOT chip is shown,
        // already selected.
        showChoiceChips(listOf(FavoritesMusicFilter(FavoritesMusicLibraryViewModel.ChoiceChip.ROOT, true)))

        // The grid's column count comes from a resource, and the same count is passed to the
        // spacing decoration so that gaps match the columns.
        val columns =
            binding.rvMusicSelectionGrid.resources.getInteger(R.integer.teaser_row_columns_portrait_element)
        val layoutManager =
            GridLayoutManager(requireContext(), columns)
        binding.rvMusicSelectionGrid.layoutManager = layoutManager
        binding.rvMusicSelectionGrid.addGridSpacing(columns)

        binding.rvMusicFavorites.addItemDecoration(
            MusicRowListItemDecoration(requireContext()),
        )
    }

    /**
     * Stops the refresh indicator and hides both lists, then renders the geo-blocking error in its
     * Compose view. The block's value is that view.
     */
    private fun showGeoBlockingState() = with(binding) {
        swipeRefreshLayout.isRefreshing = false
        rvMusicFavorites.isVisible = false
        llMusicSelection.isVisible = false

        cvGeoBlockingState.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                RtlTheme {
                    ErrorScreen(
                        title = context.getString(R.string.music_error_title_geoblockig),
                        subtitle = context.getString(R.string.music_error_subtitle_geoblocking),
                        imageRes = R.drawable.graphic_empty_geo_music,
                    )
                }
            }
        }
        cvGeoBlockingState
    }

    /**
     * Used for the Offline state: no button is offered, only the downloads-empty message.
     */
    private fun showEmptyFavoritesState() = with(binding) {
        swipeRefreshLayout.isRefreshing = false
        rvMusicFavorites.isVisible = false
        llMusicSelection.isVisible = false
        emptyFullscreenView.showContent(
            title = getString(R.string.favorites_downloaded_contents_empty_state_title),
            subTitle = getString(R.string.favorites_downloaded_contents_empty_state_text),
            image = R.drawable.ic_img_my_library_empty_state,
        )
    }

    /**
     * Fallback for an online, empty library whose other flags (geo-blocking, missing permission,
     * preference center) are all off.
     */
    private fun showLevelZeroEmptyState() = with(binding) {
        swipeRefreshLayout.isRefreshing = false
        rvMusicFavorites.isVisible = false
        llMusicSelection.isVisible = false
        emptyFullscreenView.showContent(
            title = getString(R.string.favorites_contents_level_zero_empty_state_title_listen),
            subTitle = getString(R.string.favorites_contents_empty_state_text),
            image = R.drawable.ic_img_my_library_empty_state,
            btnPrimary = getString(R.string.favorites_empty_state_button_text) to {
                // Same view model callback as the permission-missing button; the two states differ
                // only in text.
                viewModel.onEmptyStateClicked()
            },
        )
    }

    private fun showPermissionMissingState() = with(binding) {
        swipeRefreshLayout.isRefreshing = false
        rvMusicFavorites.isVisible = false
        llMusicSelection.isVisible = false

        emptyFullscreenView.showContent(
            title = getString(R.string.favorites_music_permission_missing_title),
            subTitle = getString(R.string.favorites_music_permission_missing_subtitle),
            image = R.drawable.ic_img_my_library_empty_state,
            btnPrimary = (getString(R.string.favorites_music_permission_missing_button) to {
                viewModel.onEmptyStateClicked()
            }),
        )
    }

    /**
     * With isTuneMyMusicEnabled true, the import text and a second import button are shown; with
     * false, the plain text appears and btnSecondary is null.
     */
    private fun showPreferenceCenterEmptyState(isTuneMyMusicEnabled: Boolean) = with(binding) {
        swipeRefreshLayout.isRefreshing = false
        rvMusicFavorites.isVisible = false
        llMusicSelection.isVisible = false

        emptyFullscreenView.showContent(
            title = getString(R.string.favorites_preference_center_empty_state_title),
            subTitle = getString(
                if (isTuneMyMusicEnabled) {
                    R.string.favorites_preference_center_text_import
                } else {
                    R.string.favorites_preference_center_text
                },
            ),
            image = R.drawable.ic_img_my_library_empty_state,
            btnPrimary = (
                getString(R.string.favorites_preference_center_empty_state_button_text) to {
                    viewModel.onSelectArtistClicked()
                }
                ),
            btnSecondary = if (isTuneMyMusicEnabled) {
                (getString(R.string.favorites_preference_center_import_empty_state_button_text) to { viewModel.onImportClick() })
            } else {
                null
            },
        )
    }

    /**
     * The grid replaces the row list. Here the chips are taken from the state as they are, unlike
     * showTeaserRows, which forces ROOT.
     */
    private fun showGridView(uiState: FavoritesMusicLibraryUiState.GridView) = with(binding) {
        emptyFullscreenView.hide()
        rvMusicFavorites.isVisible = false

        swipeRefreshLayout.isRefreshing = uiState.isRefreshing

        // data.headline is still a TeaserRow name here, since grid data skips localizeTitles, so
        // it is turned into a title.
        viewSectionTitle.title.text = resolveHeadlineTitle(uiState.data.headline)
        viewSectionTitle.title.isVisible = true

        showGridContent(uiState.data)

        showChoiceChips(uiState.musicFilter)
    }

    /**
     * The skeleton adapter is placed on the same RecyclerView as the real rows; showTeaserRows
     * later replaces it with rowAdapter.
     */
    private fun showSkeletonLoading() = with(binding) {
        emptyFullscreenView.hide()

        rvMusicFavorites.adapter = skeletonAdapter
        rvMusicFavorites.isVisible = true
    }

    private fun showTeaserRows(uiState: FavoritesMusicLibraryUiState.TeaserRows) =
        with(binding) {
            emptyFullscreenView.hide()

            swipeRefreshLayout.isRefreshing = uiState.isRefreshing

            // The Tune My Music banner is added only when the state allows it and no refresh is
            // running. For example, visible true with isRefreshing true gives no banner.
            val rows = localizeTitles(uiState.data).addTuneMyMusicBanner(
                uiState.isTuneMyMusicBannerVisible && !uiState.isRefreshing,
            )

            rvMusicFavorites.isVisible = true
            // Setting an adapter again makes RecyclerView drop its current views, so the adapter
            // is replaced only when something else, such as the skeleton, is in place.
            if (rvMusicFavorites.adapter != rowAdapter) {
                rvMusicFavorites.adapter = rowAdapter
            }

            rowAdapter?.submitList(rows)

            // In row view the ROOT chip is always marked selected and every other chip unselected,
            // whatever the state says.
            val updatedChips = uiState.musicFilter.map { filter ->
                filter.copy(isSelected = filter.chip == FavoritesMusicLibraryViewModel.ChoiceChip.ROOT)
            }
            showChoiceChips(updatedChips)
            // Clearing the grid list stops old grid items from appearing when the grid is shown
            // again.
            gridAdapter.submitList(emptyList())
            llMusicSelection.isVisible = false
        }

    /**
     * Returns null for a null headline. A non-null headline must be an exact TeaserRow name, or
     * valueOf throws IllegalArgumentException.
     */
    private fun resolveHeadlineTitle(headline: String?): String? {
        headline ?: return null

        val headlineTitle = when (FavoritesMusicLibraryViewModel.TeaserRow.valueOf(headline)) {
            // Both offline rows share the downloads title instead of their own titleId.
            FavoritesMusicLibraryViewModel.TeaserRow.ALBUM_OFFLINE,
            FavoritesMusicLibraryViewModel.TeaserRow.PLAYLIST_OFFLINE,
            -> getString(R.string.music_liked_downloads)

            else -> getString(FavoritesMusicLibraryViewModel.TeaserRow.valueOf(headline).titleId)
        }

        return headlineTitle
    }

    /**
     * Replaces each headline's enum name with its localized title, and null stays null. Code that
     * later handles these rows must match by localized text (see setupRowAdapter).
     */
    private fun localizeTitles(list: List<TeaserRowMusic>): List<TeaserRowMusic> {
        return list.map { row ->
            row.copy(
                headline = row.headline?.let { title ->
                    getString(
                        enumValueOf<FavoritesMusicLibraryViewModel.TeaserRow>(title).titleId,
                    )
                },
            )
        }
    }

    private fun createSkeletonAdapter(): SkeletonTeaserRowAdapter {
        return SkeletonTeaserRowAdapter().apply {
            submitList(SkeletonTeaserRowAdapter.createSkeletonRows(requireContext()))
        }
    }

    /**
     * The click callback ignores its second argument. The image callback passes null through and
     * resolves other URLs via the view model.
     */
    private fun createGridAdapter(): FavoriteGridListAdapter {
        return FavoriteGridListAdapter(
            { widget, _ -> handleItemClick(widget) },
            { url -> url?.let(viewModel::getImagePath) },
        )
    }

    /**
     * Chips are rebuilt from scratch on every call, so the list given here is the full set shown,
     * in that order.
     */
    private fun showChoiceChips(chips: List<FavoritesMusicFilter>) = with(binding) {
        cgMusicFavoritesFilter.removeAllViews()

        chips.forEach { choiceChip ->

            val chipState = choiceChip.chip
            val isChecked = choiceChip.isSelected

            // The text comes from the chip's textId, and the listener sends the chip with its new
            // checked value to the view model.
            addChip(
                text = getString(chipState.textId),
                checked = isChecked,
            ) { isChecked ->
                viewModel.onChoiceChipClicked(chipState, isChecked)
            }
        }
    }

    /**
     * Each call replaces the scroll listener, so only one lazy-loading listener exists and it
     * pages the row from the latest state.
     */
    private fun showGridContent(row: TeaserRowMusic) = with(binding) {
        if (rvMusicSelectionGrid.adapter != gridAdapter) {
            rvMusicSelectionGrid.adapter = gridAdapter
        }
        rvMusicSelectionGrid.clearOnScrollListeners()
        // The listener is given a live item-count supplier, so it sees the grid's size at scroll
        // time, not at creation.
        rvMusicSelectionGrid.addOnScrollListener(
            LazyLoadingOnScrollListener({ gridAdapter.itemCount }, 0, lazyLoadingAction = { loadNextPage(row) }),
        )
        gridAdapter.submitList(row.widgets)

        llMusicSelection.isVisible = true
    }

    /**
     * A null headline means no paging. Otherwise the headline must be a TeaserRow name, which
     * holds because grid rows are not localized.
     */
    private fun loadNextPage(row: TeaserRowMusic) {
        val rowName = row.headline
        rowName?.let {
            viewModel.loadNextPage(FavoritesMusicLibraryViewModel.TeaserRow.valueOf(it))
        }
    }

    /**
     * Inflating with the chip group as parent but not attached gives the chip that group's layout
     * params; addView then attaches it.
     */
    private fun addChip(text: String, checked: Boolean, onClicked: (Boolean) -> Unit) =
        with(binding) {
            val chip = layoutInflater.inflate(
                R.layout.view_choice_chip,
                cgMusicFavoritesFilter,
                false,
            ) as Chip
            chip.text = text
            // The checked state is set before the listener is attached, so building the chip does
            // not report a click.
            chip.isChecked = checked
            chip.setOnCheckedChangeListener { _, isChecked -> onClicked(isChecked) }

            cgMusicFavoritesFilter.addView(chip)
        }

    private fun handleItemClick(widget: TeaserWidgetMusicBase) {
        // A "show more" widget's universalLink holds a TeaserRow name. It is mapped to that row's
        // chip and selected, so it goes through the same path as tapping the chip.
        if (widget is TeaserWidgetMusicShowMore) {
            with(viewModel) {
                onChoiceChipClicked(
                    FavoritesMusicLibraryViewModel.ChoiceChip.fromRow(
                        FavoritesMusicLibraryViewModel.TeaserRow.valueOf(widget.universalLink),
                    ),
                    true,
                )
            }
            return
        }
        viewModel.onTeaserItemClicked(widget)
    }

    /**
     * The playlist-update and favorites-changed keys are registered through both helpers. The
     * remove-favorite key is registered through only the empty-result helper and triggers the same
     * favorites refresh.
     */
    private fun registerResultListeners() {
        setEmptyResultListener("result_listener_key_own_playlist_update") {
            viewModel.onAllPlaylistsRefresh()
        }
        setParentResultListener("result_listener_key_own_playlist_update") {
            viewModel.onAllPlaylistsRefresh()
        }
        setEmptyResultListener("result_listener_key_favorites_changed") {
            viewModel.onFavoriteRefresh()
        }
        setParentResultListener("result_listener_key_favorites_changed") {
            viewModel.onFavoriteRefresh()
        }
        setEmptyResultListener("result_listener_key_remove_favorite") {
            viewModel.onFavoriteRefresh()
        }
    }

    /**
     * The view model is handed to the adapter together with the item-click callback and a
     * row-header callback.
     */
    private fun setupRowAdapter() {
        rowAdapter = FavoritesMusicRowListAdapter(
            viewModel,
            { widget, _ -> handleItemClick(widget) },
            { teaserRow ->
                viewModel.updateDeezerLogoVisibility(teaserRow)

                // Rows carry localized headlines, so the matching row is found by its title.
                val row = FavoritesMusicLibraryViewModel.TeaserRow.entries.firstOrNull {
                    // Matching by localized text means that if two entries resolve to the same
                    // string, the first entry in declaration order wins. A headline with no match
                    // selects nothing.
                    teaserRow.headline == getString(it.titleId)
                }

                row?.let {
                    viewModel.onChoiceChipClicked(
                        FavoritesMusicLibraryViewModel.ChoiceChip.fromRow(it),
                        true,
                    )
                }
            },
        )
    }

    /**
     * Redraws the Compose content for the given flag. Cancel and dismiss call this method again
     * with false, which leaves the content empty and closes the dialog without telling the view
     * model.
     */
    private fun showDialog(showDialog: Boolean): ComposeView = with(binding) {
        composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                RtlTheme {
                    if (showDialog) {
                        Dialog(
                            title = getString(R.string.favorite_dialog_headline),
                            text = getString(R.string.favorite_dialog_copy_text),
                            primaryButton = DialogButtonData(getString(R.string.cancel)) {
                                this@FavoritesMusicLibraryFragment.showDialog(false)
                            },
                            onDismissRequest = { this@FavoritesMusicLibraryFragment.showDialog(false) },
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike showDialog, closing goes through viewModel.hideDeezerLogo instead of redrawing here,
     * so the dialog stays open until the state flow emits again.
     */
    private fun showDeezerDialog(showDialog: Boolean) = with(binding) {
        cvDeezerInfoDialog.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                RtlTheme {
                    if (showDialog) {
                        DeezerCooperationDialog(
                            headline = stringResource(CommonR.string.deezer_cooperation_dialog_headline),
                            text = stringResource(CommonR.string.deezer_cooperation_dialog_copy_text),
                            buttonText = stringResource(CommonR.string.close),
                            onClick = { viewModel.hideDeezerLogo() },
                        )
                    }
                }
            }
        }
    }
}
