/*
 * Shows one skeleton placeholder row for each Int item submitted, and never reads the item values.
 * PodcastEpisodeDiff decides which rows change. A holder starts its skeleton when it is bound and
 * stops it when it is recycled.
 */
package de.elletec.plus.ui.mobile.podcasts.player.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import de.elletec.plus.ui.mobile.podcasts.player.databinding.ItemPodcastEpisodeSkeletonBinding

class PodcastEpisodeHeaderLoadStateListAdapter :
    ListAdapter<Int, PodcastSkeletonViewHolder>(PodcastEpisodeDiff) {

    override fun onBindViewHolder(holder: PodcastSkeletonViewHolder, position: Int) {
        // The item at this position is not read, so only the number of submitted items affects
        // what is shown.
        holder.startSkeleton()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastSkeletonViewHolder {
        val binding = ItemPodcastEpisodeSkeletonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PodcastSkeletonViewHolder(binding)
    }

    override fun onViewRecycled(holder: PodcastSkeletonViewHolder) {
        // This matches the startSkeleton call in onBindViewHolder, so the skeleton from each bind
        // is stopped once the row is recycled.
        holder.stopSkeleton()
        super.onViewRecycled(holder)
    }
}
