/*
 * Turns a list of tracks paired with their download and player state into rows, diffing items by
 * track id. Each bind first fills in text, artwork, order number and the playing indicator, then
 * decides whether the row is dimmed and whether its menu shows. That decision reads two flags
 * shared by all rows: the connection flag and the global streaming permission. Both flags are
 * changed through setters that rebind every visible row. Taps on a row report its position and
 * track id at tap time, while the more button passes the whole Track to its callback.
 */
package de.elletec.plus.ui.mobile.music.common

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.joinNonBlank
import de.elletec.plus.ui.common.extensions.setExplicit
import de.elletec.plus.ui.common.onclicklistener.setOnThrottledClickListener
import de.elletec.plus.ui.mobile.common.utils.LottieAnimationConfig
import de.elletec.plus.ui.mobile.music.common.databinding.ItemTrackDetailsBinding

class MusicTracksListAdapter(
    private val onTrackClick: (position: Int, trackId: String) -> Unit,
    private val onSettingsClick: ((track: Track) -> Unit)? = null,
    private val trackViewType: Int,
    private val imageProvider: ((String?) -> String)? = null,
    private val showAlbum: Boolean = false,
) : ListAdapter<TrackWithOfflineState, MusicTracksListAdapter.MusicTracksDetailsViewHolder>(
    MusicTracksDiffCallback(),
) {

    /**
     * Starts false, so until setConnected(true) is called every row is bound as offline and only
     * downloaded tracks are enabled.
     */
    private var connected: Boolean = false
    private var canStreamMusic: Boolean = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MusicTracksDetailsViewHolder {
        val binding = ItemTrackDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return MusicTracksDetailsViewHolder(binding)
    }

    /**
     * Rebinds all rows only when the value actually changes, whereas setConnected rebinds on every
     * call.
     */
    fun setCanStreamMusic(canStreamMusic: Boolean) {
        if (canStreamMusic != this.canStreamMusic) {
            this.canStreamMusic = canStreamMusic
            notifyDataSetChanged()
        }
    }

    fun setConnected(isConnected: Boolean) {
        this.connected = isConnected
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MusicTracksDetailsViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    inner class MusicTracksDetailsViewHolder(
        private val binding: ItemTrackDetailsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * bindTrack must run first: it hides ivMore when there is no settings callback, and
         * applyEnabledState then sets the final menu visibility for the row.
         */
        fun bind(trackWithOfflineState: TrackWithOfflineState, position: Int) {
            bindTrack(trackWithOfflineState, position)
            if (!connected) {
                /* Offline: only downloaded tracks stay enabled and the menu is hidden */
                val isEnabled = trackWithOfflineState.offlineState == TrackOfflineState.DOWNLOADED
                applyEnabledState(
                    isEnabled = isEnabled,
                    isMenuVisible = false,
                )
                bindOfflineState(trackWithOfflineState.offlineState)
            } else {
                val rights = trackWithOfflineState.track.media?.rights
                val canStreamThisTrack = canStreamMusic && (rights?.canStream ?: false)
                // Example: with streaming off and rights.canStream null the row stays enabled with
                // no menu. With streaming on and rights null, both flags are false, so the row is
                // dimmed.
                val rightsNotDetermined = !canStreamMusic && rights?.canStream == null
                val isEnabled = canStreamThisTrack || rightsNotDetermined

                /* Online: the enabled state follows the global streaming setting and the track rights */
                applyEnabledState(
                    isEnabled = isEnabled,
                    isMenuVisible = canStreamThisTrack && onSettingsClick != null,
                )
                // Online, the offline indicator is updated only for tracks that can be streamed.
                if (canStreamThisTrack) {
                    bindOfflineState(trackWithOfflineState.offlineState)
                }
            }
        }

        private fun bindTrack(trackWithOfflineState: TrackWithOfflineState, position: Int) {
            binding.root.isSelected = trackWithOfflineState.track.isPlaying

            // A click reports the holder's current adapter position, read at click time.
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or not
                // yet laid out, so such taps are dropped.
                val currentPosition = bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClick(currentPosition, getItem(currentPosition), it)
                }
            }

            binding.viewImageOverlay.isVisible = trackWithOfflineState.track.isPlaying
            binding.ivPlayingState.isVisible = trackWithOfflineState.track.isPlaying
            // A null player state leaves the animation in whatever state it was already in.
            when (trackWithOfflineState.playerState) {
                MediaPlayerState.PLAYING -> { binding.ivPlayingState.startPlayingAnimation() }
                null -> {}
                else -> { binding.ivPlayingState.stopPlayingAnimation() }
            }

            binding.tvTitle.text = trackWithOfflineState.track.title
            binding.tvArtist.text = trackWithOfflineState.track.artists.map { it.name }.joinNonBlank(binding.bindingContext)

            binding.viewExplicit.setExplicit(trackWithOfflineState.track.isExplicit)

            // Type 0 shows a running number in place of artwork, type 1 shows the album thumbnail,
            // and any other value leaves both views as inflated.
            if (this@MusicTracksListAdapter.trackViewType == 0) {
                // Positions are zero-based, so the first row shows "1".
                binding.tvOrder.text = (position + 1).toString()

                // for current tracks we show the equalizer symbol instead
                binding.tvOrder.isInvisible = trackWithOfflineState.track.isPlaying
                binding.ivTrackImage.isInvisible = true
            } else if (this@MusicTracksListAdapter.trackViewType == 1) {
                binding.tvOrder.isVisible = false
                binding.ivTrackImage.isVisible = true
                // While the small album picture loads, the placeholder is a BitmapDrawable built
                // from the path string that imageProvider returns for that same picture URL.
                binding.ivTrackImage.load(trackWithOfflineState.track.album?.pictures?.small) {
                    binding.bindingContext.resources.run {
                        placeholder(BitmapDrawable(this, imageProvider?.invoke(trackWithOfflineState.track.album?.pictures?.small)))
                    }
                }
            }

            // With a callback, visibility of ivMore is left to applyEnabledState. Without one, the
            // button is hidden here and applyEnabledState hides it again.
            onSettingsClick?.let { onSettingsClick ->
                binding.ivMore.setOnThrottledClickListener {
                    onMoreClick(onSettingsClick, trackWithOfflineState, it)
                }
            } ?: run {
                binding.ivMore.isVisible = false
            }
            bindAlbum(trackWithOfflineState.track.album?.title)
            bindDuration(trackWithOfflineState.track.duration)
        }

        private fun bindAlbum(albumTitle: String?) {
            // The binding field is nullable, so layouts without an album view skip this block.
            binding.tvAlbum?.apply {
                isVisible = showAlbum

                if (showAlbum) {
                    text = albumTitle
                }
            }
        }

        private fun bindDuration(durationInSeconds: Int) {
            binding.tvDuration?.apply {
                text = DateTimeUtils.formatDurationClock(durationInSeconds)
                isVisible = true
            }
        }

        private fun applyEnabledState(
            isEnabled: Boolean,
            isMenuVisible: Boolean,
        ) {
            // Dims each direct child instead of the root. The disabled root then keeps its click
            // listener but does not fire it on taps.
            val alpha = if (isEnabled)1f else 0.4f
            val viewGroup = binding.root
            for (i in 0 until viewGroup.childCount) {
                val view = binding.root.getChildAt(i)
                view.alpha = alpha
            }
            binding.root.isEnabled = isEnabled
            binding.ivMore.isVisible = isMenuVisible
        }

        private fun bindOfflineState(
            trackOfflineState: TrackOfflineState,
        ) {
            // The when covers every TrackOfflineState value. PENDING_CLEAR passes a null config to
            // the animation view.
            val config = when (trackOfflineState) {
                TrackOfflineState.NOT_DOWNLOADED -> LottieAnimationConfig.OfflineState.Hidden
                TrackOfflineState.DOWNLOADED -> LottieAnimationConfig.OfflineState.Downloaded
                TrackOfflineState.DOWNLOADING, TrackOfflineState.PENDING_DOWNLOAD -> LottieAnimationConfig.OfflineState.PendingDownload
                TrackOfflineState.PENDING_CLEAR -> null
            }
            binding.lavOfflineState.enqueueConfig(config)
        }

        private fun onItemClick(
            position: Int,
            trackWithOfflineState: TrackWithOfflineState,
            v: View,
        ) {
            onTrackClick(position, trackWithOfflineState.track.id)
        }

        private fun onMoreClick(
            onSettingsClick: (track: Track) -> Unit,
            trackWithOfflineState: TrackWithOfflineState,
            it: View?,
        ) {
            onSettingsClick(trackWithOfflineState.track)
        }
    }

    /**
     * Rows are matched by track id. Contents are compared with equals on the whole item, so a
     * change in playing, offline or player state rebinds that row.
     */
    class MusicTracksDiffCallback : DiffUtil.ItemCallback<TrackWithOfflineState>() {

        override fun areContentsTheSame(
            oldItem: TrackWithOfflineState,
            newItem: TrackWithOfflineState,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: TrackWithOfflineState,
            newItem: TrackWithOfflineState,
        ): Boolean {
            return oldItem.track.id == newItem.track.id
        }
    }
}
