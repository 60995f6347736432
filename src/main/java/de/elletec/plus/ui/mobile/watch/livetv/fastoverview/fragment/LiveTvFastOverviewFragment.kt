/*
 * Shows the live TV overview as a Compose screen inside a view-binding fragment and routes the
 * screen's callbacks to the view model. The view model holds UI state and navigation. Its
 * navigation channel is forwarded to the fragment's navigation handler, and its state flow decides
 * when targeted in-app messages may appear. A page view is tracked on every resume.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.watch.livetv.databinding.FragmentLiveTvFastOverviewBinding
import de.elletec.plus.ui.mobile.watch.livetv.fastoverview.compose.liveTvFastOverviewScreen
import de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel.LiveTvFastOverviewUiState
import de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel.LiveTvFastOverviewViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
internal class LiveTvFastOverviewFragment : Hilt_LiveTvFastOverviewFragment<FragmentLiveTvFastOverviewBinding>(), RouteProviding, BrazeTargetedInAppMessageHandling {

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    /**
     * Scoped to this fragment and created lazily on first access, so it outlives configuration
     * changes and its state survives view recreation.
     */
    private val viewModel by viewModels<LiveTvFastOverviewViewModel>()

    override fun createBinding(): FragmentLiveTvFastOverviewBinding =
        FragmentLiveTvFastOverviewBinding.inflate(layoutInflater)

    override fun observeRoutes(): Flow<Route> =
        AppRouteUtil.homeRouteFlow()

    // In-app messages may only be shown once the overview has loaded its data
    override fun observeHandlingEnabled(): Flow<Boolean> =
        viewModel.uiStateFlow.map { it is LiveTvFastOverviewUiState.Data }

    override fun onResume() {
        super.onResume()
        // Tracking here rather than in onViewCreated counts a fresh view each time the user comes
        // back from another screen or from the background.
        viewModel.trackPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearTitle()
        // Navigation events the view model emits, such as after a station or error-action click,
        // reach the fragment's navigation handler through this connection.
        connectNavigationChannelToFragment(viewModel.navigation, navigationHandler)

        binding.composeView.setContent {
            RtlTheme{
                // The breakpoint is resolved from the current Context, and composables below read
                // it through localBreakpoint instead of taking it as a parameter.
                CompositionLocalProvider(localBreakpoint provides resolveBreakpoint(LocalContext.current)) {
                    // The callbacks are method references, so click and refresh handling stays in
                    // the view model and none of it lives in the fragment.
                    viewModel.liveTvFastOverviewScreen(
                        onStationClicked = viewModel::navigateToLiveTvDetails,
                        onErrorActionClicked = viewModel::navigateToDiscoveryPage,
                        onRefresh = viewModel::onRefresh,
                    )
                }
            }
        }

        // Messages are only shown while observeHandlingEnabled emits true, which happens
        // once uiState is Data.
        observeTargetedInAppMessage()
    }
}
