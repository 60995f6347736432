/*
 * Holds the inflated header layout. The adapter binds no data to it, so the view appears exactly
 * as inflated.
 */
package de.elletec.plus.ui.mobile.foryoufeed.feed

import androidx.recyclerview.widget.RecyclerView

import de.elletec.plus.ui.mobile.foryoufeed.databinding.ItemForYouFeedHeaderBinding

internal data class HeaderViewHolder(
    private val binding: ItemForYouFeedHeaderBinding,
) : RecyclerView.ViewHolder(binding.root)
