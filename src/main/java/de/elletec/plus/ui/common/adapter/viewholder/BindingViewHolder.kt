package de.elletec.plus.ui.common.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A view holder over a view binding: its item view is the binding's root.
 */
open class BindingViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    /** The binding this holder was created with; items bind their content to it. */
    val itemBinding: ViewBinding = viewBinding
}
