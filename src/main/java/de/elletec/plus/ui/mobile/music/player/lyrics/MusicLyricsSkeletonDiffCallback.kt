package de.elletec.plus.ui.mobile.music.player.lyrics

import androidx.recyclerview.widget.DiffUtil

/** Skeleton rows are plain values: equal rows are the same row. */
object MusicLyricsSkeletonDiffCallback : DiffUtil.ItemCallback<LyricsSkeletonItem>() {
    override fun areItemsTheSame(oldItem: LyricsSkeletonItem, newItem: LyricsSkeletonItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: LyricsSkeletonItem, newItem: LyricsSkeletonItem): Boolean = oldItem == newItem
}
