/*
 * Shows the details of one audiobook. The fragment builds its view model from navigation
 * arguments, gives views and view-model callbacks to AudiobookDetailsBinder, and re-renders each
 * time the view model's state flow emits. In onCreate, before any view exists, binder state is
 * restored and shared audiobook events and cancel-or-delete-download events are observed.
 * onViewCreated then builds Views and Params, sets up the views and starts rendering. Two Compose
 * views hold a logo row and a dialog driven by the view model's loading flag, and routes and
 * in-app message handling are exposed only while the state is Content.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.general.observeWhenCreated
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModel
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModelImpl
import de.elletec.plus.ui.mobile.audiobooks.databinding.FragmentAudiobookDetailsBinding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.component.DeezerLogoRow
import de.elletec.plus.ui.mobile.common.compose.component.DeezerCooperationDialog
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.utils.ExpandTextViewWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

@AndroidEntryPoint
class AudiobookDetailsFragment : Hilt_AudiobookDetailsFragment<FragmentAudiobookDetailsBinding>(),
    RouteProviding, BrazeTargetedInAppMessageHandling {

    @Inject
    lateinit var assistedFactory: AudiobooksDetailViewModelAssistedFactory

    @Inject
    lateinit var authorsAdapter: BindableItemAdapter

    @Inject
    lateinit var speakersAdapter: BindableItemAdapter

    @Inject
    lateinit var languagesAdapter: BindableItemAdapter

    @Inject
    lateinit var genresAdapter: BindableItemAdapter

    @Inject
    lateinit var binder: AudiobookDetailsBinder

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    private val args by navArgs<AudiobookDetailsFragmentArgs>()
    /**
     * The view model is scoped to this fragment and built by createViewModelFactory, so the
     * navigation arguments are read only when viewModel is first accessed.
     */
    private val viewModel: AudiobookDetailsViewModel by viewModels<AudiobookDetailsViewModelImpl> { createViewModelFactory() }
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val sharedViewModel: AudiobooksSharedViewModel by activityViewModels<AudiobooksSharedViewModelImpl>()
    /**
     * Lazy, so one Actions instance is created on first use in onCreate and then reused for shared
     * events and for Params in onViewCreated.
     */
    private val actions by lazy { createActions() }
    /**
     * Assigned only in onViewCreated; it is never read before then.
     */
    private lateinit var views: AudiobookDetailsBinder.Views

    override fun createBinding(): FragmentAudiobookDetailsBinding {
        return FragmentAudiobookDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the observers below are registered and before any view exists, using the
        // same Actions that rendering later receives.
        binder.onRestoreState(actions, savedInstanceState)

        observeWhenCreated(sharedViewModel.events) { event ->
            binder.onSharedEvent(actions, event)
        }
        // The event's payload is ignored, and any emission navigates back.
        observeWhenCreated(viewModel.cancelAndDeleteAudiobookDownloadEvents) {
            navigationHandler.onNavigate(NavigationTarget.Back)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val descriptionTextViewWrapper = ExpandTextViewWrapper.create(binding.tvDescription)
        val isTablet = DeviceUtils.isTabletDevice(requireContext())

        views = AudiobookDetailsBinder.Views(
            this,
            descriptionTextViewWrapper,
            genresAdapter,
            languagesAdapter,
            speakersAdapter,
            authorsAdapter,
            binding,
            isTablet,
        )

        val params = AudiobookDetailsBinder.Params(views, actions, resources)

        binder.setupViews(params)

        // Every state emission is rendered with the same Params built above.
        observeWithFragment(viewModel.state) { state ->
            binder.render(params, state)
        }

        binding.cvDeezerLogo.apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RtlTheme {
                    // A click only sets the view model's loading flag. The dialog is driven by the
                    // flow observed below.
                    DeezerLogoRow(onItemClick = {
                        viewModel.showAudioButtonLoading()
                    })
                }
            }
        }

        // Each emission replaces the dialog view's content. true shows the dialog, and false
        // leaves an empty composition.
        observeWithFragment(viewModel.showAudioButtonLoadingState) { showDeezerDialog ->
            createDeezerDialog(showDeezerDialog)
        }

        observeTargetedInAppMessage()
    }

    override fun observeRoutes(): Flow<Route> {
        // Only Content states produce a route, built from the audiobook id. Other states emit
        // nothing, so Loading then Content with id 5 yields exactly one route for id 5.
        return viewModel.state.transformLatest { state ->
            val route =
                (state as? AudiobookDetailsViewModel.State.Content)?.let { content ->
                    AppRouteUtil.audioBookDetailsRoute(content.audiobook.id)
                }
            if (route != null) {
                emit(route)
            }
        }
    }

    override fun observeHandlingEnabled(): Flow<Boolean> {
        // Emits true for Content and false for every other state, including transient ones.
        return viewModel.state.transformLatest { state ->
            emit(state is AudiobookDetailsViewModel.State.Content)
        }
    }

    private fun createDeezerDialog(showDeezerDialog: Boolean) {
        binding.cvDeezerInfoDialog.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RtlTheme {
                    if (showDeezerDialog) {
                        // The trailing lambda is the dismiss callback.
                        DeezerCooperationDialog(
                            headline = stringResource(R.string.deezer_cooperation_dialog_headline),
                            text = stringResource(R.string.deezer_cooperation_dialog_copy_text),
                            buttonText = stringResource(R.string.close),
                        ) {
                            // Resets the flag. The dialog disappears only when
                            // showAudioButtonLoadingState next emits false.
                            viewModel.hideAudioButtonLoading()
                        }
                    }
                }
            }
        }
    }

    /**
     * The arguments are positional, so their order must match the Actions constructor. The tenth
     * slot is a no-op lambda that takes a String and a Boolean.
     */
    private fun createActions() = AudiobookDetailsBinder.Actions(
        viewModel::trackPageView,
        viewModel::refresh,
        viewModel::confirmDialogShown,
        viewModel::onDownloadButtonClick,
        viewModel::onDownloadCancelOrDelete,
        viewModel::startAudiobook,
        viewModel::onAccountBalanceClick,
        viewModel::onFavoriteButtonClick,
        sharedViewModel::updateFavorite,
        { _: String, _: Boolean -> },
        viewModel::setFavoriteFromDeeplink,
    )

    /**
     * Passes the slug, the audiobook id and the favorite flag from the navigation arguments, with
     * isFavorite becoming addToFavorites.
     */
    private fun createViewModelFactory() = AudiobookDetailsViewModel.Factory(
        assistedFactory = assistedFactory,
        slug = args.slug,
        audiobookId = args.audiobookId,
        addToFavorites = args.isFavorite,
    )
}
