/*
 * Shows a live TV station screen as one RecyclerView fed by a ConcatAdapter: a station list row
 * and a station details row with a play button, plus a catch-up date row and catch-up sections
 * only while the state carries catch-up sections. The fragment observes the view model's
 * liveTvState, currentProgress and events flows; every state clears the error view and is handed
 * to the row adapters, and Data states also re-enable pull-to-refresh and switch the catch-up
 * adapters. Playback waits for a PIN result: a click first registers a fragment result listener,
 * then notifies the view model, and the listener plays only on PLAY_MEDIA with a player config.
 * Routes and in-app message handling are derived from the same state flow.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.resetDefaultToolbar
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.common.videoplayer.PlayerConfigParcel
import de.elletec.plus.ui.common.watch.livetv.CatchUpDateSelectionItem
import de.elletec.plus.ui.common.watch.livetv.CatchUpSection
import de.elletec.plus.ui.common.watch.livetv.LiveTvDetailsUiState
import de.elletec.plus.ui.common.watch.livetv.StationListItem
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.watch.livetv.R
import de.elletec.plus.ui.mobile.watch.livetv.databinding.FragmentLiveTvDetailsBinding
import de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter.CatchUpDateSelectionRowAdapter
import de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter.CatchUpSectionsAdapter
import de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter.StationDetailsRowAdapter
import de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter.StationListRowAdapter
import de.elletec.plus.ui.mobile.watch.livetv.stationdetails.viewmodel.LiveTvDetailsViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

@AndroidEntryPoint
class LiveTvDetailsFragment :
    Hilt_LiveTvDetailsFragment<FragmentLiveTvDetailsBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    /**
     * Last Data state seen by the state observer, kept only to tell whether the selected station
     * changed between emissions, so trackStationDisplayed runs once per new selection instead of
     * on every Data emission.
     */
    private var uiData: LiveTvDetailsUiState.Data<FullScreenErrorState>? = null

    private val viewModel: LiveTvDetailsViewModel by viewModels()

    /**
     * Built on first use, which happens when initRecyclerView reads concatAdapter after the view
     * exists, so getString and the view model are available by then.
     */
    private val stationListRowAdapter: StationListRowAdapter by lazy {
        StationListRowAdapter(
            getString(R.string.live_tv_stations_list_teaser_set_id),
            0,
            teaserRowTitle = getString(R.string.live_tv_stations_list_teaser_set_name),
            trackingListener = viewModel,
        ) { stationListItem ->
            onStationSelected(stationListItem)
        }
    }

    private val stationDetailsRowAdapter: StationDetailsRowAdapter by lazy {
        StationDetailsRowAdapter { onPlayButtonClicked() }
    }

    private val catchUpDateSelectionRowAdapter: CatchUpDateSelectionRowAdapter by lazy {
        CatchUpDateSelectionRowAdapter { dateSelectionItem -> onCatchUpDateSelected(dateSelectionItem) }
    }

    private val catchUpSectionsAdapter: CatchUpSectionsAdapter by lazy {
        CatchUpSectionsAdapter(viewModel, this) { catchUpItem -> onCatchUpItemSelected(catchUpItem) }
    }

    /**
     * Starts with only the two station rows; applyCatchUpVisibility appends the date row and then
     * the sections, so they always follow the station rows in that order.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(stationListRowAdapter, stationDetailsRowAdapter)
    }

    override fun createBinding(): FragmentLiveTvDetailsBinding = FragmentLiveTvDetailsBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        resetDefaultToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener {
            refreshContent()
        }
        // The view model outlives the view, so a view recreated over already loaded data asks for
        // a refresh instead of just showing the kept state.
        if (viewModel.liveTvState.value is LiveTvDetailsUiState.Data) {
            viewModel.onRefresh()
        }
        initRecyclerView()
        bindToViewModel(viewModel)
    }

    private fun initRecyclerView() {
        binding.liveTvList.apply {
            setHasFixedSize(true)
            adapter = concatAdapter
            layoutManager =
                object : LinearLayoutManager(context) {
                    override fun supportsPredictiveItemAnimations() = false
                }
        }
    }

    private fun onCatchUpDateSelected(dateSelectionItem: CatchUpDateSelectionItem) {
        viewModel.selectCatchUpDate(dateSelectionItem)
    }

    private fun onCatchUpItemSelected(catchUpItem: CatchUpItem) {
        // The listener must exist before the view model starts the PIN flow so its result is
        // caught; registering under the same key replaces any earlier listener, so only the last
        // clicked item is played.
        registerCatchUpPinListener(catchUpItem)
        viewModel.onCatchUpItemClicked(catchUpItem)
    }

    private fun onPlayButtonClicked() {
        // Uses the same key as the catch-up listener, so a play click replaces a pending catch-up
        // listener and the reverse.
        registerStationPinListener()
        viewModel.selectCurrentStation()
    }

    private fun onStationSelected(stationListItem: StationListItem.Station) {
        viewModel.onStationSelected(stationListItem)
    }

    private fun refreshContent() {
        // Shows the spinner for a manual pull; the Data branch of the state observer turns it off
        // again.
        binding.refreshLayout.isRefreshing = true
        viewModel.onRefresh()
    }

    private fun registerCatchUpPinListener(item: CatchUpItem) {
        setFragmentResultListener("result_listener_key_pin_code_valid") { requestKey, bundle ->
            handleCatchUpPinResult(item, requestKey, bundle)
        }
    }

    private fun handleCatchUpPinResult(item: CatchUpItem, requestKey: String, bundle: Bundle) {
        // The int stored under the request key is an ordinal into PinOkAction.entries; a missing
        // key reads as 0, so the first entry, and a value outside the entries throws.
        val action = PinOkAction.entries[bundle.getInt(requestKey)]
        when (action) {
            PinOkAction.PLAY_MEDIA -> {
                val playerConfigParcel =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(
                            "result_listener_key_pin_code_valid_player_config",
                            PlayerConfigParcel::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("result_listener_key_pin_code_valid_player_config") as? PlayerConfigParcel
                    }
                // Without a config nothing is played and no error is shown; the item captured at
                // click time is the one played.
                if (playerConfigParcel != null) {
                    viewModel.playCatchUpItem(item, playerConfigParcel.toPlayerConfig())
                }
            }

            else -> { /* ignore */ }
        }
    }

    private fun registerStationPinListener() {
        setFragmentResultListener("result_listener_key_pin_code_valid") { requestKey, bundle ->
            handleStationPinResult(requestKey, bundle)
        }
    }

    private fun handleStationPinResult(requestKey: String, bundle: Bundle) {
        // Same decoding as the catch-up handler: ordinal into PinOkAction.entries, 0 when the key
        // is absent.
        val action = PinOkAction.entries[bundle.getInt(requestKey)]
        when (action) {
            PinOkAction.PLAY_MEDIA -> {
                val playerConfigParcel =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(
                            "result_listener_key_pin_code_valid_player_config",
                            PlayerConfigParcel::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("result_listener_key_pin_code_valid_player_config") as? PlayerConfigParcel
                    }
                if (playerConfigParcel != null) {
                    // Plays whichever station the view model holds as current when the result
                    // arrives; no station is captured at click time.
                    viewModel.playCurrentStation(playerConfigParcel.toPlayerConfig())
                }
            }

            else -> { /* ignore */ }
        }
    }

    private fun showErrorState(fullScreenErrorState: FullScreenErrorState) {
        binding.errorView.show(
            title = getString(R.string.error_page_load_title),
            subTitle = getString(R.string.error_page_load_subtitle),
            fullScreenErrorState = fullScreenErrorState,
            image = R.drawable.img_error_empty_screen,
            btnPrimary =
            ButtonTextAndAction(
                text = getString(R.string.error_page_load_btn),
                onClick = { this.retryLoad() },
            ),
        )
    }

    /**
     * Hides the error view right away; the next state emission clears it again anyway before
     * deciding what to show.
     */
    private fun retryLoad() {
        clearErrorScreen()
        viewModel.onRefresh()
    }

    private fun clearErrorScreen() {
        binding.errorView.hide()
    }

    private fun submitCatchUpSections(catchUpSections: List<CatchUpSection>?) {
        catchUpSectionsAdapter.submitList(catchUpSections)
    }

    private fun applyCatchUpVisibility(isCatchUpEnabled: Boolean) {
        if (isCatchUpEnabled) {
            // Runs on every Data state while catch-up is on; ConcatAdapter ignores an adapter that
            // is already added, and removing an absent one is also a no-op, so repeated calls
            // leave the list unchanged.
            concatAdapter.addAdapter(catchUpDateSelectionRowAdapter)
            concatAdapter.addAdapter(catchUpSectionsAdapter)
        } else {
            concatAdapter.removeAdapter(catchUpSectionsAdapter)
            concatAdapter.removeAdapter(catchUpDateSelectionRowAdapter)
        }
    }

    private fun bindToViewModel(viewModel: LiveTvDetailsViewModel) {
        observeWithFragment(viewModel.liveTvState) { state ->
            clearErrorScreen()
            // Disabled for every state and re-enabled only in the Data branch, so pull-to-refresh
            // works only while loaded content is shown.
            binding.refreshLayout.isEnabled = false
            when (state) {
                is LiveTvDetailsUiState.Error -> showErrorState(state.error)
                is LiveTvDetailsUiState.Data -> {
                    binding.refreshLayout.isEnabled = true
                    // Example: on the first Data state uiData is null, so a non-null selection is
                    // tracked; a later Data state with the same selection compares equal and is
                    // not tracked again.
                    if (uiData?.selectedStationListItem != state.selectedStationListItem) {
                        state.selectedStationListItem?.let { viewModel.trackStationDisplayed(it) }
                    }
                    uiData = state
                    binding.refreshLayout.isRefreshing = false
                    // Only null turns catch-up off; an empty section list still adds both catch-up
                    // adapters.
                    val isCatchUpEnabled = state.catchUpSections != null
                    applyCatchUpVisibility(isCatchUpEnabled)
                    submitCatchUpSections(state.catchUpSections)
                }
                is LiveTvDetailsUiState.Initial -> { }
                is LiveTvDetailsUiState.Refreshing -> { }
            }

            // Every state, including Error, Initial and Refreshing, reaches these adapters, so
            // each of them must handle non-Data states itself.
            stationListRowAdapter.updateUiState(state)
            stationDetailsRowAdapter.submitUiState(state)
            catchUpDateSelectionRowAdapter.updateUiState(state)
        }

        observeWithFragment(viewModel.currentProgress) { progress ->
            stationDetailsRowAdapter.updateProgress(progress)
        }

        observeWithFragment(viewModel.events) { navigationHandler.onNavigate(it as NavigationTarget) }
        observeTargetedInAppMessage()
    }

    /**
     * In-app messages are handled only while the screen shows Data; Error, Initial and Refreshing
     * map to false.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> =
        viewModel.liveTvState.mapLatest { it is LiveTvDetailsUiState.Data }

    /**
     * Emits at most one route per Data state, and mapping a newer state cancels work still running
     * for an older one.
     */
    override fun observeRoutes(): Flow<Route> =
        viewModel.liveTvState
            .filterIsInstance<LiveTvDetailsUiState.Data<FullScreenErrorState>>()
            .transformLatest {
                // States without a selected item, or with an item that has no live station,
                // produce no route.
                val stationListItem = it.selectedStationListItem ?: return@transformLatest
                val station = stationListItem.liveTvStation ?: return@transformLatest
                val route = AppRouteUtil.liveStationRoute(station.name, station.rrn)
                // AppRouteUtil may return null for a station name and rrn, in which case nothing
                // is emitted.
                if (route != null) {
                    emit(route)
                }
            }
}
