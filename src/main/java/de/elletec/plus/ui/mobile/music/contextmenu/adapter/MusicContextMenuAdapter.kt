/*
 * Shows context-menu actions as RecyclerView rows, each with a title and an icon, and reports a
 * tapped row's action through onClick. onCreateViewHolder inflates a row binding. onBindViewHolder
 * hands the action at that position to bind, which resolves the titleRes and iconRes extension
 * properties against the row's context. Assigning a new list to actions does not refresh the rows
 * by itself; the list only shows the change once the RecyclerView rebinds.
 */
package de.elletec.plus.ui.mobile.music.contextmenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.music.entities.ContextMenuAction
import de.elletec.plus.ui.mobile.music.contextmenu.databinding.ItemContextMenuActionBinding

class MusicContextMenuAdapter(
    var actions: List<ContextMenuAction> = emptyList(),
    val onClick: (action: ContextMenuAction) -> Unit
) : RecyclerView.Adapter<MusicContextMenuAdapter.MusicContextMenuViewHolder>() {

    inner class MusicContextMenuViewHolder(private val binding: ItemContextMenuActionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(action: ContextMenuAction): ItemContextMenuActionBinding {
            // The listener is set again on every bind, so a recycled row triggers the action it
            // now shows and not the one it showed before.
            binding.root.setOnClickListener { onClick(action) }

            binding.tvActionTitle.text = binding.root.context.getString(action.titleRes)
            binding.ivActionIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    action.iconRes
                )
            )

            return binding
        }
    }

    override fun getItemCount() = actions.size

    override fun onBindViewHolder(holder: MusicContextMenuViewHolder, position: Int) {
        holder.bind(actions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicContextMenuViewHolder {
        val binding =
            ItemContextMenuActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MusicContextMenuViewHolder(binding)
    }
}
