/*
 * A generic ListAdapter for skeleton teaser rows. Creating a holder inflates its layout through
 * viewBindingFactory. Binding hands the binding, the position and the holder to
 * bindViewHolderDelegate, so callers decide how each placeholder looks. The diff treats any two
 * items as the same item and compares their contents by equality.
 */
package de.elletec.plus.ui.mobile.common.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonTeaserRowAdapter.SkeletonTeaserItem

class SkeletonTeaserItemAdapter<T : ViewBinding>(
    private val viewBindingFactory: (layoutInflater: LayoutInflater, parent: ViewGroup) -> T,
    private val bindViewHolderDelegate: (viewBinding: T, position: Int, viewHolder: SkeletonItemViewHolder<T>) -> Unit,
) : ListAdapter<SkeletonTeaserItem, SkeletonTeaserItemAdapter.SkeletonItemViewHolder<T>>(SkeletonDiff) {

    /**
     * The holder is passed along with its binding, so the delegate can reach holder state such as
     * its adapter position.
     */
    override fun onBindViewHolder(holder: SkeletonItemViewHolder<T>, position: Int) {
        bindViewHolderDelegate(holder.binding, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonItemViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        return SkeletonItemViewHolder(viewBindingFactory(inflater, parent))
    }

    private object SkeletonDiff : DiffUtil.ItemCallback<SkeletonTeaserItem>() {
        override fun areItemsTheSame(oldItem: SkeletonTeaserItem, newItem: SkeletonTeaserItem) = true

        override fun areContentsTheSame(oldItem: SkeletonTeaserItem, newItem: SkeletonTeaserItem) = oldItem == newItem
    }

    /**
     * Exposes binding publicly because onBindViewHolder passes it on to the delegate.
     */
    class SkeletonItemViewHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
}
