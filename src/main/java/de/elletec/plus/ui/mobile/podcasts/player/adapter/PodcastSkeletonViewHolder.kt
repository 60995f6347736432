/*
 * Shows a placeholder row for a podcast episode while real content is not yet shown. Each holder
 * owns its own SkeletonCoordinator, and its caller turns the animation on and off through
 * startSkeleton and stopSkeleton.
 */
package de.elletec.plus.ui.mobile.podcasts.player.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import de.elletec.plus.ui.common.animation.skeletons.SkeletonCoordinator
import de.elletec.plus.ui.mobile.podcasts.player.databinding.ItemPodcastEpisodeSkeletonBinding

@StabilityInferred(parameters = 1)
class PodcastSkeletonViewHolder(
    private val binding: ItemPodcastEpisodeSkeletonBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val skeletonCoordinator = SkeletonCoordinator()

    fun startSkeleton() {
        // The six views of the skeleton layout are registered before startAnimation runs, so the
        // coordinator animates exactly these views.
        skeletonCoordinator.setSkeletonViews(
            binding.podcastEpisodeTitle,
            binding.podcastEpisodeTimeInfo,
            binding.podcastEpisodePlaybackListIndicatorIcon,
            binding.podcastEpisodeOnDownloadIcon,
            binding.podcastEpisodeAbstract,
            binding.podcastEpisodeDivider
        )
        skeletonCoordinator.startAnimation()
    }

    fun stopSkeleton() {
        skeletonCoordinator.stopAnimation()
    }
}
