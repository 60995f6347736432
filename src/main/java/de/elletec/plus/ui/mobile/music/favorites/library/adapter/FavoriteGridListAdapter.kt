/*
 * Shows favourite music teasers in a list by handing all per-item work to
 * MusicItemListAdapterHelper. The helper picks a layout for each item, builds the view holder from
 * that layout's id and binds the item to it, while its DiffCallback compares items when a new list
 * is submitted. Clicks reach the caller's callback with the item and its index.
 */
package de.elletec.plus.ui.mobile.music.favorites.library.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.ui.mobile.common.recycler.music.MusicItemListAdapterHelper

class FavoriteGridListAdapter(
    private val onItemClick: ((item: TeaserWidgetMusicBase, index: Int) -> Unit),
    private val imageProvider: ((String?) -> String?)?
) : ListAdapter<TeaserWidgetMusicBase, RecyclerView.ViewHolder>(
    MusicItemListAdapterHelper.DiffCallback
) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The layout resource id doubles as the view type, and onCreateViewHolder passes it back
        // to the helper to inflate the matching holder.
        return MusicItemListAdapterHelper.layoutResFor(item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The helper's click callback has a third argument, which is dropped here; only the item
        // and index reach onItemClick.
        MusicItemListAdapterHelper.bindViewHolder(
            holder,
            getItem(position)
        ) { item, index, _ ->
            onItemClick.invoke(item, index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MusicItemListAdapterHelper.createViewHolder(
            parent,
            viewType,
            imageProvider
        )
    }
}
