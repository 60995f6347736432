/*
 * Shows the overview page for movies, series or shows, picked by the overviewType navigation
 * argument. That one argument sets the action bar title, the route flow and the view model
 * factory, so each view model instance serves a single type. After the view is created, every
 * emitted UI state rebuilds the Compose content, handing OverviewScreen the state, the paged
 * teasers flow and view model callbacks. Targeted in-app message handling is enabled only while
 * the state is Data, and a page view is tracked on every resume.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.extensions.setActionBarTitle
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.watch.watchvod.overview.databinding.FragmentWatchVodOverviewBinding
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class OverviewFragment :
    Hilt_OverviewFragment<FragmentWatchVodOverviewBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {
    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    @Inject
    lateinit var assistedFactory: OverviewViewModelAssistedFactory

    private val navArgs by navArgs<OverviewFragmentArgs>()
    /**
     * The factory getter is read only when the view model is first created, and that happens after
     * navArgs can be resolved.
     */
    private val viewModel by viewModels<OverviewViewModel> { viewModelFactory }

    override fun observeRoutes(): Flow<Route> {
        return AppRouteUtil.watchOverviewRouteFlow(navArgs.overviewType)
    }

    private val viewModelFactory: ViewModelProvider.Factory
        get() {
            return OverviewViewModel.Factory(assistedFactory, navArgs.overviewType)
        }

    override fun observeHandlingEnabled(): Flow<Boolean> {
        // Each UI state maps to one Boolean: Data gives true and any other state gives false, so
        // in-app messages can only be handled once content is shown.
        return viewModel.uiState.transformLatest { uiState ->
            emit(
                when (uiState) {
                    is OverviewUiState.Data -> true
                    else -> false
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking here rather than in onViewCreated counts every return to the fragment, such as
        // back navigation or coming to the foreground, as another page view.
        viewModel.trackPageView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The when has no else branch, so it covers every WatchOverviewType value, and a new type
        // will not compile until it gets a title here.
        val title =
            when (navArgs.overviewType) {
                WatchOverviewType.MOVIES -> getString(R.string.overview_title_movies)
                WatchOverviewType.SERIES -> getString(R.string.overview_title_series)
                WatchOverviewType.SHOWS -> getString(R.string.overview_title_shows)
            }
        setActionBarTitle(title)
        setupWatchOverview()
    }

    private fun setupWatchOverview() {
        with(binding) {
            observeWithFragment(viewModel.uiState) { state ->
                logger.d("OverviewFragment", "uistate: $state")
                // setContent runs again for each state, replacing the whole composition content
                // with the new state.
                composeView.setContent {
                    RtlTheme {
                        OverviewScreen(
                            state,
                            viewModel.pagedTeasersFlow,
                            viewModel,
                            viewModel::openTeaserDetails,
                            viewModel::setGenre,
                            viewModel::onRefresh,
                            viewModel::setLoadState,
                        )
                    }
                }
            }
        }
        // Navigation events from the view model are forwarded to the fragment's navigationHandler.
        connectNavigationChannelToFragment(viewModel.navigationChannel, navigationHandler)
        observeTargetedInAppMessage()
    }

    override fun createBinding(): FragmentWatchVodOverviewBinding {
        return FragmentWatchVodOverviewBinding.inflate(layoutInflater)
    }
}
