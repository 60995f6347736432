/*
 * Shows the playback queue as a paged track list, with skeleton rows until the first load ends,
 * and lets the user play, delete, favorite, reorder by drag, open a context menu for a track, or
 * clear the whole queue. onViewCreated builds the RecyclerView, then the toolbar, then subscribes
 * to the view model's flows, which drive the list data, list title, toolbar title and clear-queue
 * item. Each user action is passed straight to MusicPlayerQueueViewModel. The queue adapter's load
 * state decides when the skeleton is cleared and when the list jumps to its end. Add and remove
 * animations are switched off after a drag and back on before the next delete or drag.
 */
package de.elletec.plus.ui.mobile.music.player.queue

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.music.entities.ToolbarTitle
import de.elletec.plus.functionality.music.queue.MusicQueueItem
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.recyclerview.LazyLoadingOnScrollListener
import de.elletec.plus.ui.mobile.common.recycler.music.MusicRowListItemDecoration
import de.elletec.plus.ui.mobile.music.common.SkeletonMusicTracksListAdapter
import de.elletec.plus.ui.mobile.music.common.reorder.ReorderItemTouchHelper
import de.elletec.plus.ui.mobile.music.player.R
import de.elletec.plus.ui.mobile.music.player.databinding.FragmentMusicPlayerQueueBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MusicPlayerQueueFragment :
    Hilt_MusicPlayerQueueFragment<FragmentMusicPlayerQueueBinding>() {
    private lateinit var skeletonMusicTracksListAdapter: SkeletonMusicTracksListAdapter
    private lateinit var queueListAdapter: QueueListAdapter

    /**
     * Cached on first read, so the first read must come before disableItemAnimations sets the
     * duration to 0; otherwise 0 is cached and restoring leaves animations off.
     * restoreItemAnimations, which runs from requestDrag and onTrackDelete, is where these values
     * are read.
     */
    private val addAnimDuration: Long by lazy {
        (binding.tracksList.itemAnimator as SimpleItemAnimator).addDuration
    }
    private val removeAnimDuration: Long by lazy {
        (binding.tracksList.itemAnimator as SimpleItemAnimator).removeDuration
    }

    private val viewModel by viewModels<MusicPlayerQueueViewModel>()

    private lateinit var reorderItemTouchHelper: ReorderItemTouchHelper

    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Holds the collector from scrollToLastPosition, so each new call cancels the old one instead
     * of stacking collectors.
     */
    private var scrollToLastJob: Job? = null

    override fun createBinding() = FragmentMusicPlayerQueueBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run before setupView, because the uiState observers use the
        // lateinit adapters and the touch helpers built from queueListAdapter.
        setupRecyclerView()
        setupToolbar()
        setupView()
    }

    /**
     * Shows 15 placeholder rows, then clears them as soon as the refresh state is anything other
     * than Loading (NotLoading or Error). distinctUntilChangedBy ignores emissions where only the
     * append or prepend state changed.
     */
    private fun initSkeleton() {
        skeletonMusicTracksListAdapter.submitList(
            SkeletonMusicTracksListAdapter.createSkeletonTracks(15),
        )

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                queueListAdapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .collect { states ->
                        if (states.refresh !is LoadState.Loading) {
                            skeletonMusicTracksListAdapter.submitList(null)
                        }
                    }
            }
        }
    }

    /**
     * Restores the animation durations first, so the removal animates even if the last drag set
     * them to zero.
     */
    private fun onTrackDelete(index: Int) {
        restoreItemAnimations()

        viewModel.removeTrackAt(index)
    }

    private fun onTrackSelected(index: Int) {
        viewModel.goToMediaItem(index)
    }

    private fun openContextMenu(
        trackId: String,
        index: Int,
    ) {
        viewModel.openContextMenu(trackId, index)
    }

    /**
     * Called from the adapter to begin a drag; it restores the animations before the
     * ItemTouchHelper takes over.
     */
    private fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
        restoreItemAnimations()

        itemTouchHelper.startDrag(viewHolder)
    }

    private fun restoreItemAnimations() {
        (binding.tracksList.itemAnimator as SimpleItemAnimator).run {
            addDuration = addAnimDuration
            removeDuration = removeAnimDuration
        }
    }

    /**
     * The skeleton adapter comes first in the ConcatAdapter, so its rows sit above the queue rows;
     * after submitList(null) it adds no rows.
     */
    private fun setupRecyclerView(): RecyclerView {
        return binding.tracksList.apply {
            skeletonMusicTracksListAdapter = SkeletonMusicTracksListAdapter()

            queueListAdapter =
                QueueListAdapter(
                    "",
                    0,
                    getString(R.string.music_queue_header_title),
                    this@MusicPlayerQueueFragment,
                    viewModel,
                    ::onTrackSelected,
                    ::openContextMenu,
                    ::onTrackDelete,
                    ::onFavoritesClicked,
                    ::openContextMenu,
                    ::requestDrag,
                    ::onDragItemFinished,
                    { size -> viewModel.getMusicImagePath(size) },
                    lifecycleScope,
                )

            val concatAdapter =
                ConcatAdapter(
                    skeletonMusicTracksListAdapter,
                    queueListAdapter,
                )

            layoutManager = LinearLayoutManager(context)
            adapter = concatAdapter
            addItemDecoration(MusicRowListItemDecoration(requireContext()))

            // The touch helpers are built from queueListAdapter, so this must stay after the
            // adapter is assigned.
            reorderItemTouchHelper =
                ReorderItemTouchHelper(moveItemListener = queueListAdapter, moveItemFinished = queueListAdapter)
            itemTouchHelper = ItemTouchHelper(reorderItemTouchHelper)
            itemTouchHelper.attachToRecyclerView(this)

            // Positions here are ConcatAdapter positions, which match queue positions once the
            // skeleton list is empty.
            adapter?.registerAdapterDataObserver(
                object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeMoved(
                        fromPosition: Int,
                        toPosition: Int,
                        itemCount: Int,
                    ) {
                        super.onItemRangeMoved(fromPosition, toPosition, itemCount)

                        // Keep the list at the top when an item is moved to position 0 or 1.
                        if (toPosition <= 1) {
                            scrollToPosition(0)
                        }
                    }
                },
            )

            // More tracks are requested only while the adapter's dragEnabled flag is true; when it
            // is false, reaching the scroll trigger does nothing.
            addOnScrollListener(
                LazyLoadingOnScrollListener(
                    itemsCountProvider = { queueListAdapter.itemCount },
                    3,
                    lazyLoadingAction = {
                        if (queueListAdapter.dragEnabled) {
                            viewModel.loadMore()
                        }
                    },
                ),
            )
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            inflateMenu(R.menu.menu_music_queue)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // Returns true for every item, so any menu click counts as handled, even ids with no
            // branch here.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_clear_queue -> showClearQueueDialog()
                }

                true
            }
        }
    }

    private fun showClearQueueDialog() {
        // Cancel only closes the dialog; confirm asks the view model to clear the queue, then
        // closes it.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.music_queue_dialog_title)
            .setMessage(R.string.music_queue_dialog_message)
            .setNegativeButton(R.string.music_queue_dialog_btn_cancel) { di, _ ->
                di.dismiss()
            }
            .setPositiveButton(R.string.music_queue_dialog_btn_confirm) { di, _ ->
                viewModel.clearQueue()
                di.dismiss()
            }
            .create()
            .show()
    }

    private fun setupView() {
        observeWithFragment(viewModel.uiState) { uiState ->
            when (uiState) {
                // The Initial state only starts the skeleton; each Initial emission launches
                // another load-state collector.
                MusicPlayerQueueUiState.Initial -> {
                    initSkeleton()
                }

                is MusicPlayerQueueUiState.Content -> {
                    // In this flow the header shows the history title and the list follows its
                    // last item once loading settles.
                    if (uiState.isDeezerFlow) {
                        queueListAdapter.title = getString(R.string.music_player_history_tracking_title)
                        scrollToLastPosition()
                    } else {
                        queueListAdapter.title = getString(R.string.music_player_queue_tracking_title)
                    }

                    updateToolbarTitle(uiState.toolBarTitle)

                    updateClearItem(uiState.deleteState)

                    // Resets the reorder helper before the new paging data replaces the list.
                    reorderItemTouchHelper.resetState()
                    // A null queueList keeps the data already shown.
                    uiState.queueList?.let { queueListAdapter.submitData(it) }
                }
            }
        }

        // Writes the same menu item as updateClearItem, so whichever emission comes last sets its
        // alpha and enabled state.
        observeWithFragment(viewModel.hasMultipleItemsFlow) { hasMultipleItems ->
            binding.toolbar.menu.findItem(R.id.action_clear_queue).apply {
                // 102 is 40% of the full alpha of 255, which dims the icon.
                icon?.alpha = if (hasMultipleItems) 255 else 102
                isEnabled = hasMultipleItems
            }
        }

        observeWithFragment(viewModel.queueActionsFlow) { target ->
            navigationHandler.onNavigate(target)
        }
    }

    /**
     * Leaves the current title unchanged when toolbarTitle or its titleRes is null.
     */
    private fun updateToolbarTitle(toolbarTitle: ToolbarTitle?): MaterialToolbar =
        binding.toolbar.apply {
            toolbarTitle?.titleRes?.let {
                title = getString(it)
            }
        }

    /**
     * HIDE hides the item. ENABLE shows it fully opaque and clickable. Any other state shows it
     * dimmed to alpha 102 and disabled.
     */
    private fun updateClearItem(deleteState: DeleteState) =
        binding.toolbar.menu.findItem(R.id.action_clear_queue).apply {
            isVisible = deleteState != DeleteState.HIDE
            icon?.alpha = if (deleteState == DeleteState.ENABLE) 255 else 102
            isEnabled = deleteState == DeleteState.ENABLE
        }

    private fun disableItemAnimations() {
        (binding.tracksList.itemAnimator as SimpleItemAnimator).run {
            addDuration = 0L
            removeDuration = 0L
        }
    }

    /**
     * Turns add and remove animations off before the view model moves the track, so the list
     * update that follows is applied without them. They stay off until onTrackDelete or
     * requestDrag restores them.
     */
    private fun onDragItemFinished(
        startPosition: Int,
        endPosition: Int,
    ) {
        disableItemAnimations()
        viewModel.moveTrack(startPosition, endPosition)
    }

    private fun onFavoritesClicked(
        trackId: String,
        item: MusicQueueItem,
    ) {
        viewModel.onFavoritesClicked(trackId, item)
    }

    /**
     * Uses CREATED rather than STARTED, so the collector keeps running while the fragment is
     * stopped. Each time refresh changes to NotLoading, it scrolls to itemCount - 1; for example,
     * with 20 queue items it scrolls to index 19.
     */
    private fun scrollToLastPosition() {
        scrollToLastJob?.cancel()
        scrollToLastJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                queueListAdapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh is LoadState.NotLoading }
                    .collect {
                        binding.tracksList.scrollToPosition(queueListAdapter.itemCount - 1)
                    }
            }
        }
    }
}
