/*
 * Shows a skeleton placeholder as the load-state row of a paged episode list. It uses the same
 * layout and holder type as the header adapter.
 */
package de.elletec.plus.ui.mobile.podcasts.player.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import de.elletec.plus.ui.mobile.podcasts.player.databinding.ItemPodcastEpisodeSkeletonBinding

class PodcastEpisodeLoadStateAdapter : LoadStateAdapter<PodcastSkeletonViewHolder>() {

    override fun onBindViewHolder(holder: PodcastSkeletonViewHolder, loadState: LoadState) {
        // The loadState is ignored, so every state the base adapter shows as a row gets the same
        // skeleton. By default those are Loading and Error.
        holder.startSkeleton()
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): PodcastSkeletonViewHolder {
        val binding = ItemPodcastEpisodeSkeletonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PodcastSkeletonViewHolder(binding)
    }
}
