/*
 * Row view holder whose download indicator can be refreshed on its own, without binding the rest
 * of the row again.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter

import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.common.utils.toDownloadStateLottieConfig
import de.elletec.plus.ui.mobile.podcastscommon.databinding.ItemPodcastLibraryDownloadedBinding

class PodcastEpisodeDownloadViewHolder(private val binding: ItemPodcastLibraryDownloadedBinding) :
    BindingViewHolder(binding) {
    fun bindDownloadState(podcastEpisodeWithDownloadState: DownloadState) {
        // Hands the Lottie config derived from the state to the offline-state animation through
        // enqueueConfig; the rest of the binding is left untouched.
        binding.offlineStateAnimation.enqueueConfig(podcastEpisodeWithDownloadState.toDownloadStateLottieConfig())
    }
}
