/*
 * Shows the library page from row fragments that already sit in its layout. It collects those
 * children by type, combines each row's three flows into one state and passes it to the view
 * model, then draws the view model's page state back onto the layout. Drawing picks between
 * skeleton, full-screen message and content, then shows each row's container and chip and tells
 * the row its position. The view model is built lazily from the children found, so its first use
 * has to come after they exist, as it does in onViewCreated. Download sheet results are passed on
 * from this fragment's manager to its children.
 */
package de.elletec.plus.ui.mobile.favorites.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.favorites.FavoriteRowType
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.downloads.DownloadRowFragmentType
import de.elletec.plus.ui.mobile.downloads.DownloadRowState
import de.elletec.plus.ui.mobile.downloads.DownloadRowType
import de.elletec.plus.ui.mobile.downloads.toRowType
import de.elletec.plus.ui.mobile.favorites.FavoritesViewModelAssistedFactory
import de.elletec.plus.ui.mobile.favorites.R
import de.elletec.plus.ui.mobile.favorites.common.FavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.databinding.FragmentFavoritesBinding
import de.elletec.plus.ui.mobile.favorites.download.DownloadRowFragment
import de.elletec.plus.ui.mobile.favorites.presentation.FavoriteRowState
import de.elletec.plus.ui.mobile.favorites.presentation.FavoritesUiState
import de.elletec.plus.ui.mobile.favorites.presentation.FavoritesViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The library tab: one row per media type (favourites, then downloads), each a child fragment of
 * the layout. The rows report to the view model, which decides what the page shows.
 */
@AndroidEntryPoint
class FavoritesFragment : Hilt_FavoritesFragment<FragmentFavoritesBinding>() {

    /**
     * Only read by FavoritesViewModel.Factory, which hands it the two sets of row types found
     * among the children.
     */
    @Inject
    lateinit var viewModelFactory: FavoritesViewModelAssistedFactory

    @Inject
    lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    /** Created once the layout holds the row fragments: the rows present are the available ones. */
    private val viewModel: FavoritesViewModel by viewModels {
        // The key sets are a snapshot of the children present when the view model is first
        // created. Each type in them must report a finished state before the page leaves Loading.
        // A view model that already exists is reused without calling this factory again, so it
        // keeps its first sets.
        FavoritesViewModel.Factory(
            viewModelFactory,
            favoriteRows().keys.toMutableSet(),
            downloadRows().keys.toMutableSet(),
        )
    }

