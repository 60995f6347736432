/*
 * Shows selectable artists in a RecyclerView list and reports analytics for them through the
 * TeaserRowTrackingAdapter base. Binding sets each row's name, avatar and activated state from its
 * Artist. A click first reports a teaser click for the holder's current position, then passes the
 * artist to onClick. trackTeaser reports a view at most once per artist id until
 * resetShownPositions clears the record, and each teaser identifies its artist by a DEEZER artist
 * RRN.
 */
package de.elletec.plus.ui.mobile.music.selectartist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.adapter.TeaserRowTrackingAdapter
import de.elletec.plus.ui.mobile.music.selectartist.databinding.ItemArtistBinding

class SelectArtistAdapter(
    teaserSetId: String,
    teaserSetPosition: Int,
    teaserRowTitle: String,
    fragmentLifecycleOwner: LifecycleOwner,
    private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val onClick: (Artist) -> Unit,
) : TeaserRowTrackingAdapter<Artist, SelectArtistAdapter.SelectArtistViewHolder>(
        teaserRowTitle,
        fragmentLifecycleOwner,
        onTrackableTeaserEventListener,
        teaserSetId,
        teaserSetPosition,
        SelectArtistDiffCallback(),
    ) {
    /**
     * Artist ids already reported as viewed; cleared only by resetShownPositions.
     */
    private val trackedArtistIds: MutableList<String> = mutableListOf()

    override fun buildTeaser(
        data: Artist,
        teaserSet: TrackableTeaserSet,
        position: Int,
    ): TrackableTeaser =
        TrackableTeaser(
            position,
            data.name,
            "",
            teaserSet,
            MusicTrackableContent.Artist(
                createRrn(
                    MusicRrnContent.DEEZER,
                    MusicRrnType.ARTIST,
                    data.id,
                ),
            ),
        )

    override fun onBindViewHolder(
        holder: SelectArtistViewHolder,
        position: Int,
    ) {
        val item = getItem(position)

        // The listener reads bindingAdapterPosition at click time because the bound position may
        // be stale after list changes; if the holder is detached (NO_POSITION), tracking is
        // skipped but onClick still runs with the item captured at bind time.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onTeaserClick(currentPosition)
            }
            onClick(item)
        }

        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SelectArtistViewHolder =
        SelectArtistViewHolder(
            ItemArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

    override fun resetShownPositions() {
        trackedArtistIds.clear()
    }

    override fun trackTeaser(position: Int) {
        // Each artist is tracked only once
        val item = getItem(position)
        // Example: if position 3 holds artist id a1 and is reported, a later call for any position
        // holding a1 does nothing until reset; a null item is ignored.
        if (item != null && !trackedArtistIds.contains(item.id)) {
            trackedArtistIds.add(item.id)
            createTeaser(position)?.let { onTrackableTeaserEventListener.onTeaserViewed(it) }
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returning the position makes every position its own view type, so a holder is only reused
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Rows match by artist id. A row is rebound when its name, pictures or isSelected change, so
     * toggling selection refreshes only that artist's row.
     */
    class SelectArtistDiffCallback : DiffUtil.ItemCallback<Artist>() {
        override fun areItemsTheSame(
            oldItem: Artist,
            newItem: Artist,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: Artist,
            newItem: Artist,
        ): Boolean =
            oldItem.name == newItem.name &&
                oldItem.pictures == newItem.pictures &&
                oldItem.isSelected == newItem.isSelected
    }

    inner class SelectArtistViewHolder(private val binding: ItemArtistBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(artist: Artist): ItemArtistBinding =
            binding.apply {
                tvArtist.text = artist.name
                // The small picture URL is null when the artist has no pictures, and it is passed
                // to Coil as is.
                ivAvatar.let { imageView ->
                    val url = artist.pictures?.small
                    val loader = Coil.imageLoader(imageView.context)
                    val request =
                        ImageRequest.Builder(imageView.context).data(url).target(imageView).build()
                    loader.enqueue(request)
                }
                // Exposes selection as the row's activated view state.
                root.isActivated = artist.isSelected
            }
    }
}
