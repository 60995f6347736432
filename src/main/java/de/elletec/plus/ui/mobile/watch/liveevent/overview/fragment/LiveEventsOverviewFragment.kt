/*
 * Hosts the live events overview as a Compose screen inside a view-binding fragment, backed by a
 * Hilt-provided view model. Each emission of the view model's uiState can update the action bar
 * title and re-sets the Compose content with that state. User actions (back, refresh, teaser
 * click) go either to the activity's back dispatcher or to the view model. Navigation requests
 * from the view model's channel are forwarded to the fragment's navigation handler.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.extensions.setActionBarTitle
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRoutes
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.watch.liveevent.overview.compose.LiveEventsOverviewScreen
import de.elletec.plus.ui.mobile.watch.liveevent.overview.databinding.FragmentLiveEventsOverviewBinding
import de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel.LiveEventsOverviewViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class LiveEventsOverviewFragment :
    Hilt_LiveEventsOverviewFragment<FragmentLiveEventsOverviewBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    private val viewModel: LiveEventsOverviewViewModel by viewModels()

    // Targeted in-app messages are only shown once overview data is available
    override fun observeHandlingEnabled(): Flow<Boolean> =
        viewModel.uiState.map { it.overviewData != null }

    override fun createBinding() = FragmentLiveEventsOverviewBinding.inflate(layoutInflater)

    /**
     * The fragment always reports one fixed route, the live route, as a one-element flow.
     */
    override fun observeRoutes(): Flow<Route> = flowOf(AppRoutes.live)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen or from the background tracks
        // another page view, not only the first one.
        viewModel.trackPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLiveEventsOverview()
        observeTargetedInAppMessage()
    }

    private fun setupLiveEventsOverview() {
        with(binding) {
            // The title is set only when both overviewData and its title are non-null, so a state
            // without them leaves the earlier title in place.
            observeWithFragment(viewModel.uiState) { viewState ->
                viewState.overviewData?.title?.let {
                    setActionBarTitle(it)
                }
                // Called again for every emitted state, replacing the screen's content with the
                // newest viewState.
                composeView.setContent {
                    RtlTheme{
                        LiveEventsOverviewScreen(
                            state = viewState,
                            onTrackableTeaserEventListener = viewModel,
                            backAction = remember(this@LiveEventsOverviewFragment) {
                                { requireActivity().onBackPressedDispatcher.onBackPressed() }
                            },
                            refreshScreenAction = remember(viewModel) {
                                // Keying remember on the view model keeps the same callback object
                                // across recompositions as long as the view model stays the same.
                                viewModel::onRefresh
                            },
                            onTeaserClick = remember(viewModel) {
                                viewModel::navigateToLiveEventDetails
                            }
                        )
                    }
                }
            }
            // Wired once per view creation, outside the state observer, so it is not registered
            // again on each state emission.
            this@LiveEventsOverviewFragment.connectNavigationChannelToFragment(
                channel = viewModel.navigationChannel,
                navigationHandler = navigationHandler
            )
        }
    }
}
