/*
 * Treats two Int items as the same item with unchanged contents exactly when their values are
 * equal.
 */
package de.elletec.plus.ui.mobile.podcasts.player.adapter

import androidx.recyclerview.widget.DiffUtil

internal object PodcastEpisodeDiff : DiffUtil.ItemCallback<Int>() {

    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
}
