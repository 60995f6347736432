/*
 * Shows playlists as rows with a cover image, title and song count, and passes a tapped playlist
 * to onClick. Submitted lists are diffed with PlaylistDiff; onCreateViewHolder inflates a row, and
 * onBindViewHolder hands the item at that position to the holder's bind.
 */
package de.elletec.plus.ui.mobile.music.addtoplaylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.ui.mobile.music.addtoplaylist.R
import de.elletec.plus.ui.mobile.music.addtoplaylist.databinding.ItemMusicUserPlaylistBinding

internal class MusicAddToPlaylistAdapter(
    val onClick: (Playlist) -> Unit,
): ListAdapter<Playlist, MusicAddToPlaylistAdapter.MusicAddToPlaylistViewHolder>(MusicAddToPlaylistAdapter.PlaylistDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicAddToPlaylistViewHolder {
        val binding = ItemMusicUserPlaylistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MusicAddToPlaylistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MusicAddToPlaylistViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Rows are matched by id, so a playlist whose title or count changes is redrawn in place
     * rather than removed and reinserted; full equality decides whether a rebind is needed.
     */
    private object PlaylistDiff : DiffUtil.ItemCallback<Playlist>() {

        override fun areItemsTheSame(oldItem: Playlist, newItem: Playlist): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Playlist, newItem: Playlist): Boolean {
            return oldItem == newItem
        }
    }

    internal inner class MusicAddToPlaylistViewHolder(
        private val binding: ItemMusicUserPlaylistBinding,
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(playlist: Playlist) = binding.apply {
            // The listener is set again on each bind, so a recycled row reports the playlist it
            // now shows.
            root.setOnClickListener { onClick.invoke(playlist) }
            Coil.imageLoader(playlistImage.context).enqueue(
                ImageRequest.Builder(playlistImage.context)
                    .data(playlist.pictures?.small)
                    .target(playlistImage)
                    .build()
            )
            titleText.text = playlist.title
            // tracksCount is passed twice: once to pick the plural form and once as the format
            // argument, so 1 picks the "one" form and fills in 1.
            songsCountText.text = root.context.resources.getQuantityString(
                R.plurals.songs,
                playlist.tracksCount,
                playlist.tracksCount
            )
        }
    }
}
