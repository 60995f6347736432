/*
 * Binds catch-up entries and loading placeholders to video teaser cells, and feeds those cells
 * into teaser tracking. Lists arrive through submitList, which resets the tracking helper whenever
 * the list changes. Each Content entry becomes a trackable teaser, built with the Context captured
 * when the adapter is attached. Each view holder waits for its poster's first layout, records that
 * size and loads the image at those dimensions; until the size is known, a coroutine in the view's
 * lifecycle scope waits for it on a channel. Vod and Epg entries get different badges and enabled
 * states, Skeleton entries start a placeholder animation, and bound content stops it.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.ui.common.adapter.TeaserRowTrackingAdapter
import de.elletec.plus.ui.common.animation.skeletons.SkeletonCoordinator
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.common.watch.livetv.CatchUpListItem
import de.elletec.plus.ui.common.watch.livetv.extensions.formatCatchUpInfo
import de.elletec.plus.ui.common.watch.livetv.extensions.getImageUrl
import de.elletec.plus.ui.common.watch.livetv.extensions.getTeaserTitle
import de.elletec.plus.ui.common.watch.livetv.extensions.toTrackableTeaser
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding
import de.elletec.plus.ui.mobile.watch.livetv.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Tracking events go to the optional listener, while the lifecycle owner and diff callback are
 * handed to the base adapter. onItemClicked receives the CatchUpItem of a clicked Content cell.
 */
