/*
 * Shows actors as name and role rows in a RecyclerView. ListAdapter diffs each submitted list with
 * DiffCallback and dispatches the resulting changes. onCreateViewHolder inflates a row binding,
 * and onBindViewHolder hands the actor at that position to ViewHolder.bind.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.elletec.plus.functionality.watch.watchvod.entities.Actor
import de.elletec.plus.ui.mobile.watch.watchvod.common.databinding.ItemCastBinding

class CastRecyclerAdapter :
        ListAdapter<Actor, CastRecyclerAdapter.ViewHolder>(
            DiffCallback
        ) {
    class ViewHolder(private val binding: ItemCastBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Actor) {
            binding.actorNameView.text = item.name
            binding.roleNameView.text = item.role
            // Visibility is set in both directions because holders are recycled. A row with an
            // empty role collapses to the name only.
            binding.roleNameView.visibility = if (item.role.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ViewHolder {
        return ViewHolder(ItemCastBinding.inflate(LayoutInflater.from(parent.context)))
    }

    private object DiffCallback : DiffUtil.ItemCallback<Actor>() {
        /**
         * Identity uses Actor's equals, so an actor that equals treats as different counts as a
         * removal plus an insertion rather than an update.
         */
        override fun areItemsTheSame(
                oldItem: Actor,
                newItem: Actor
        ): Boolean = oldItem == newItem

        /**
         * Only name and role are compared, because bind displays nothing else.
         */
        override fun areContentsTheSame(
                oldItem: Actor,
                newItem: Actor
        ): Boolean = oldItem.name == newItem.name && oldItem.role == newItem.role

        /**
         * onBindViewHolder ignores payloads, so a changed row is fully rebound with the new actor
         * anyway.
         */
        override fun getChangePayload(oldItem: Actor, newItem: Actor): Actor {
            return newItem
        }
    }
}
