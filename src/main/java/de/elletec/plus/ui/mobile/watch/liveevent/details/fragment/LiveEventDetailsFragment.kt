/*
 * Hosts the live event details screen. It resolves the navigation argument into an event id for
 * loading and builds the view model through an assisted factory. It places the Compose screen
 * inside a pull-to-refresh layout. State flows from the view model's uiState into the screen, and
 * user actions go back through view model methods. Navigation that the view model emits reaches
 * the fragment's navigation handler, and targeted in-app messages are enabled only while the
 * screen shows data.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.watch.liveevent.GetLiveEventRrnUseCase
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.common.watch.liveevent.details.PlayButtonStateFlowHelper
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.watch.liveevent.details.R
import de.elletec.plus.ui.mobile.watch.liveevent.details.compose.LiveEventDetailsScreen
import de.elletec.plus.ui.mobile.watch.liveevent.details.databinding.FragmentLiveEventDetailsBinding
import de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel.LiveEventDetailsUiState
import de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel.LiveEventDetailsViewModel
import de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel.LiveEventDetailsViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Details of one live event (job C4). Written from its Hilt base, members injector, navigation
 * arguments, binding and the screen it hosts; the first commit lacks its source.
 *
 * The event id of the arguments may be a path component of a deep link: it is resolved into the
 * event's RRN (with the category) before the view model loads it.
 */
@AndroidEntryPoint
class LiveEventDetailsFragment :
    Hilt_LiveEventDetailsFragment<FragmentLiveEventDetailsBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {

    /**
     * Injected by Hilt when the fragment attaches, so it is set before the view model factory
     * below first runs.
     */
    @Inject
    lateinit var viewModelAssistedFactory: LiveEventDetailsViewModelAssistedFactory

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    /**
     * Used only by the lazy eventRrn lookup.
     */
    @Inject
    lateinit var getLiveEventRrnUseCase: GetLiveEventRrnUseCase

    /**
     * Read lazily from the fragment's arguments; eventId and category feed both the id lookup and
     * the routes.
     */
    private val navArgs by navArgs<LiveEventDetailsFragmentArgs>()

    // An id no RRN matches is handed on as it is; loading it gives the screen's error state.
    private val eventRrn by lazy {
        // Lazy, so the lookup runs once, on first use from the view model factory, and later reads
        // reuse the result.
        getLiveEventRrnUseCase.resolveRrn(navArgs.eventId, navArgs.category) ?: navArgs.eventId
    }

    /**
     * The factory runs on the first viewModel access, which needs the fragment attached for
     * resources and requireContext. The hero banner size is derived from a width-based ratio
     * resource, and the resolved id is passed as the event to load.
     */
    private val viewModel by viewModels<LiveEventDetailsViewModel> {
        LiveEventDetailsViewModel.Factory(
            assistedFactory = viewModelAssistedFactory,
            liveEventId = eventRrn,
            liveEventImageSizesPx = LiveEventImageSizesPx(
                heroBanner = ImageDimenRatio(R.string.live_event_details_hero_dimen_ratio, RatioBase.Width)
                    .toImageSizePx(resources),
            ),
            deviceType = DeviceUtils.getDeviceType(requireContext()),
            playButtonStateFlowHelper = PlayButtonStateFlowHelper(),
        )
    }

    override fun createBinding() = FragmentLiveEventDetailsBinding.inflate(layoutInflater)

    /**
     * Routes are built from the raw navigation id and category, not from the resolved id.
     */
    override fun observeRoutes(): Flow<Route> = AppRouteUtil.liveEventDetailsRouteFlow(navArgs.eventId, navArgs.category)

    // Targeted in-app messages wait until the details are shown.
    override fun observeHandlingEnabled(): Flow<Boolean> =
        viewModel.uiState.map { it is LiveEventDetailsUiState.Data }

    /**
     * Tracks a page view on each resume, so coming back to this screen counts again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The pull indicator is cleared at once; any progress after a pull shows only through
            // the state the screen draws.
            refreshLayout.setOnRefreshListener {
                viewModel.onRefresh()
                refreshLayout.isRefreshing = false
            }
            // Sets the Compose content on the view created by the binding, wrapped in the app
            // theme.
            liveEventDetailsScreen.setContent {
                RtlTheme {
                    // Collects uiState only while the lifecycle is at least started and recomposes
                    // the screen on each new state.
                    val state by viewModel.uiState.collectAsStateWithLifecycle()
                    // Callbacks are remembered against the view model, so each recomposition
                    // passes the same lambda instances.
                    LiveEventDetailsScreen(
                        state = state,
                        onTrackableTeaserEventListener = viewModel,
                        onTeaserClick = remember(viewModel) { { teaser: TeaserWidget -> viewModel.onTeaserClicked(teaser) } },
                        onRecommendationsTeaserClick = remember(viewModel) { viewModel::onRecommendationClicked },
                        // Teaser tracking (MPTeaserTrackInfoSender) waits on its builder (MPTrackableTeaserBuilder, out
                        // of the build), as in the format details.
                        onRecommendationsTeaserTrack = remember(this@LiveEventDetailsFragment) { { } },
                        refreshScreenAction = remember(viewModel) { viewModel::onRefresh },
                        playButtonAction = remember(viewModel) { viewModel::onPlayButtonClicked },
                    )
                }
            }
        }
        // Forwards targets the view model sends on navigationChannel, such as a clicked related
        // event, to the fragment's navigation handler.
        connectNavigationChannelToFragment(viewModel.navigationChannel, navigationHandler)
        // Starts observing targeted in-app messages once the view and its content exist.
        observeTargetedInAppMessage()
    }
}
