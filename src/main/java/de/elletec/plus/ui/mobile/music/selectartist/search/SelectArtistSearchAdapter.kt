/*
 * Shows Artist items in a RecyclerView with one row each, holding the name and small picture.
 * ListAdapter diffs each submitted list through DiffCallback, and row clicks go to the onItemClick
 * callback given at construction.
 */
package de.elletec.plus.ui.mobile.music.selectartist.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.ui.mobile.music.selectartist.databinding.ItemSearchArtistBinding

public class SelectArtistSearchAdapter(
  private val onItemClick: (Artist) -> Unit,
) : ListAdapter<Artist, SelectArtistSearchAdapter.SelectArtistSearchViewHolder>(DiffCallback) {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): SelectArtistSearchViewHolder {
    // attachToParent is false because RecyclerView adds the row view itself.
    val binding = ItemSearchArtistBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false,
    )
    return SelectArtistSearchViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: SelectArtistSearchViewHolder,
    position: Int,
  ) {
    holder.bind(getItem(position))
  }

  public object DiffCallback : DiffUtil.ItemCallback<Artist>() {
    override fun areContentsTheSame(
      oldItem: Artist,
      newItem: Artist,
    ): Boolean = oldItem == newItem

    /**
     * Rows count as the same item when ids match, so changed content updates that row in place
     * instead of replacing it.
     */
    override fun areItemsTheSame(
      oldItem: Artist,
      newItem: Artist,
    ): Boolean = oldItem.id == newItem.id
  }

  public inner class SelectArtistSearchViewHolder(
    private val binding: ItemSearchArtistBinding,
  ) : RecyclerView.ViewHolder(binding.root) {
    public fun bind(artist: Artist) {
      binding.tvArtistName.text = artist.name

      binding.ivAvatar.load(artist.pictures?.small)

      // The listener is set again on every bind, so a recycled row reports the artist it currently
      // shows.
      binding.root.setOnClickListener {
        onItemClick.invoke(artist)
      }
    }
  }
}
