package de.elletec.plus.ui.common.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Creates the view holder of one view type.
 */
interface BindableItemViewHolderFactory {
    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BindingViewHolder
}
