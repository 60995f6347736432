/*
 * Shows a paged list of episodes for one podcast, with a toolbar and a mini audio player, and
 * turns the view model's output into list data, navigation, snackbars and an error page. The nav
 * args supply the podcast id and title, and the view model is built lazily from them and from two
 * pixel sizes. onViewCreated runs three setups in turn: the toolbar, then the list (a skeleton
 * adapter above a paging adapter with a load-state footer), then the observers for navigation,
 * downloads, errors and mini-player commands. Download rows register dialog-result listeners for
 * the tapped episode before the view model starts the download flow.
 */
package de.elletec.plus.ui.mobile.podcasts.player.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.imagesize.ImageDP
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeProgressUseCase
import de.elletec.plus.functionality.podcast.download.GetDownloadFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase
import de.elletec.plus.ui.common.extensions.setEmptyResultListener
import de.elletec.plus.ui.common.extensions.toLocalizedString
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModelAssistedFactory
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperPodcast
import de.elletec.plus.ui.mobile.audioplayer.R
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel.MiniAudioPlayerViewModel
import de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel.bindToViewModel
import de.elletec.plus.ui.mobile.podcasts.player.adapter.PodcastEpisodeHeaderLoadStateListAdapter
import de.elletec.plus.ui.mobile.podcasts.player.adapter.PodcastEpisodeLoadStateAdapter
import de.elletec.plus.ui.mobile.podcasts.player.adapter.PodcastEpisodesPagingDataAdapter
import de.elletec.plus.ui.mobile.podcasts.player.databinding.FragmentEpisodeListBinding
import de.elletec.plus.ui.mobile.podcasts.player.utils.PodcastEpisodeProgressMonitor
import de.elletec.plus.ui.mobile.podcasts.player.viewmodel.EpisodeListViewModel
import de.elletec.plus.ui.mobile.podcasts.player.viewmodel.EpisodeListViewModel.NavigationEvent
import de.elletec.plus.ui.mobile.podcasts.player.viewmodel.EpisodeListViewModelAssistedFactory
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class EpisodeListFragment : Hilt_EpisodeListFragment<FragmentEpisodeListBinding>() {

    @Inject
    lateinit var podcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCase

    @Inject
    lateinit var currentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase

    @Inject
    lateinit var getDownloadFeatureToggleUseCase: GetDownloadFeatureToggleUseCase

    @Inject
    lateinit var getFavoriteToggleForPodcastEpisodeUseCase: GetFavoriteToggleForPodcastEpisodeUseCase

    @Inject
    lateinit var podcastEpisodeProgressMonitor: PodcastEpisodeProgressMonitor

    @Inject
    lateinit var assistedFactory: EpisodeListViewModelAssistedFactory

    @Inject
    lateinit var followButtonViewModelFactory: FollowButtonViewModelAssistedFactory

    private val navArgs: EpisodeListFragmentArgs by navArgs()
    private val miniAudioPlayerViewModel: MiniAudioPlayerViewModel by viewModels()
    /**
     * Lazy: the factory is only built on first access, which happens in setupRecyclerView through
     * the method references, so navArgs and resources are available by then.
     */
    private val episodeListViewModel: EpisodeListViewModel by viewModels { createViewModelFactory() }
    /**
     * Assigned in setupRecyclerView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var podcastEpisodesPagingDataAdapter: PodcastEpisodesPagingDataAdapter
    private lateinit var podcastSkeletonAdapter: PodcastEpisodeHeaderLoadStateListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(navArgs.podcastTitle)
        setupRecyclerView()
        setupUi()
    }

    private fun setupToolbar(podcastTitle: String) = binding.toolbar.apply {
        subtitle = podcastTitle
        setNavigationOnClickListener { navigationHandler.onNavigate(NavigationTarget.Back) }
    }

    /**
     * Both callbacks capture the episode id, so the listeners are registered again with the tapped
     * episode's id on every download tap.
     */
    private fun registerResultListeners(podcastEpisodeId: String) {
        setEmptyResultListener(DOWNLOAD_CANCELED_RESULT_KEY) {
            episodeListViewModel.cancelDownloadedEpisode(podcastEpisodeId)
        }
        setEmptyResultListener(DELETE_DOWNLOADED_TRACKS_RESULT_KEY) {
            episodeListViewModel.deleteDownloadedEpisode(podcastEpisodeId)
        }
    }

    private fun setupRecyclerView() = binding.recyclerView.apply {
        podcastSkeletonAdapter = PodcastEpisodeHeaderLoadStateListAdapter()
        podcastEpisodesPagingDataAdapter = PodcastEpisodesPagingDataAdapter(
            lifecycle,
            getDownloadFeatureToggleUseCase,
            episodeListViewModel::onPlayPauseClicked,
            episodeListViewModel::onPodcastEpisodeClicked,
            { episode, downloadState ->
                registerResultListeners(episode.id)
                // The listeners are registered before the view model is told, so a result from the
                // dialog it may open has a receiver.
                episodeListViewModel.onDownloadEpisodeClicked(episode, downloadState)
            },
            episodeListViewModel::onContextMenuClick,
            navigationHandler::onNavigate,
            getFavoriteToggleForPodcastEpisodeUseCase,
            followButtonViewModelFactory
        )
        // `lifecycle` here is the fragment's own lifecycle, because RecyclerView has none. The
        // outer coroutine runs in the view lifecycle scope, so collection ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Show a skeleton list during loading in REFRESH state
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                podcastEpisodesPagingDataAdapter.loadStateFlow.collect { loadStates ->
                    if (loadStates.refresh == LoadState.Loading) {
                        // (0..3) is inclusive, so four placeholder rows show while a refresh is
                        // loading. Any other refresh state (NotLoading or Error) clears them.
                        // Append loading is shown by the footer instead.
                        podcastSkeletonAdapter.submitList((0..3).toList())
                    } else {
                        podcastSkeletonAdapter.submitList(null)
                    }
                }
            }
        }

        // The skeleton adapter comes first, so its placeholders sit above the real rows. The
        // footer adapter reflects the paging adapter's append state.
        val concatAdapter = ConcatAdapter(
            podcastSkeletonAdapter,
            podcastEpisodesPagingDataAdapter.withLoadStateFooter(
                PodcastEpisodeLoadStateAdapter()
            )
        )

        // Each new PagingData clears any error page first. submitData suspends while that data
        // stays active, so it runs in its own coroutine rather than blocking the observer.
        observeWithFragment(episodeListViewModel.episodeItems) {
            setErrorState(false)
            viewLifecycleOwner.lifecycleScope.launch {
                podcastEpisodesPagingDataAdapter.submitData(it)
            }
        }

        // Tied to the view lifecycle scope, so monitoring stops when the view is destroyed, like
        // the view-scoped collectors above.
        podcastEpisodeProgressMonitor.startMonitoringProgressForCurrentDataSet(
            viewLifecycleOwner.lifecycleScope,
            podcastEpisodesPagingDataAdapter,
            view
        )

        // The adapter and layout manager are attached only after both adapters and the collectors
        // exist.
        adapter = concatAdapter
        isNestedScrollingEnabled = true
        layoutManager = LinearLayoutManager(context)
    }

    private fun setupUi() {
        observeWithFragment(episodeListViewModel.navigationEvents, ::onNavigationEvent)
        // Inside onViewCreated the view is non-null. It is captured so the snackbar can be
        // anchored to it.
        view?.let { view ->
            observeWithFragment(miniAudioPlayerViewModel.getUiCommandFlow()) { command ->
                when (command) {
                    is MiniAudioPlayerViewModel.UiCommand.ShowPlaybackSpeedSnackbar -> {
                        // The speed is formatted with the German locale whatever the device locale
                        // is.
                        val message = getString(
                            R.string.fullscreen_player_playback_speed,
                            command.playbackSpeed.toLocalizedString(Locale.GERMAN)
                        )
                        RtlSnackbar.show(view, message)
                    }
                }
            }
        }
        // Tapping the mini player navigates back, the same as the toolbar navigation icon does.
        binding.viewMiniAudioPlayer.bindToViewModel(
            lifecycle = lifecycle,
            miniAudioPlayerViewModel = miniAudioPlayerViewModel,
            onMiniAudioPlayerClick = { navigationHandler.onNavigate(NavigationTarget.Back) },
            onSleepTimerClicked = episodeListViewModel::showSleepTimerDialog,
            onPlaybackSpeedClicked = episodeListViewModel::onPlaybackSpeedClicked
        )
        observeWithFragment(episodeListViewModel.downloadEvents) {
            // The when is exhaustive over the four download events, and each event maps to one
            // snackbar message.
            val downloadStatusMessageResId = when (it) {
                EpisodeListViewModel.DownloadEvent.CancelDownload -> R.string.podcast_message_download_canceled
                EpisodeListViewModel.DownloadEvent.DeleteDownload -> R.string.podcast_message_download_removed
                EpisodeListViewModel.DownloadEvent.StartDownload -> R.string.podcast_message_download_added
                EpisodeListViewModel.DownloadEvent.StartingDownloadFailed -> R.string.podcast_message_download_add_failed
            }
            RtlSnackbar.show(binding.root, resources.getString(downloadStatusMessageResId))
        }
        // An error hides the content and shows the error page. It stays until episodeItems emits
        // again, which calls setErrorState(false).
        observeWithFragment(episodeListViewModel.errors) {
            setErrorState(hasError = true)
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // The episode thumbnail dimension, converted to pixels, is what gets passed as
        // episodeImageSizePx.
        val favoriteToggleForPodcastSize = ImageDP(
            R.dimen.podcast_episode_thumbnail_size,
            R.dimen.podcast_episode_thumbnail_size
        ).toImageSizePx(resources)
        // The same dimension is used for width and height, so both sizes are square. This one is
        // the largest player cover size and is passed as podcastCoverImageSizePx.
        val playerImageSize = ImageDP(
            R.dimen.audio_player_max_cover_size,
            R.dimen.audio_player_max_cover_size
        ).toImageSizePx(resources)
        return EpisodeListViewModel.Factory(
            assistedFactory = assistedFactory,
            podcastId = navArgs.podcastId,
            episodeImageSizePx = favoriteToggleForPodcastSize,
            podcastCoverImageSizePx = playerImageSize
        )
    }

    /**
     * For NavigateToEpisode the mapping navigates itself, so this leads to two navigations: back
     * first, then the target that is returned.
     */
    private fun onNavigationEvent(navigationEvent: EpisodeListViewModel.NavigationEvent) {
        navigationHandler.onNavigate(navigationEvent.toNavigationTarget())
    }

    /**
     * Maps every NavigationEvent to a mobile target. NavigateToEpisode also pops this screen as a
     * side effect, before the episode details target is returned.
     */
    private fun EpisodeListViewModel.NavigationEvent.toNavigationTarget(): NavigationTarget.Mobile {
        return when (this) {
            is NavigationEvent.NavigateToEpisode -> {
                navigationHandler.onNavigate(NavigationTarget.Back)
                NavigationTarget.Mobile.PodcastEpisodeDetails(navArgs.podcastId, this.episodeId)
            }
            NavigationEvent.ShowGenericPlaybackErrorDialog -> NavigationTarget.Mobile.TextDialog(
                titleId = R.string.mini_player_playback_error_title,
                messageId = R.string.mini_player_playback_error_message,
                buttonLabelId = R.string.mini_player_playback_error_btn_close
            )
            // The premium-podcast upsell passes no URL, while the download upsell below passes the
            // event's upsellUrl and the download permission name.
            NavigationEvent.ShowUpsellDialog -> NavigationTarget.Mobile.UpsellDialog(
                upsellParams = UpsellDialogParamsHelperPodcast.createCopyParams(R.string.upsell_popup_podcastepisode_premium_permission_title),
                missingPermission = Permission.Podcasts.AccessPremiumPodcasts.name
            )
            is NavigationEvent.ShowSleepTimerDialog -> NavigationTarget.Mobile.SleepTimer
            is NavigationEvent.DownloadDialog -> NavigationTarget.Mobile.DownloadMenu(this.podcastEpisodeId)
            is NavigationEvent.UpsellDialogDownload -> NavigationTarget.Mobile.UpsellDialog(UpsellDialogParamsHelperPodcast.createDownloadPermissionParams(), this.upsellUrl, Permission.Podcasts.DownloadPodcasts.name)
            is NavigationEvent.ShowPlaybackSpeedDialog -> NavigationTarget.Mobile.PlaybackSpeed
            is NavigationEvent.PodcastContextMenu -> NavigationTarget.Mobile.PodcastContextMenu(this.params)
        }
    }

    /**
     * Shows either the content container or the error view, never both, so the two branches always
     * flip visibility in opposite directions.
     */
    private fun setErrorState(hasError: Boolean) {
        binding.apply {
            if (hasError) {
                clContentContainer.visibility = View.GONE
                errorView.showContent(
                    title = getString(R.string.error_page_load_title),
                    subTitle = getString(R.string.error_page_load_subtitle),
                    image = R.drawable.im_generic_illustration_empty_state
                )
            } else {
                // The error view is hidden before the content is made visible.
                errorView.hide()
                clContentContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun createBinding(): FragmentEpisodeListBinding = FragmentEpisodeListBinding.inflate(layoutInflater)

    /**
     * Runs when the fragment itself is destroyed, not when only its view is recreated. An empty
     * bundle under this key notifies any listener registered for it, and this includes destruction
     * on a configuration change.
     */
    override fun onDestroy() {
        setFragmentResult(REQUEST_LISTEN_RESULT_KEY, bundleOf())
        super.onDestroy()
    }

    /**
     * Clears the click lambda, which refers to this fragment's navigationHandler, so the toolbar
     * holds no reference to the fragment after the view goes away.
     */
    override fun onDestroyView() {
        binding.toolbar.setNavigationOnClickListener(null)
        super.onDestroyView()
    }
}

/**
 * These keys must match the keys the download dialogs use when they send their results, or the
 * listeners above never fire.
 */
private const val DOWNLOAD_CANCELED_RESULT_KEY = "result_listener_key_download_canceled"
private const val DELETE_DOWNLOADED_TRACKS_RESULT_KEY = "result_listener_key_delete_downloaded_tracks"
/**
 * The key of the result this fragment sends from onDestroy. The receiver side must listen with the
 * same string.
 */
private const val REQUEST_LISTEN_RESULT_KEY = "requestRefreshInPlayerKey"
