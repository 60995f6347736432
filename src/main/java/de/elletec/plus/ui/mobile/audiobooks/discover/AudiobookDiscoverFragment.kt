/*
 * Hosts the audiobook discover screen. UI callbacks go to a screen-scoped view model, whose state
 * an injected binder renders, and events from two activity-scoped shared view models are passed on
 * to that binder. The binder works from a Params bundle of views, actions and a tracking listener,
 * built in onViewCreated before setupComposition and render run. Highlight banner clicks and
 * impressions are turned into trackable teasers before they reach the view model. Targeted in-app
 * messages are enabled only while the view model is in its Content state.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerTrackableTeaserBuilder
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.general.observeWhenCreated
import de.elletec.plus.ui.common.general.observeWhenResumed
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModel
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModelImpl
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingListener
import de.elletec.plus.ui.mobile.audiobooks.databinding.FragmentAudiobookDiscoverBinding
import de.elletec.plus.ui.mobile.audiobooks.discover.content.highlightbanner.AudiobookHighlightBannerRow
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

@AndroidEntryPoint
class AudiobookDiscoverFragment :
    Hilt_AudiobookDiscoverFragment<FragmentAudiobookDiscoverBinding>(), RouteProviding,
    BrazeTargetedInAppMessageHandling {

    /**
     * Built on first access, so viewModel is only read when a callback set is first needed. One
     * instance serves both the onCreate event observer and the view setup.
     */
    private val actions: AudiobookDiscoverBinder.Actions by lazy {
        AudiobookDiscoverBinder.Actions(
            onSwipeToRefresh = viewModel::refresh,
            onLoadMore = viewModel::loadMore,
            onScrollToTop = viewModel::onScrollToTop,
            onConfirmNavigationCommand = viewModel::clearNavigationCommand,
            onTrackPageView = viewModel::onTrackPageView,
            onAudiobookClick = viewModel::onAudiobookClicked,
            onContinueListeningAudiobookClick = viewModel::onPlayAudiobook,
            onHighlightBannerClick = ::onHighlightBannerClick,
            onHighlightBannerVisibleToUser = ::onHighlightBannerImpression
        )
    }

    /**
     * Clicks use the same teaser builder as impressions, so both carry the row's tracking position
     * and content.
     */
    private fun onHighlightBannerClick(
        highlightBannerRow: AudiobookHighlightBannerRow
    ) =
        viewModel.onHighlightBannerClicked(
            navigationTarget = highlightBannerRow.navigationTarget,
            trackableTeaser = createTrackableTeaser(highlightBannerRow)
        )

    private fun onHighlightBannerImpression(highlightBannerRow: AudiobookHighlightBannerRow) =
        viewModel.trackTeaserViewed(createTrackableTeaser(highlightBannerRow))

    /**
     * requireContext throws if the fragment is not attached when a banner callback runs.
     */
    private fun createTrackableTeaser(highlightBannerRow: AudiobookHighlightBannerRow): TrackableTeaser =
        HighlightBannerTrackableTeaserBuilder.createTrackableTeaser(
            requireContext(),
            highlightBannerRow.trackingPosition,
            highlightBannerRow.highlightBannerContent,
            highlightBannerRow.highlightBannerElement
        )

    /**
     * Hilt fills this during injection, before the fragment's lifecycle callbacks use it.
     */
    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    // Targeted in-app messages may only appear once the discover content is shown.
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeHandlingEnabled(): Flow<Boolean> =
        viewModel.state.transformLatest { emit(it is AudiobookDiscoverViewModel.State.Content) }

    /**
     * The routes this screen answers to come from the shared overview route flow.
     */
    override fun observeRoutes() = AppRouteUtil.overviewRouteFlow()

    @Inject
    lateinit var binder: AudiobookDiscoverBinder
    /**
     * Scoped to this fragment, while the next two belong to the activity and can be shared with
     * other fragments of that activity.
     */
    private val viewModel by viewModels<AudiobookDiscoverViewModelImpl>()
    private val sharedViewModel: AudiobookDiscoverSharedViewModel by activityViewModels<AudiobookDiscoverSharedViewModelImpl>()
    private val audiobooksSharedViewModel: AudiobooksSharedViewModel by activityViewModels<AudiobooksSharedViewModelImpl>()
    /**
     * Assigned in onViewCreated, and reading it before then throws.
     */
    private lateinit var views: AudiobookDiscoverBinder.Views

    override fun createBinding() = FragmentAudiobookDiscoverBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate rather than onViewCreated, so this observer is registered once
        // per fragment instance and does not depend on the view.
        observeWhenCreated(audiobooksSharedViewModel.events) { sharedEvent ->
            binder.onSharedEvent(actions, sharedEvent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views = AudiobookDiscoverBinder.Views(this)
        // This is the same lazy instance that onCreate's observer and the discover event handler
        // below use.
        val actions = actions
        val listener = TrackingListener(viewModel)
        val params = AudiobookDiscoverBinder.Params(
            views = views,
            actions = actions,
            trackingListener = listener
        )

        // The composition is set up before the state observer starts, so render always has
        // something to update.
        binder.setupComposition(params)
        observeWithFragment(viewModel.state) { state -> binder.render(params, state) }

        // Discover events are only handled while the fragment is resumed.
        observeWhenResumed(sharedViewModel.events) { event ->
            binder.onDiscoverEvent(this.actions, event)
        }

        // Messages are gated by observeHandlingEnabled, which emits true only for the Content
        // state.
        observeTargetedInAppMessage()
    }
}
