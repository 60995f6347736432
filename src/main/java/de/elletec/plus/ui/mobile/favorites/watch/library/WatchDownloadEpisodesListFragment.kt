/*
 * Shows the downloaded episodes of one format, taken from the navigation arguments, as a list
 * backed by a view model. The view model's uiState stream drives a loading spinner and the list
 * adapter, and separate streams raise error snackbars and navigation. An episode's more button
 * opens a popup menu on tablets or asks the view model for a bottom sheet on phones. Delete or
 * renew results come back through menu clicks or fragment result listeners. A renewal may then
 * pass through a PIN flow whose results are handled for the episode tapped last.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.DownloadFormatEpisode
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.extensions.setActionBarTitle
import de.elletec.plus.ui.common.extensions.setParcelableResultListener
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.IconPopupMenu
import de.elletec.plus.ui.mobile.common.dialogs.download.RemoveDownloadResult
import de.elletec.plus.ui.mobile.common.dialogs.download.RenewDownloadResult
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.favorites.watch.R
import de.elletec.plus.ui.mobile.favorites.watch.databinding.FragmentWatchDownloadEpisodeListBinding
import de.elletec.plus.ui.mobile.favorites.watch.extensions.showErrorSnackbar
import de.elletec.plus.ui.mobile.favorites.watch.library.WatchDownloadEpisodesListViewModel.EpisodesListUiState
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class WatchDownloadEpisodesListFragment :
    Hilt_WatchDownloadEpisodesListFragment<FragmentWatchDownloadEpisodeListBinding>() {

    @Inject
    lateinit var assistedFactory: WatchDownloadEpisodesListViewModelAssistedFactory
    private val navArgs: WatchDownloadEpisodesListFragmentArgs by navArgs()

    /**
     * The factory passes the format id from the navigation arguments into the assisted factory.
     * The lazy delegate builds the view model on first access in onViewCreated.
     */
    private val viewModel: WatchDownloadEpisodesListViewModel by viewModels {
        WatchDownloadEpisodesListViewModel.Factory(
            assistedFactory,
            navArgs.formatId,
        )
    }

    private lateinit var downloadedEpisodesAdapter: WatchEpisodeItemAdapter
    /**
     * Lazy because requireContext only works once the fragment is attached. The value is then
     * reused for menu choice and renew calls.
     */
    private val isTabletDevice by lazy { DeviceUtils.isTabletDevice(requireContext()) }
    private var popupMenu: IconPopupMenu? = null

    override fun createBinding(): FragmentWatchDownloadEpisodeListBinding =
        FragmentWatchDownloadEpisodeListBinding.inflate(layoutInflater)

    override fun onPause() {
        super.onPause()
        // Dismiss the popup menu if it is still open.
        popupMenu?.dismiss()
        // Dropping the reference lets the menu and its anchor view be released.
        popupMenu = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(navArgs.formatTitle)
        downloadedEpisodesAdapter = WatchEpisodeItemAdapter(
            onItemClickListener = ::onEpisodeClicked,
            onMoreClickListener = ::onEpisodeMoreClicked,
        )
        binding.episodeList.adapter = downloadedEpisodesAdapter
        binding.episodeList.layoutManager = LinearLayoutManager(binding.episodeList.context)
        // Fixed size lets RecyclerView skip relayout of itself when only item contents change.
        binding.episodeList.setHasFixedSize(true)
        // Pull-to-refresh is disabled; the widget only shows the loading state
        binding.refreshLayout.isEnabled = false

        observeWithFragment(viewModel.uiState) { state ->
            logger.d(msg = "Downloaded episodes: $state")
            // Initial shows the spinner until the first Data state hides it and hands the episodes
            // to the adapter.
            when (state) {
                EpisodesListUiState.Initial -> {
                    binding.refreshLayout.isRefreshing = true
                }
                is EpisodesListUiState.Data -> {
                    binding.refreshLayout.isRefreshing = false
                    downloadedEpisodesAdapter.submitList(state.downloads)
                }
            }
        }
        observeWithFragment(viewModel.downloadErrors) { downloadError ->
            downloadError.showErrorSnackbar(binding.root)
        }
        // Every event shows the same internet error, and the event's payload is ignored.
        observeWithFragment(viewModel.snackbarEvents) {
            showInternetError()
        }
        connectNavigationChannelToFragment(viewModel.navigationChannel, navigationHandler)
        // These listeners cover results from the remove and renew dialogs, which are opened
        // through navigation, for example from the phone bottom sheet.
        registerResultListeners()
    }

    private fun deleteDownload(rrn: String) {
        viewModel.deleteEpisodeDownload(rrn)
        // The snackbar appears as soon as deletion is requested, not after it finishes. It is
        // skipped when the fragment has no view.
        view?.let { RtlSnackbar.makeWithAction(it, R.string.download_removed) }
    }

    /**
     * The age rating and device type go to the view model, whose requirement check can lead into
     * the PIN flow handled by registerPinListeners.
     */
    private fun renewDownload(rrn: String, ageRating: Int) {
        viewModel.checkRequirementsAndRenewDownload(
            episodeId = rrn,
            ageRating = ageRating,
            isTablet = isTabletDevice,
        )
    }

    private fun showInternetError() {
        RtlSnackbar.makeWithAction(
            binding.root,
            R.string.watch_download_error_internet_connection_failed,
            null,
        )
    }

    private fun onEpisodeClicked(episode: DownloadFormatEpisode) {
        viewModel.onEpisodeClicked(episode)
    }

    private fun onEpisodeMoreClicked(episode: DownloadFormatEpisode, view: View) {
        // Registered on every tap so the lambdas capture this episode. A new registration under
        // the same key replaces the old one, so PIN results apply to the episode tapped last.
        registerPinListeners(episode)
        if (isTabletDevice) {
            showEpisodePopupMenu(episode, view)
        } else {
            viewModel.openDownloadLibraryBottomSheet(episode)
        }
    }

    private fun showEpisodePopupMenu(episode: DownloadFormatEpisode, view: View) {
        // Episodes in the Error state get both renew and delete. Any other state only offers
        // delete.
        val popupMenuId = if (episode.videoDownloadState is VideoDownloadState.Error) {
            R.menu.download_menu_renew_delete
        } else R.menu.download_menu_delete
        popupMenu = IconPopupMenu(requireContext(), view, Gravity.RIGHT).apply {
            setOnItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.tvDeleteDownload -> deleteDownload(episode.id)
                    R.id.tvRenewDownload -> renewDownload(episode.id, episode.ageRating)
                    else -> {}
                }
            }
            inflateMenu(popupMenuId)
        }
    }

    private fun registerPinListeners(episode: DownloadFormatEpisode) {
        // The bundle holds a PinOkAction ordinal under the request key, mapped back through
        // values(). Only DOWNLOAD renews directly, skipping the requirement check because the PIN
        // was accepted.
        setFragmentResultListener("result_listener_key_pin_code_valid") { requestKey, bundle ->
            val action = PinOkAction.values()[bundle.getInt(requestKey)]
            when (action) {
                PinOkAction.DOWNLOAD -> {
                    viewModel.renewEpisodeDownload(episode.id, isTabletDevice)
                }
                else -> {}
            }
        }
        // A retry after a PIN error runs the whole requirement check again instead of renewing
        // directly.
        setFragmentResultListener("result_listener_key_pin_code_error_retry") { _, _ ->
            viewModel.checkRequirementsAndRenewDownload(
                episode.id,
                episode.ageRating,
                isTabletDevice,
            )
        }
    }

    private fun registerResultListeners() {
        // Each key delivers one result type, so the cast follows from the key.
        setParcelableResultListener("result_listener_key_remove_download") { result ->
            deleteDownload((result as RemoveDownloadResult).rrn)
        }
        setParcelableResultListener("result_listener_key_renew_download") { result ->
            (result as RenewDownloadResult).let { renewDownload(it.rrn, it.ageRating) }
        }
    }
}
