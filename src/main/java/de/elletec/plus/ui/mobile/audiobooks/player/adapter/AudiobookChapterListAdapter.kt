/*
 * Shows ChapterListItem rows in a RecyclerView, and diffs each submitted list so that only changed
 * rows are rebound. Each row sets its selection state and click action. On the chapter currently
 * in the player, an equalizer animation replaces the chapter number. That animation plays or
 * pauses according to the item's playback flag.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.audiobooks.player.databinding.ItemAudiobooksChapterBinding

class AudiobookChapterListAdapter : ListAdapter<ChapterListItem, AudiobookChapterListAdapter.ChapterViewHolder>(ItemCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChapterViewHolder {
        val binding =
            ItemAudiobooksChapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChapterViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ChapterViewHolder,
        position: Int,
    ) = holder.bind(getItem(position))

    class ChapterViewHolder(private val binding: ItemAudiobooksChapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onChapterClick(chapterListItem: ChapterListItem, view: View) {
            chapterListItem.playTrack.invoke()
        }

        fun bind(chapterListItem: ChapterListItem) {
            binding.root.isSelected = chapterListItem.isCurrentlyInPlayer
            // The listener is set again on every bind, so a recycled holder calls the playTrack of
            // its current item and not that of an earlier one.
            binding.root.setOnClickListener {
                onChapterClick(chapterListItem, it)
            }

            // Both branches set both visibilities because holders are reused. If one branch were
            // left out, a row would keep another chapter's layout.
            if (chapterListItem.isCurrentlyInPlayer) {
                binding.equalizerAnimation.visibility = View.VISIBLE
                binding.chapterIndex.visibility = View.GONE
                animateEqualizer(chapterListItem.isPlaying)
            } else {
                binding.equalizerAnimation.visibility = View.GONE
                binding.chapterIndex.visibility = View.VISIBLE
            }

            // The index is shown as it is, so a chapter with index 3 shows "3" with no offset
            // added.
            binding.chapterIndex.text = chapterListItem.chapter.index.toString()
            binding.chapterTitle.text = chapterListItem.chapter.title
            binding.title.text = chapterListItem.audiobookTitle
        }

        private fun animateEqualizer(isPlaying: Boolean) {
            val equalizerAnimation = binding.equalizerAnimation

            if (isPlaying) {
                equalizerAnimation.playAnimation()
            } else {
                equalizerAnimation.pauseAnimation()
            }
        }
    }

    /**
     * areItemsTheSame matches rows by chapter id. areContentsTheSame uses data class equality over
     * every field, including the playTrack lambda, so a different lambda instance counts as
     * changed content and the row is rebound.
     */
    private object ItemCallback : DiffUtil.ItemCallback<ChapterListItem>() {
        override fun areContentsTheSame(
            oldItem: ChapterListItem,
            newItem: ChapterListItem,
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: ChapterListItem,
            newItem: ChapterListItem,
        ) = oldItem.chapter.id == newItem.chapter.id
    }
}
