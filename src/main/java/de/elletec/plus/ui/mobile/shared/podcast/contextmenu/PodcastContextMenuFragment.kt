/*
 * Shows a Compose context menu for a podcast or episode inside a dismissable sheet, built from
 * this fragment's navigation arguments. Two fragment-scoped view models come from injected
 * assisted factories: the menu view model gets the converted arguments, and the follow-button view
 * model gets one content id. The menu view model also observes the fragment lifecycle, added in
 * onCreate and removed in onDestroy. Each favorite update from the follow button closes the menu
 * and shows a snackbar on the parent fragment's view.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModel
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModelAssistedFactory
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.utils.showSnackbarWithHaptic
import de.elletec.plus.ui.mobile.shared.podcast.contextmenu.databinding.FragmentPodcastContextMenuBinding
import javax.inject.Inject

@AndroidEntryPoint
class PodcastContextMenuFragment : Hilt_PodcastContextMenuFragment<FragmentPodcastContextMenuBinding>() {

    /**
     * The view models are first created in onCreate, so both factories must be injected by then.
     */
    @Inject lateinit var assistedFactory: PodcastContextMenuViewModelAssistedFactory
    @Inject lateinit var followButtonViewModelFactory: FollowButtonViewModelAssistedFactory

    private val navArgs by navArgs<PodcastContextMenuFragmentArgs>()
    /**
     * The factory lambdas run only on first access, so navArgs and the injected factories are read
     * at that point.
     */
    private val viewModel: PodcastContextMenuViewModel by viewModels { createPodcastContextMenuFactory() }
    private val followButtonViewModel: FollowButtonViewModel by viewModels { createFollowButtonFactory() }

    companion object {
        private fun PodcastContextMenuFragment.createPodcastContextMenuFactory() =
            PodcastContextMenuViewModel.Factory(
                assistedFactory = assistedFactory,
                podcastContextMenuParams = navArgs.args.toEntity(),
            )

        private fun PodcastContextMenuFragment.createFollowButtonFactory(): ViewModelProvider.Factory {
            // Prefer the episode id, fall back to the podcast id
            val contentId = with(navArgs.args.toEntity()) {
                // If podcastEpisodeId is null, the follow button acts on the whole podcast.
                podcastEpisodeId ?: podcastId
            }
            return FollowButtonViewModel.Factory(
                assistedFactory = followButtonViewModelFactory,
                contentId = contentId,
            )
        }
    }

    private fun observeFollowButtonViewModel() {
        // isChecked true shows added_to_favorites for 2000 ms, and false shows
        // removed_from_favorites; with no parent fragment or parent view, only the dismiss
        // happens.
        observeWithFragment(followButtonViewModel.favoriteUpdates) { isChecked ->
            // Close the menu after the user adds/removes the podcast from their favorites
            dismiss()
            // Open Snackbar to inform the user that the add/remove operation was successful
            parentFragment?.view?.showSnackbarWithHaptic(
                messageRes = if (isChecked) R.string.added_to_favorites else R.string.removed_from_favorites,
                lengthInMillis = 2_000,
            )
        }
    }

    /**
     * This is the close handler passed to the menu.
     */
    private fun PodcastContextMenuFragment.navigateBack() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to viewModel, which creates it through its factory.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal, a view model that outlives this fragment instance would stay
        // registered on a destroyed lifecycle.
        lifecycle.removeObserver(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the sheet is expanded again after returning to the screen.
        expandSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.cvPlaybackSpeedScreen) {
            // Dispose the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RtlTheme {
                    // The menu's view models are the assisted ones made here, not Hilt's default ones.
                    PodcastContextMenu(
                        navigationHandler = navigationHandler,
                        onCloseClick = { navigateBack() },
                        contextMenuViewModel = viewModel,
                        followButtonViewModel = followButtonViewModel,
                    )
                }
            }
        }

        // This runs on every view creation, after the content is set.
        observeFollowButtonViewModel()
    }

    /**
     * The binding is inflated without a parent view.
     */
    override fun createBinding(): FragmentPodcastContextMenuBinding =
        FragmentPodcastContextMenuBinding.inflate(layoutInflater)
}