    /**
     * The binding is inflated from the fragment's own layoutInflater.
     */
    override fun createBinding() = FragmentFavoritesBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission is sent under the row's type, so a newer state replaces the older one for
        // that type in the view model.
        favoriteRows().forEach { (rowType, row) ->
            observeWithFragment(row.rowState()) { viewModel.onRowStateChanged(rowType, it) }
        }
        downloadRows().forEach { (rowType, row) ->
            observeWithFragment(row.rowState()) { viewModel.onDownloadRowStateChanged(rowType, it) }
        }
        // Every new page state is drawn in full by render.
        observeWithFragment(viewModel.uiState, ::render)
        observeWithFragment(viewModel.scrollToTopEvents) { binding.contentScrollView.smoothScrollTo(0, 0) }
        // A row's download sheet is a destination of the main graph: it sets its result on the navigation's fragment
        // manager, while the rows (this fragment's children) listen on this one.
        DOWNLOAD_SHEET_RESULTS.forEach { key ->
            setFragmentResultListener(key) { requestKey, result -> childFragmentManager.setFragmentResult(requestKey, result) }
        }
    }

    /**
     * Runs on every resume, so coming back to the tab from another screen tracks another page
     * view.
     */
    override fun onResume() {
        super.onResume()
        // The view model sends the page view with the Library content.
        viewModel.trackPageView()
    }

    /**
     * Read fresh from childFragmentManager on every call. If two children resolve to the same
     * type, associateBy keeps the later one.
     */
    private fun favoriteRows(): Map<FavoriteRowType, FavoritesRowFragment> =
        childFragmentManager.fragments.filterIsInstance<FavoritesRowFragment>().associateBy {
            FavoriteRowFragmentType.findTypeForFragment(it as Fragment).toRowType()
        }

    /**
     * Built the same way for the download rows, keyed by the type their fragment resolves to.
     */
    private fun downloadRows(): Map<DownloadRowType, DownloadRowFragment> =
        childFragmentManager.fragments.filterIsInstance<DownloadRowFragment>().associateBy {
            DownloadRowFragmentType.fromFragment(it as Fragment).toRowType()
        }

    /**
     * combine emits only after each of the three flows has emitted once. Their values become
     * hasData, isFeatureEnabled and hasFinishedLoading in that order, with null counting as false.
     * choiceChipConfig is read again on each emission.
     */
    private fun FavoritesRowFragment.rowState(): Flow<FavoriteRowState> =
        combine(rowTypes, rowStates, rowEvents) { hasData, isEnabled, hasFinishedLoading ->
            FavoriteRowState(choiceChipConfig, hasData == true, isEnabled == true, hasFinishedLoading == true)
        }

    /**
     * Same as the favourites version, except the chip config comes from getChoiceChipConfig on
     * each emission.
     */
    private fun DownloadRowFragment.rowState(): Flow<DownloadRowState> =
        combine(rowTypes, rowStates, rowEvents) { hasData, isEnabled, hasFinishedLoading ->
            DownloadRowState(getChoiceChipConfig(), hasData == true, isEnabled == true, hasFinishedLoading == true)
        }

    /**
     * The skeleton shows only for Loading, and the chip and content scroll views only for Content.
     * LoggedOut and Empty hide all three and leave only the full-screen message.
     */
    private fun render(uiState: FavoritesUiState) = with(binding) {
        skeleton.root.isVisible = uiState is FavoritesUiState.Loading
        chipScrollView.isVisible = uiState is FavoritesUiState.Content
        contentScrollView.isVisible = uiState is FavoritesUiState.Content
        when (uiState) {
            FavoritesUiState.Loading -> errorFullscreenView.hide()
            // The single button is labelled with the login string and calls onLogInClicked on the
            // view model.
            FavoritesUiState.LoggedOut -> errorFullscreenView.showContent(
                title = getString(R.string.favorites_not_signed_in_message),
                btnPrimary = getString(R.string.login) to viewModel::onLogInClicked,
            )
            // An empty page shows only a title, with no button.
            FavoritesUiState.Empty -> errorFullscreenView.showContent(
                title = getString(R.string.favorites_contents_empty_state_text),
            )
            is FavoritesUiState.Content -> {
                errorFullscreenView.hide()
                // The message is hidden before the rows are laid out, so Content never shows both.
                showRows(uiState)
            }
        }
    }

    /**
     * Every type is visited, so a container whose type is missing from the state is hidden again.
     * A type that has a position but no child fragment gets its container shown without selectRow.
     * Example: rows {WATCH: 0, PODCAST: 1} show the watch and podcast containers, call
     * selectRow(0) and selectRow(1), and hide the rest.
     */
    private fun showRows(uiState: FavoritesUiState.Content) = with(binding) {
        val rows = favoriteRows()
        FavoriteRowType.entries.forEach { rowType ->
            val position = uiState.rows[rowType]
            rowType.container().isVisible = position != null
            if (position != null) rows[rowType]?.selectRow(position)
        }
        val downloads = downloadRows()
        DownloadRowType.entries.forEach { rowType ->
            val position = uiState.downloadRows[rowType]
            rowType.container().isVisible = position != null
            if (position != null) downloads[rowType]?.selectRow(position)
        }
        // Every chip is hidden first, then only the types in uiState.chips are shown again.
        // getValue cannot miss, because the map holds every entry.
        val rowChips = FavoriteRowType.entries.associateWith { it.chip() }
        rowChips.values.forEach { it.isVisible = false }
        uiState.chips.forEach { (rowType, config) -> rowChips.getValue(rowType).show(config) }
        // The downloads chip shows as soon as any download row has a position.
        downloadsChip.isVisible = uiState.downloadRows.isNotEmpty()
        downloadsChip.text = getString(R.string.favorites_downloads_chip)
        downloadsChip.setOnClickListener {
            // Picks the first type in DownloadRowType order that has a position. When there is
            // none, the tap does nothing.
            val first = DownloadRowType.entries.firstOrNull { it in uiState.downloadRows } ?: return@setOnClickListener
            contentScrollView.smoothScrollTo(0, first.container().top)
        }
    }

    /**
     * Each call sets the listener again, so a tap follows the newest config's target through
     * navigationHandler.
     */
    private fun Chip.show(config: ChoiceChipConfig) {
        isVisible = true
        text = config.text
        setOnClickListener { navigationHandler.onNavigate(config.onClickTarget) }
    }

    /**
     * The when branches must cover every entry, so a new row type needs a chip here before the
     * code compiles. The same holds for the two container lookups below.
     */
    private fun FavoriteRowType.chip(): Chip = when (this) {
        FavoriteRowType.WATCH -> binding.watchChip
        FavoriteRowType.MUSIC -> binding.musicChip
        FavoriteRowType.PODCAST -> binding.podcastChip
        FavoriteRowType.AUDIOBOOKS -> binding.audiobooksChip
        FavoriteRowType.MAGAZINE -> binding.magazineChip
    }

    private fun FavoriteRowType.container(): View = when (this) {
        FavoriteRowType.WATCH -> binding.watchContainer
        FavoriteRowType.MUSIC -> binding.musicContainer
        FavoriteRowType.PODCAST -> binding.podcastsContainer
        FavoriteRowType.AUDIOBOOKS -> binding.audiobooksContainer
        FavoriteRowType.MAGAZINE -> binding.magazineContainer
    }

    private fun DownloadRowType.container(): View = when (this) {
        DownloadRowType.WATCH -> binding.watchDownloadContainer
        DownloadRowType.PODCAST -> binding.podcastDownloadContainer
        DownloadRowType.AUDIOBOOKS -> binding.audiobookDownloadContainer
        DownloadRowType.MUSIC -> binding.musicDownloadContainer
    }

    /**
     * setFragmentResultListener replaces any earlier listener for the same key, so registering
     * again in each onViewCreated leaves one relay per key.
     */
    private companion object {
        /** The results of WatchLibraryDownloadFragment: remove and renew. */
        val DOWNLOAD_SHEET_RESULTS = listOf("result_listener_key_remove_download", "result_listener_key_renew_download")
    }
}
