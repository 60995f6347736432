/*
 * Hosts the live TV FAST details screen as Compose content inside a view-binding fragment. Its
 * view model is built by an assisted factory from the navigation argument rrn. Each resume
 * refreshes the data and tracks a page view. View creation wires up in-app messages, the title,
 * the navigation channel and the screen. A play click registers a PIN result listener before the
 * view model handles the station, so a later valid-PIN result that carries a player config starts
 * playback.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastdetails.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.common.videoplayer.PlayerConfigParcel
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.watch.livetv.databinding.FragmentLiveTvFastDetailsBinding
import de.elletec.plus.ui.mobile.watch.livetv.fastdetails.compose.LiveTvFastDetailsScreen
import de.elletec.plus.ui.mobile.watch.livetv.fastdetails.viewmodel.LiveTvFastDetailsUiState
import de.elletec.plus.ui.mobile.watch.livetv.fastdetails.viewmodel.LiveTvFastDetailsViewModel
import de.elletec.plus.ui.mobile.watch.livetv.fastdetails.viewmodel.LiveTvFastDetailsViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class LiveTvFastDetailsFragment :
    Hilt_LiveTvFastDetailsFragment<FragmentLiveTvFastDetailsBinding>(),
    RouteProviding, BrazeTargetedInAppMessageHandling {
    @Inject override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    @Inject lateinit var viewModelFactory: LiveTvFastDetailsViewModelAssistedFactory

    /**
     * Created lazily on first access through createViewModelFactory, so navArgs is read at that
     * point rather than when the fragment is constructed.
     */
    private val viewModel: LiveTvFastDetailsViewModel by viewModels {
        createViewModelFactory()
    }
    private val navArgs by navArgs<LiveTvFastDetailsFragmentArgs>()

    /**
     * Emits a single fallback route derived from rrn and then completes.
     */
    override fun observeRoutes(): Flow<Route> = flowOf(AppRouteUtil.fallbackRoute(navArgs.rrn))
    /**
     * Targeted in-app message handling is enabled only while the UI state is Data, so any other
     * state turns it off.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> =
        viewModel.uiState.map { it is LiveTvFastDetailsUiState.Data }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first display, so the screen reloads
        // after playback or navigation away.
        viewModel.onRefresh()
        viewModel.trackPageView()
    }

    override fun createBinding() = FragmentLiveTvFastDetailsBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        observeTargetedInAppMessage()
        clearTitle()
        // Forwards navigation events emitted by the view model to this fragment's
        // navigationHandler.
        connectNavigationChannelToFragment(viewModel.navigationChannel, navigationHandler)

        binding.composeView.setContent {
            RtlTheme {
                // Breakpoints are resolved from the current context and passed down through
                // localBreakpoint, so the screen's composables can read them without parameters.
                val breakpoints = resolveBreakpoint(LocalContext.current)
                CompositionLocalProvider(localBreakpoint provides breakpoints) {
                    LiveTvFastDetailsScreen(
                        viewModel = viewModel,
                        onPlayClick = ::handlePlayClicked,
                        onErrorActionClick = viewModel::navigateToDiscovery,
                        refreshScreenAction = viewModel::onRefresh
                    )
                }
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds the view model from rrn. The unchecked cast
                // holds only because viewModels requests LiveTvFastDetailsViewModel.
                return viewModelFactory.create(navArgs.rrn) as T
            }
        }
    }

    private fun handlePlayClicked(station: LiveTvStation) {
        // Registered before onStationClicked so that a PIN result triggered by this click is
        // caught. Registering again under the same key replaces the earlier listener, so only the
        // most recently clicked station gets played.
        setPinCodeResultListener(station)
        viewModel.onStationClicked(station)
    }

    // Starts playback of the station once the PIN dialog reports a valid code.
    private fun setPinCodeResultListener(station: LiveTvStation) {
        setFragmentResultListener("result_listener_key_pin_code_valid") { requestKey, bundle ->
            when (PinOkAction.entries[bundle.getInt(requestKey)]) {
                PinOkAction.PLAY_MEDIA -> {
                    // From API 33 the typed getParcelable is used. Older versions read an untyped
                    // value and use a safe cast, which yields null when the value has another
                    // type.
                    val parcel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(
                            "result_listener_key_pin_code_valid_player_config",
                            PlayerConfigParcel::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("result_listener_key_pin_code_valid_player_config") as? PlayerConfigParcel
                    }
                    // When the config is missing, only an error is logged and nothing plays.
                    if (parcel != null) {
                        viewModel.playStation(station, parcel.toPlayerConfig())
                    } else {
                        logger.e(msg = "Failed to play station after PIN code validation: playerConfig is null")
                    }
                }
                else -> Unit
            }
        }
    }
}
