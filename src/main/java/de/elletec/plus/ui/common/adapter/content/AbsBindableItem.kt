package de.elletec.plus.ui.common.adapter.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import de.elletec.plus.ui.common.adapter.viewholder.BindableItemViewHolderFactory
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

/**
 * A list item that creates its view (through [bindingFactory] and [viewHolderFactory]) and binds its
 * content to it. Items of the same [layoutId] share view holders.
 */
abstract class AbsBindableItem<VH : BindingViewHolder, B : ViewBinding>(
    private val bindingClass: KClass<B>,
) : BindableItemViewHolderFactory {

    abstract val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> B

    abstract val viewHolderFactory: (B) -> VH

    /** Identity of the item in a list (same item, maybe other content); by default its binding class. */
    open val id: String
        get() = bindingClass.java.name

    /** The view type: items with the same one share holders; by default one per binding class. */
    open val layoutId: Int
        get() = bindingClass.java.name.hashCode()

    /** Binds the content to the holder's binding. */
    open fun bind(viewBinding: B, position: Int) {}

    fun bind(viewHolder: BindingViewHolder, position: Int) {
        bind(bindingClass.java.cast(viewHolder.itemBinding)!!, position)
    }

    /** Stops what the last bind started (collectors, listeners) before the holder is reused. */
    open fun unbind() {}

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VH =
        viewHolderFactory(bindingFactory(inflater, parent, attachToParent))
}
