/*
 * Gives a RecyclerView exactly one row, which shows an inflated empty-placeholder layout.
 */
package de.elletec.plus.ui.mobile.music.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.music.discover.databinding.ItemEmptyPlaceholderBinding

class EmptyPlaceholderItemAdapter :
    RecyclerView.Adapter<EmptyPlaceholderItemAdapter.EmptyPlaceHolderViewHolder>() {
    /**
     * The count is fixed at one, so the adapter always shows a single placeholder row and has no
     * data of its own.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyPlaceHolderViewHolder {
        return EmptyPlaceHolderViewHolder(
            ItemEmptyPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Nothing is bound here because the layout has no per-position content, so the row shows the
     * inflated layout as it is.
     */
    override fun onBindViewHolder(holder: EmptyPlaceHolderViewHolder, position: Int) {}

    class EmptyPlaceHolderViewHolder(binding: ItemEmptyPlaceholderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
