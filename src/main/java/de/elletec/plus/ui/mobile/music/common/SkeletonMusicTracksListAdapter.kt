/*
 * Fills a list with placeholder track rows while real data loads. Every item is the same singleton
 * object, so the diff treats all rows as equal and only the item count matters. Binding a row
 * attaches skeleton drawables to its image, title, artist and menu views and keeps them in the
 * holder. Recycling the row disposes and clears them.
 */
package de.elletec.plus.ui.mobile.music.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.elletec.plus.ui.common.animation.skeletons.SkeletonDrawableDisposable
import de.elletec.plus.ui.common.animation.skeletons.disposeSkeletons
import de.elletec.plus.ui.common.extensions.getSkeletonViews
import de.elletec.plus.ui.mobile.music.common.databinding.ItemTrackDetailsSkeletonBinding

class SkeletonMusicTracksListAdapter : ListAdapter<SkeletonMusicTracksListAdapter.SkeletonTrack, SkeletonMusicTracksListAdapter.SkeletonMusicTrackViewHolder>(
    SkeletonDiff,
) {

    companion object {

        /**
         * Creates skeleton items to show while loading.
         * - If itemCount is provided, it returns exactly that many items.
         * - If null, it returns 3 items.
         */
        fun createSkeletonTracks(itemCount: Int? = null): List<SkeletonTrack> =
            itemCount?.let { count ->
                generateSequence { skeletonTrackItem() }.take(count).toList()
            } ?: generateSequence { skeletonTrackFallback() }.take(3).toList()

        /**
         * This and skeletonTrackFallback both return the same singleton, so the two branches of
         * createSkeletonTracks differ only in count.
         */
        private fun skeletonTrackItem(): SkeletonTrack = SkeletonTrack

        private fun skeletonTrackFallback(): SkeletonTrack = SkeletonTrack
    }

    /**
     * A single shared instance, so a list of five skeletons holds the same object five times.
     */
    object SkeletonTrack

    private object SkeletonDiff : DiffUtil.ItemCallback<SkeletonTrack>() {
        /**
         * All items are identical, so going from 3 to 5 skeletons is diffed as two insertions and
         * no changes.
         */
        override fun areContentsTheSame(oldItem: SkeletonTrack, newItem: SkeletonTrack): Boolean = true
        override fun areItemsTheSame(oldItem: SkeletonTrack, newItem: SkeletonTrack): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SkeletonMusicTrackViewHolder {
        val binding = ItemTrackDetailsSkeletonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkeletonMusicTrackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SkeletonMusicTrackViewHolder, position: Int) {
        holder.bindSkeleton()
    }

    /**
     * Releases the drawables before the holder is reused, so the next bind starts with an empty
     * list.
     */
    override fun onViewRecycled(holder: SkeletonMusicTrackViewHolder) {
        super.onViewRecycled(holder)
        holder.releaseSkeleton()
    }

    inner class SkeletonMusicTrackViewHolder(
        private val binding: ItemTrackDetailsSkeletonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Filled by bindSkeleton and emptied only by releaseSkeleton.
         */
        private val skeletonDrawables = mutableListOf<SkeletonDrawableDisposable>()

        fun bindSkeleton() {
            // Appends rather than replaces, so repeated binds without a recycle in between add
            // more entries to the list.
            skeletonDrawables += binding.ivTrackImage.getSkeletonViews()
            skeletonDrawables += binding.tvTitle.getSkeletonViews()
            skeletonDrawables += binding.tvArtist.getSkeletonViews()
            skeletonDrawables += binding.ivMore.getSkeletonViews()
        }

        fun releaseSkeleton() {
            disposeSkeletons(skeletonDrawables)
            skeletonDrawables.clear()
        }
    }
}
