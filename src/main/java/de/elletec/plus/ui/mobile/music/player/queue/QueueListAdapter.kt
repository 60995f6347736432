/*
 * Paged RecyclerView adapter for the music queue that also builds analytics teasers through its
 * base class. QueueListViewHolder binds each row's track data and routes row clicks, long clicks,
 * delete, favourite, more and drag touches to the constructor callbacks, mostly with the item's
 * queue index. Dragging is controlled by one adapter-wide flag: a press on a reorder handle clears
 * it and calls onDragStarted, and onMoveFinished reports the move and sets it again after
 * debounceDelay. During a drag, rows move only in the view through notifyItemMoved.
 */
package de.elletec.plus.ui.mobile.music.player.queue

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.music.entities.QueueTrack
import de.elletec.plus.functionality.music.queue.MusicQueueItem
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.adapter.PagingDataTeaserTrackingAdapter
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.musicQueueItemTeaser
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.mobile.music.common.reorder.MoveItemFinished
import de.elletec.plus.ui.mobile.music.common.reorder.MoveItemListener
import de.elletec.plus.ui.mobile.music.common.reorder.QueueItemIndexViewHolder
import de.elletec.plus.ui.mobile.music.player.R
import de.elletec.plus.ui.mobile.music.player.databinding.ItemMusicQueueTrackBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class QueueListAdapter(
    teaserSetId: String,
    teaserSetPosition: Int,
    teaserRowTitle: String,
    fragmentLifecycleOwner: LifecycleOwner,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val onClick: (Int) -> Unit,
    private val onLongClick: (String, Int) -> Unit,
    private val onDeleteClick: (Int) -> Unit,
    private val onFavoriteClick: (String, MusicQueueItem) -> Unit,
    private val onMoreClick: (String, Int) -> Unit,
    private val onDragStarted: (QueueListViewHolder) -> Unit,
    private val onDragItemFinishedCallback: (Int, Int) -> Unit,
    private val imageProvider: ((String?) -> String?)?,
    private val lifecycleScope: CoroutineScope,
) : PagingDataTeaserTrackingAdapter<MusicQueueItem, QueueListAdapter.QueueListViewHolder>(
    teaserRowTitle,
    fragmentLifecycleOwner,
    onTrackableTeaserEventListener,
    teaserSetId,
    teaserSetPosition,
    QueueListDiffCallback(),
), MoveItemListener, MoveItemFinished {

    /**
     * The teaser is built from the item and its list position by the musicQueueItemTeaser
     * extension.
     */
    override fun buildTeaser(entity: MusicQueueItem, setType: TrackableTeaserSet, positionInList: Int): TrackableTeaser? =
        entity.musicQueueItemTeaser(setType, positionInList)

    /**
     * One flag shared by all rows. A drag touch sets it false and onMoveFinished sets it true
     * after debounceDelay. bind combines it with whether the bound item is a flow item.
     */
    var dragEnabled = true
        private set

    override fun onBindViewHolder(holder: QueueListViewHolder, position: Int) {
        // When getItem returns null nothing is bound, so a recycled holder keeps its previous
        // views and listeners.
        getItem(position)?.let { item ->
            holder.bind(
                item,
                { index ->
                    onTeaserClick(index)
                    // Both calls get the item's queue index, not the adapter position; the teaser
                    // click is reported before the caller's handler runs.
                    onClick(index)
                },
                onDeleteClick,
                onFavoriteClick,
                onMoreClick,
                onDragStarted,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueueListViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemMusicQueueTrackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return QueueListViewHolder(binding)
    }

    override fun onItemMoved(startPosition: Int, endPosition: Int) {
        // Only the view order changes here; the final move is reported once through
        // onMoveFinished.
        notifyItemMoved(startPosition, endPosition)
    }

    /**
     * The move is forwarded only when both positions are valid, but dragging is allowed again
     * either way, e.g. a finish with NO_POSITION as start still resets the flag after 500 ms.
     */
    override fun onMoveFinished(startPosition: Int, endPosition: Int) {
        if (startPosition != RecyclerView.NO_POSITION && endPosition != RecyclerView.NO_POSITION) {
            onDragItemFinishedCallback(startPosition, endPosition)
        }
        lifecycleScope.apply {
            // The reset runs in lifecycleScope, so if that scope is cancelled before the delay
            // ends, dragEnabled stays false.
            launch {
                delay(debounceDelay)
                dragEnabled = true
            }
        }
    }

    /**
     * The suppression covers the reorder handle's touch listener, which consumes touches without
     * calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    inner class QueueListViewHolder(
        private val binding: ItemMusicQueueTrackBinding,
    ) : RecyclerView.ViewHolder(binding.root), QueueItemIndexViewHolder {

        /**
         * -1 until the first bind; exposed through QueueItemIndexViewHolder.getQueueIndex.
         */
        private var queueIndex: Int = -1

        override fun getQueueIndex(): Int = queueIndex

        /**
         * Every listener and view state is set again on each bind because holders are reused for
         * other items; the binding is returned.
         */
        fun bind(
            item: MusicQueueItem,
            onClick: (Int) -> Unit,
            onDeleteClick: (Int) -> Unit,
            onFavoriteClick: (String, MusicQueueItem) -> Unit,
            onMoreClick: (String, Int) -> Unit,
            onDragStarted: (QueueListViewHolder) -> Unit,
        ): ItemMusicQueueTrackBinding = binding.apply {
            // Stored on each bind because holders are recycled; the index comes from the item, not
            // from the adapter position.
            queueIndex = item.getIndex()
            // Only Loaded items carry a track; for other items track is null and the placeholders
            // below are shown.
            val track = (item as? MusicQueueItem.Loaded)?.track
            val isCurrentlyPlaying = item.isCurrentlyPlaying
            // The three true branches reduce to isCurrentlyPlaying || item.isFlow: delete and
            // reorder are hidden for the playing row and for flow items, e.g. a non-playing,
            // non-flow row shows both.
            val shouldDeleteButtonHide = when {
                isCurrentlyPlaying && item.isFlow -> true
                isCurrentlyPlaying && !item.isFlow -> true
                !isCurrentlyPlaying && item.isFlow -> true
                else -> false
            }

            root.apply {
                isSelected = isCurrentlyPlaying
                setOnClickListener { handleClick(onClick, item, it) }
            }

            deleteButton.apply {
                // isInvisible keeps the button's space, so the row layout stays the same whether
                // or not it shows.
                isInvisible = shouldDeleteButtonHide
                setOnClickListener { handleDeleteClick(onDeleteClick, item, it) }
            }

            favoriteButton.apply {
                val iconRes = if (item.isFavorite) R.drawable.ic_star_filled else R.drawable.ic_star
                this.setImageResource(iconRes)
                // Favourite and more show only for flow items, while delete and reorder are hidden
                // for them.
                isInvisible = !item.isFlow
            }

            moreButton.apply {
                isInvisible = !item.isFlow
                // track is captured at bind time, so the handler acts on the track bound with this
                // item.
                setOnClickListener { handleMoreClick(track, onMoreClick, item, it) }
            }

            // Non-Loaded items and tracks without a title fall back to the placeholder string.
            title.text = track?.title ?: getString(R.string.unknown_title_placeholder)
            // Only the first artist is shown; an empty or missing list gives the placeholder.
            artist.text = track?.artist?.firstOrNull() ?: getString(R.string.unknown_artist_placeholder)
            val imageLoader = Coil.imageLoader(trackImage.context)
            // Coil loads coverUrl into the image view and shows, while loading, a BitmapDrawable
            // created from the path string imageProvider returns for that URL.
            val imageRequest = ImageRequest.Builder(trackImage.context)
                .data(track?.coverUrl)
                .target(trackImage)
                .placeholder(BitmapDrawable(bindingContext.resources, imageProvider?.invoke(track?.coverUrl)))
                .build()
            imageLoader.enqueue(imageRequest)
            // Overlay and animation view show only on the playing row; whether the animation runs
            // follows mediaPlayerState.
            trackImageOverlay.isVisible = isCurrentlyPlaying
            playingState.isGone = !isCurrentlyPlaying
            updatePlayingState(item.mediaPlayerState)

            reorderButton.apply {
                isInvisible = shouldDeleteButtonHide
                // Flow items never start a drag.
                val rowDragEnabled = !item.isFlow
                // The listener reads dragEnabled when touched, not at bind time, so a drag begun
                // in any row blocks all others until the flag resets.
                setOnTouchListener { v, event ->
                    handleDragTouch(
                        dragEnabled && rowDragEnabled,
                        onDragStarted,
                        this@QueueListViewHolder,
                        v,
                        event
                    )
                }
            }

            // Cleared first so a recycled holder bound to an item without a track id does not keep
            // the previous item's long-click or favourite handlers.
            root.setOnLongClickListener(null)
            favoriteButton.setOnClickListener(null)
            track?.id?.let { musicId ->
                root.apply {
                    setOnLongClickListener { handleFavoriteLongClick(musicId, item, it) }
                }
                favoriteButton.apply {
                    setOnClickListener { handleFavoriteClick(onFavoriteClick, musicId, item, it) }
                }
            }

            // album and duration are nullable in the binding, so these updates are skipped when
            // the view is not in the inflated layout.
            album?.text = track?.album
            updateDuration(track?.duration)
        }

        private fun handleClick(
            onClick: (Int) -> Unit,
            item: MusicQueueItem,
            view: View,
        ) {
            onClick(item.getIndex())
        }

        private fun handleDeleteClick(
            onDeleteClick: (Int) -> Unit,
            item: MusicQueueItem,
            view: View,
        ) {
            onDeleteClick(item.getIndex())
        }

        private fun handleMoreClick(
            track: QueueTrack?,
            onMoreClick: (String, Int) -> Unit,
            item: MusicQueueItem,
            view: View,
        ) {
            // Nothing happens without a track id; when there is one, the item is Loaded, because
            // only Loaded items supply a track, so the cast holds.
            track?.id?.let {
                onMoreClick.invoke(
                    it,
                    (item as MusicQueueItem.Loaded).getIndex(),
                )
            }
        }

        private fun handleDragTouch(
            dragEnabled: Boolean,
            onDragStarted: (QueueListViewHolder) -> Unit,
            holder: QueueListViewHolder,
            view: View,
            event: MotionEvent,
        ): Boolean {
            // Only a press starts a drag, and only while dragging is allowed; the flag is cleared
            // before notifying, so no other row can start a drag until onMoveFinished resets it.
            if (event.action == MotionEvent.ACTION_DOWN && dragEnabled) {
                this@QueueListAdapter.dragEnabled = false
                onDragStarted(holder)
            }
            // Every touch on the handle is consumed, including when no drag starts.
            return true
        }

        private fun handleFavoriteLongClick(
            musicId: String,
            item: MusicQueueItem,
            view: View,
        ): Boolean {
            // This handler is set only when the track has an id, so the item is Loaded and the
            // cast holds; true marks the long click as handled.
            onLongClick.invoke(musicId, (item as MusicQueueItem.Loaded).getIndex())
            return true
        }

        private fun handleFavoriteClick(
            onFavoriteClick: (String, MusicQueueItem) -> Unit,
            musicId: String,
            item: MusicQueueItem,
            view: View,
        ) {
            onFavoriteClick.invoke(musicId, item)
        }

        private fun updatePlayingState(mediaPlayerState: MediaPlayerState) {
            // Only PLAYING runs the animation; any other state stops it.
            if (mediaPlayerState == MediaPlayerState.PLAYING) {
                binding.playingState.playAnimation()
            } else {
                binding.playingState.cancelAnimation()
            }
        }

        private fun updateDuration(duration: Int?) {
            // A null duration clears the text.
            binding.duration?.text = duration?.let {
                DateTimeUtils.formatDurationClock(it)
            }
        }
    }
}