internal class CatchUpItemsAdapter(
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener?,
    fragmentLifecycleOwner: LifecycleOwner,
    private val onItemClicked: (CatchUpItem) -> Unit,
) : TeaserRowTrackingAdapter<CatchUpListItem, CatchUpItemsAdapter.CatchUpItemViewHolder>(
    "",
    fragmentLifecycleOwner,
    onTrackableTeaserEventListener,
    "",
    0,
    CatchUpDiffCallback,
) {

    /**
     * Set in onAttachedToRecyclerView and read by buildTeaser, so teasers can only be built after
     * the adapter is attached; earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Reports the click to tracking with the adapter position first, then passes the item to the
     * caller's callback.
     */
    private fun handleItemClick(item: CatchUpItem, position: Int) {
        onTeaserClick(position)
        onItemClicked.invoke(item)
    }

    /**
     * Only Content entries become trackable teasers; skeleton placeholders yield null.
     */
    override fun buildTeaser(
        data: CatchUpListItem,
        teaserSet: TrackableTeaserSet,
        position: Int,
    ): TrackableTeaser? = when (data) {
        is CatchUpListItem.Content -> data.toTrackableTeaser(position, teaserSet, context)
        else -> null
    }

    override fun onBindViewHolder(holder: CatchUpItemViewHolder, position: Int) {
        // The item is non-null asserted, and bind then dispatches on its sealed subtype.
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchUpItemViewHolder {
        val binding = ItemTeaserVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CatchUpItemViewHolder(binding)
    }

    /**
     * Drops a pending attach listener so that a recycled holder does not start a load for the item
     * it showed before.
     */
    override fun onViewRecycled(holder: CatchUpItemViewHolder) {
        holder.unbind()
    }

    /**
     * Every position reports the same layout id, so all cells share one view type and one
     * recycling pool.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_teaser_video

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    /**
     * Compares with the current list by equality. An equal list keeps the tracking helper's state,
     * while any other list, including null, invalidates it before the diff runs.
     */
    override fun submitList(list: List<CatchUpListItem>?) {
        if (list != currentList) {
            invalidateHelper()
        }
        super.submitList(list)
    }

    /**
     * Items match only when fully equal; for two Content entries, contents are then compared by
     * pwKey alone.
     */
    private object CatchUpDiffCallback : DiffUtil.ItemCallback<CatchUpListItem>() {
        override fun areItemsTheSame(
            oldItem: CatchUpListItem,
            newItem: CatchUpListItem,
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: CatchUpListItem,
            newItem: CatchUpListItem,
        ) = if (oldItem is CatchUpListItem.Content && newItem is CatchUpListItem.Content) {
            oldItem.catchUpItem.pwKey == newItem.catchUpItem.pwKey
        } else {
            oldItem == newItem
        }
    }

    class CatchUpItemViewHolder(
        private val binding: ItemTeaserVideoBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private var attachListener: View.OnAttachStateChangeListener? = null
        private var lastSize: Size? = null
        /**
         * Alpha for the metadata of Epg entries, read once from resources for each holder.
         */
        private val disabledAlpha: Float = ResourcesCompat.getFloat(binding.bindingContext.resources, R.dimen.disabled_teaser_text_alpha)
        /**
         * Carries the measured poster size to a load that is waiting in bindItem; updatePosterSize
         * offers a value only when the size changes.
         */
        private val sizeChannel = Channel<Size>()

        private val skeletonCoordinator = SkeletonCoordinator()

        private fun stopSkeleton() {
            skeletonCoordinator.stop()
        }

        init {
            // Reacts only to the poster's first layout and then removes itself, so later size
            // changes of the same view are not observed.
            binding.poster.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    binding.poster.removeOnLayoutChangeListener(this)
                    updatePosterSize(Size(v.measuredWidth, v.measuredHeight))
                }
            })
            binding.subtitle.ellipsize = TextUtils.TruncateAt.MIDDLE
            // Poster, title and subtitle are the views the skeleton animation covers.
            skeletonCoordinator.register(binding.poster, binding.title, binding.subtitle)
        }

        /**
         * Removes a pending attach listener, if there is one; it does not touch coroutines already
         * launched in bindItem.
         */
        fun unbind() {
            attachListener?.let {
                itemView.removeOnAttachStateChangeListener(it)
                attachListener = null
            }
        }

        fun bind(item: CatchUpListItem) {
            when (item) {
                is CatchUpListItem.Content -> bindItem(item.catchUpItem, item.hasAccessToMediaTier)
                is CatchUpListItem.Skeleton -> bindSkeleton()
            }
        }

        private fun bindItem(
            catchUpItem: CatchUpItem,
            hasAccessToMediaTier: Boolean,
        ) {
            // Adapter and position are read at click time rather than at bind time, so they follow
            // later moves of the item. A holder that is not in a CatchUpItemsAdapter ignores the
            // click.
            itemView.setOnClickListener {
                val adapter = bindingAdapter as? CatchUpItemsAdapter
                adapter?.handleItemClick(catchUpItem, bindingAdapterPosition)
            }
            // Once measured, lastSize stays on the holder across rebinds, so a reused holder loads
            // at once with the known size.
            val posterSize = lastSize
            if (posterSize == null) {
                // Poster not measured yet: load the image once its size arrives
                if (!ViewCompat.isAttachedToWindow(itemView)) {
                    // Waits for attachment because the lifecycle owner is found by walking the
                    // view tree, which a detached view is not part of.
                    attachListener = object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) {
                            itemView.removeOnAttachStateChangeListener(this)
                            attachListener = null
                            // The coroutine suspends in receive until updatePosterSize offers a
                            // size, and it ends with the lifecycle scope. If no lifecycle owner is
                            // found, nothing is loaded.
                            view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                                val size = sizeChannel.receive()
                                if (size != null) {
                                    binding.poster.loadImage(imageUrl = catchUpItem.getImageUrl(size)) { this.size(size.width, size.height) }
                                }
                            }
                        }
                        override fun onViewDetachedFromWindow(v: View) {}
                    }
                    itemView.addOnAttachStateChangeListener(attachListener!!)
                } else {
                    attachListener = null
                    itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        val size = sizeChannel.receive()
                        if (size != null) {
                            binding.poster.loadImage(imageUrl = catchUpItem.getImageUrl(size)) { this.size(size.width, size.height) }
                        }
                    }
                }
            } else {
                // Requests the URL for the exact poster size and fixes the decode size to it; for
                // example, a 320×180 poster asks for and decodes a 320×180 image.
                binding.poster.loadImage(imageUrl = catchUpItem.getImageUrl(posterSize)) { this.size(posterSize.width, posterSize.height) }
            }

            binding.title.text = catchUpItem.getTeaserTitle()
            binding.subtitle.text = catchUpItem.formatCatchUpInfo(binding.bindingContext)

            // Vod cells show a play icon or a premium badge. Epg cells show the not-available
            // group with a disabled poster and dimmed metadata.
            when (catchUpItem) {
                is CatchUpItem.Vod -> bindVodState(hasAccessToMediaTier)
                is CatchUpItem.Epg -> bindEpgState()
            }

            // Runs after text, state and the image request are set, so placeholders end only once
            // real content is in place.
            stopSkeleton()
        }

        /**
         * Holders are reused, so this resets every badge and alpha a previous content binding may
         * have set. It also removes the click listener, so placeholders do nothing when tapped.
         */
        private fun bindSkeleton() {
            binding.apply {
                play.isVisible = false
                iconPremium.root.setVisible(false)
                notAvailableGroup.isVisible = false
                metaDataContainer.alpha = 1f
            }
            itemView.setOnClickListener(null)
            skeletonCoordinator.start()
        }

        /**
         * With media tier access the play icon shows, and without it the premium badge shows
         * instead; the two never appear together.
         */
        private fun bindVodState(hasAccessToMediaTier: Boolean) {
            binding.apply {
                poster.isEnabled = true
                play.isVisible = hasAccessToMediaTier
                iconPremium.root.setVisible(!hasAccessToMediaTier)
                notAvailableGroup.isVisible = false
                metaDataContainer.alpha = 1f
            }
        }

        private fun bindEpgState() {
            binding.apply {
                poster.isEnabled = false
                play.isVisible = false
                iconPremium.root.setVisible(false)
                notAvailableGroup.isVisible = true
                metaDataContainer.alpha = disabledAlpha
            }
        }

        private fun updatePosterSize(value: Size) {
            // An equal size sends nothing. trySend does not suspend, so this can run inside the
            // layout callback on the main thread.
            if (lastSize != value) {
                this.lastSize = value
                sizeChannel.trySend(value)
            }
        }
    }
}
