/*
 * Renders downloaded episodes in a RecyclerView list. The list adapter diffs submitted
 * DownloadFormatEpisode lists by id and by equality. Each view holder binds one episode's poster
 * from app-internal storage, its title and subtitle lines, and its download animation state; once
 * the download is finished it also shows the play icon and, when progress is known, the watch
 * progress bar. Clicks on the row and on the more button go to the two callbacks passed to the
 * constructor.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.player.mediaprogress.entities.toPercentage
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.DownloadFormatEpisode
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.utils.toVideoDownloadConfig
import de.elletec.plus.ui.mobile.favorites.watch.R
import de.elletec.plus.ui.mobile.favorites.watch.databinding.ItemDownloadEpisodeBinding
import java.io.File

class WatchEpisodeItemAdapter(
    private val onItemClickListener: (DownloadFormatEpisode) -> Unit,
    private val onMoreClickListener: (DownloadFormatEpisode, View) -> Unit,
) : ListAdapter<DownloadFormatEpisode, WatchEpisodeItemAdapter.DownloadEpisodeViewHolder>(FavoriteEpisodeDiffItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadEpisodeViewHolder {
        val binding = ItemDownloadEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DownloadEpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DownloadEpisodeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so that bind can reach the adapter's two click callbacks.
     */
    inner class DownloadEpisodeViewHolder(
        private val binding: ItemDownloadEpisodeBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DownloadFormatEpisode) {
            // Listeners are set again on every bind because holders are recycled, so each lambda
            // captures the item of the current bind.
            binding.contentLayout.setOnClickListener { onItemClickListener(item) }
            binding.moreContainer.setOnClickListener { onMoreClickListener(item, binding.moreContainer) }

            // The poster path is resolved relative to the app's internal files directory, and a
            // null imagePath becomes an empty child name.
            val imageFile = File(binding.bindingContext.filesDir, item.imagePath ?: "")
            binding.poster.apply {
                Coil.imageLoader(context).enqueue(
                    ImageRequest
                        .Builder(context)
                        .data(imageFile)
                        .target(this)
                        .build(),
                )
            }

            // Title precedence is titleOverride, then the localized season string, then
            // yearlyPeriodInfo; it can still be null, which orEmpty below turns into an empty
            // entry.
            val title = item.titleOverride
                ?: item.seasonPeriodInfo?.let { season -> binding.getString(R.string.watch_downloaded_episode_season, season) }
                ?: item.yearlyPeriodInfo

            binding.titleText.text = StringUtils.joinArrayWithSeparator(
                binding.titleText.context,
                strings = arrayOf(
                    title.orEmpty(),
                    binding.titleText.context.getString(R.string.watch_downloaded_episode, item.episodeNumber),
                ),
            )

            // The subtitle is the age rating followed by either the remaining time or the total
            // length in minutes.
            val subtitleValues = listOf(
                binding.getString(R.string.watch_metadata_agerating, item.ageRating),
                if (item.viewProgress != null && item.viewProgress?.progressRelative != 1.0) {
                    binding.getString(
                        R.string.remaining_time,
                        DateTimeUtils.formatDurationText(item.duration - item.viewProgress!!.progressAbsolute),
                    )
                } else {
                    binding.getString(R.string.watch_metadata_duration_minutes, DateTimeUtils.secondsToMinutes(item.duration))
                },
            )
            binding.subtitleText.text = StringUtils.joinArrayWithSeparator(
                binding.subtitleText.context,
                strings = subtitleValues.toTypedArray(),
            )

            updateDownloadState(item.videoDownloadState)
            updatePlayButton(item.videoDownloadState)
            // The progress bar needs both a finished download and known progress; otherwise it is
            // hidden so a recycled row keeps no stale bar.
            if (item.videoDownloadState is VideoDownloadState.Finished && item.viewProgress != null) {
                binding.progressIndicator.progress = item.viewProgress!!.toPercentage()
                binding.progressIndicator.visibility = View.VISIBLE
            } else {
                binding.progressIndicator.visibility = View.GONE
            }
        }

        private fun updateDownloadState(downloadState: VideoDownloadState) {
            binding.offlineAnimation.setState(downloadState.toVideoDownloadConfig())
        }

        private fun updatePlayButton(videoDownloadState: VideoDownloadState) {
            // The play icon appears only for finished downloads and is GONE in every other state.
            binding.playIcon.visibility = if (videoDownloadState is VideoDownloadState.Finished) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Rows are matched by id, and full equals decides whether a matched row must be rebound.
     */
    private object FavoriteEpisodeDiffItemCallback : DiffUtil.ItemCallback<DownloadFormatEpisode>() {

        override fun areItemsTheSame(oldItem: DownloadFormatEpisode, newItem: DownloadFormatEpisode): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DownloadFormatEpisode, newItem: DownloadFormatEpisode): Boolean {
            return oldItem == newItem
        }
    }
}
