/*
 * Shows a bottom sheet of actions for a music item and turns the view model's flows into UI work.
 * The header image and texts, the action list and a loading indicator are drawn from view model
 * state. A tapped row goes back to the view model, and its outcomes return as events: snackbars,
 * share intents, navigation, or fragment results. Those results, keyed by string, let the calling
 * screen refresh its favorites or remove tracks. The adapter must be built before the flows are
 * observed, because the action-list observer writes into it.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.ContextMenuAction
import de.elletec.plus.functionality.music.entities.ContextMenuShareParams
import de.elletec.plus.functionality.music.entities.TrackMix
import de.elletec.plus.ui.common.extensions.shareUrl
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.general.loading.refresh.dataFlow
import de.elletec.plus.ui.common.general.loading.refresh.errorFlow
import de.elletec.plus.ui.mobile.common.BaseBottomSheetDialogFragment
import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.music.common.utils.createFavoritesBundle
import de.elletec.plus.ui.mobile.music.contextmenu.adapter.MusicContextMenuAdapter
import de.elletec.plus.ui.mobile.music.contextmenu.databinding.FragmentMusicContextBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
class MusicContextMenuFragment : Hilt_MusicContextMenuFragment<FragmentMusicContextBinding>() {

    /**
     * Hilt fills this field before the view is created; the share handler prepends its webShareUrl
     * to every share path.
     */
    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var assistedFactory: MusicContextMenuViewModelAssistedFactory

    /**
     * Set only in setupRecyclerView and read by the moreActions observer, so onViewCreated must
     * call setupRecyclerView before setupUi.
     */
    private lateinit var musicContextMenuAdapter: MusicContextMenuAdapter

    private val args: MusicContextMenuFragmentArgs by navArgs()
    /**
     * Created lazily on first access, which happens in setupUi. By then the injected factory and
     * the navigation args are ready.
     */
    private val viewModel: MusicContextMenuViewModel by viewModels {
        MusicContextMenuViewModel.Factory(assistedFactory, args.args.toEntity())
    }

    override fun createBinding(): FragmentMusicContextBinding =
        FragmentMusicContextBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        setupRecyclerView()
        setupUi()
    }

    private fun setupRecyclerView() {
        binding.rvActions.apply {
            musicContextMenuAdapter = MusicContextMenuAdapter { action ->
                onActionSelected(action)
            }
            adapter = musicContextMenuAdapter

            // Lets the list's scrolling work together with the sheet's drag gesture.
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun onActionSelected(action: ContextMenuAction) {
        viewModel.onActionSelected(action)
    }

    @Suppress("LongMethod")
    private fun setupUi() {
        with(binding) {
            btnClose.setOnClickListener {
                navigationHandler.onNavigate(NavigationTarget.Back)
            }
        }

        viewModel.contextMenuInfo observeWithFragment { contextMenuInfo ->
            val ivGraphic = binding.viewMusicHeader.ivGraphic
            // The request is queued, so the header texts below are set without waiting for the
            // image.
            Coil.imageLoader(ivGraphic.context).enqueue(
                ImageRequest.Builder(ivGraphic.context)
                    .data(contextMenuInfo.imageUrl)
                    .target(ivGraphic)
                    .build()
            )

            with(binding.viewMusicHeader) {
                tvTitle.text = contextMenuInfo.primaryText
                tvSubtitle.text = contextMenuInfo.secondaryText
            }
        }

        viewModel.moreActions observeWithFragment { contextMenuActions ->
            musicContextMenuAdapter.actions = contextMenuActions
            // The whole list is replaced each time, so every row is rebound rather than updated
            // item by item.
            musicContextMenuAdapter.notifyDataSetChanged()
        }

        viewModel.navigationFlow observeWithFragment { navigationTarget ->
            navigationHandler.onNavigate(navigationTarget)
        }

        viewModel.resultFlow observeWithFragment { resultKey ->
            setFragmentResult(resultKey, bundleOf())
            navigationHandler.onNavigate(NavigationTarget.Back)
        }

        viewModel.isLoading.observeWithFragment { isLoading ->
            binding.cpiLoading.isVisible = isLoading
        }

        viewModel.removeTrackError.observeWithFragment {
            showSnackbar(getString(R.string.music_remove_from_playlist_error))
        }

        viewModel.removeTracksFromPlaylistSuccess observeWithFragment {
            // The pair's second value fills the message; its first value is the list of removed
            // track ids. The view model navigates back itself.
            showSnackbar(getString(R.string.music_remove_from_playlist_success, it.second))
            setFragmentResult(
                "result_listener_key_tracks_removed",
                buildRemovedTracksBundle(it.first)
            )
        }

        viewModel.deletePlaylistError.observeWithFragment {
            showSnackbar(getString(R.string.music_remove_playlist_error))
        }

        viewModel.deletePlaylistSuccess observeWithFragment {
            // The result is set before the view model's navigation runs, so the listener on the
            // calling screen gets it when that screen resumes.
            setFragmentResult(
                "result_listener_key_own_playlist_removed",
                bundleOf()
            )
            showSnackbar(getString(R.string.music_remove_playlist_success, it))
        }

        viewModel.eventFlow observeWithFragment {
            showSnackbar(getString(R.string.music_context_menu_not_active, it))
        }

        viewModel.startFlow observeWithFragment {
            // Only the two queue actions produce a confirmation. Every other started action is
            // ignored here.
            when (it) {
                is ContextMenuAction.AddToQueue -> {
                    showSnackbar(getString(R.string.music_context_menu_track_added_to_queue))
                }

                is ContextMenuAction.AddAsNextToQueue -> {
                    showSnackbar(getString(R.string.music_context_menu_added_as_next_to_queue))
                }

                else -> Unit
            }
        }

        viewModel.shareParamsFlow observeWithFragment {
            // The when is exhaustive over the share types, so each one fills its own format string
            // with its ids. The result is only the path part.
            val baseUrl = when (it) {
                is ContextMenuShareParams.ContextMenuShareTrack -> getString(
                    R.string.share_track_url,
                    it.artistId,
                    it.albumId,
                    it.trackId
                )

                is ContextMenuShareParams.ContextMenuShareAlbum -> getString(
                    R.string.share_album_url,
                    it.artistId,
                    it.albumId,
                )

                is ContextMenuShareParams.ContextMenuShareArtist -> getString(
                    R.string.share_artist_url,
                    it.artistId
                )

                is ContextMenuShareParams.ContextMenuSharePlaylist -> getString(
                    R.string.share_playlist_url,
                    it.playlistId
                )
            }
            // The full link is the environment's base URL followed directly by the formatted path,
            // with no separator added here.
            requireContext().shareUrl(environment.webShareUrl + baseUrl)
        }

        // This and the three observers below share one result key and differ only in MediaType.
        // This flow is reported as an ALBUM change. Each sends the item id and its new favorite
        // flag, then closes the sheet.
        viewModel.moreActionsSuccess observeWithFragment {
            setFragmentResult(
                "result_listener_key_favorites_changed",
                createFavoritesBundle(MediaType.ALBUM, it.id, it.isFavorite)
            )
            navigationHandler.onNavigate(NavigationTarget.Back)
        }

        viewModel.artistFavorite observeWithFragment {
            setFragmentResult(
                "result_listener_key_favorites_changed",
                createFavoritesBundle(MediaType.ARTIST, it.id, it.isFavorite)
            )
            navigationHandler.onNavigate(NavigationTarget.Back)
        }

        viewModel.playlistFavorite observeWithFragment {
            setFragmentResult(
                "result_listener_key_favorites_changed",
                createFavoritesBundle(MediaType.PLAYLIST, it.id, it.isFavorite)
            )
            navigationHandler.onNavigate(NavigationTarget.Back)
        }

        viewModel.trackFavorite observeWithFragment {
            setFragmentResult(
                "result_listener_key_favorites_changed",
                createFavoritesBundle(MediaType.TRACK, it.id, it.isFavorite)
            )
            navigationHandler.onNavigate(NavigationTarget.Back)
        }

        viewModel.moreActionsErrors observeWithFragment {
            showSnackbar(getString(R.string.general_error_message))
        }

        viewModel.trackMixRefreshable.state.dataFlow() observeWithFragment {
            // Playback of the mix starts only once its tracks have loaded; a load error shows the
            // generic message instead. The mix plays its track first, then the related ones.
            val mix = it as TrackMix
            // distinct drops repeats while keeping first positions. For example, current A with
            // related [B, A, C] gives [A, B, C]. If the current track is null, only the related
            // tracks are used.
            viewModel.startTrackMix((listOfNotNull(mix.currentTrack) + mix.relatedTracks).distinct())
        }

        viewModel.trackMixRefreshable.state.errorFlow() observeWithFragment {
            showSnackbar(getString(R.string.general_error_message))
        }
    }

    /**
     * Lets the calls above read as "flow observeWithFragment { }". It passes the flow and block to
     * the imported helper of the same name.
     */
    private infix fun <T> Flow<T>.observeWithFragment(block: suspend (T) -> Unit) = observeWithFragment(this, block)

    private fun showSnackbar(text: String) {
        // The snackbar is placed on the parent fragment's view, not on this sheet. Nothing shows
        // when there is no parent or it has no view.
        parentFragment?.view?.showSnackbar(text)
    }

    private fun buildRemovedTracksBundle(removedTracksId: List<String>) =
        bundleOf("result_listener_key_tracks_removed" to ArrayList(removedTracksId))

    companion object {
        // we need to remove both current fragment and the caller fragment
        private const val BACK_STACK_CLEAR_COUNT = 2
    }
}
