/*
 * Binds a topic-world teaser into its views. The background image loads through setImage with a
 * Coil listener that picks the scale type from the load outcome. A title or a logo is shown
 * depending on whether the widget has a logo. Click and long click on the root are forwarded to
 * the constructor callbacks with this item. The id and title come straight from the widget, and a
 * null description becomes an empty string.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetTopicWorld
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.setImage
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserTopicWorldBinding

/**
 * Teaser item to be displayed in the watch tab lists.
 */
class TeaserTopicWorldItem(
    val teaserWidget: TeaserWidgetTopicWorld,
    private val onItemClicked: (TeaserTopicWorldItem) -> Unit,
    private val onItemLongClicked: (TeaserTopicWorldItem, ConstraintLayout) -> Unit,
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserTopicWorldBinding>(
    ItemTeaserTopicWorldBinding::class,
) {
    override val layoutId = R.id.teaser_item_topic_world
    override val bindingFactory = ItemTeaserTopicWorldBinding::inflate
    override val viewHolderFactory = ::BindingViewHolder

    /**
     * Runs on the request builder that setImage passes in. A failed load shows the background with
     * FIT_CENTER, and a successful one with CENTER_CROP. The placeholder is cleared, so no
     * placeholder drawable is shown while loading.
     */
    private fun loadImage(binding: ItemTeaserTopicWorldBinding, builder: ImageRequest.Builder) {
        builder.listener(
            object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                    // nothing to do here
                }

                override fun onCancel(request: ImageRequest) {
                    // nothing to do here
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    binding.ivBackground.scaleType = ImageView.ScaleType.FIT_CENTER
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    binding.ivBackground.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            },
        )
        builder.placeholder(null)
    }

    override val id: String
        get() = teaserWidget.id

    val description: String
        get() = teaserWidget.description ?: ""

    override val title: String
        get() = teaserWidget.title

    /**
     * Wires click and long click on the root view to the item callbacks.
     *
     * @param binding The binding whose root view receives the listeners.
     */
    private fun setupListeners(binding: ItemTeaserTopicWorldBinding) {
        // Listeners are set again on every bind, replacing those left by an earlier item on a
        // recycled view.
        binding.root.setOnClickListener { view -> handleClick(view) }
        binding.root.setOnLongClickListener { view -> handleLongClick(binding, view) }
    }

    private fun handleClick(view: View) {
        onItemClicked(this)
    }

    private fun handleLongClick(binding: ItemTeaserTopicWorldBinding, view: View): Boolean {
        // Returning true consumes the long press, so no ordinary click fires after it.
        onItemLongClicked(this, binding.root)
        return true
    }

    override fun bind(viewBinding: ItemTeaserTopicWorldBinding, position: Int) {
        setupListeners(viewBinding)
        // The builder lambda has ImageRequest.Builder as receiver, so this refers to the request
        // being built.
        viewBinding.ivBackground.setImage(
            teaserWidget.imageUrl,
            builder = { loadImage(viewBinding, this) },
        )
        viewBinding.tvTitle.text = teaserWidget.title
        // With a logo of null or "", the title text shows and the logo view hides. With a
        // non-empty logo, the title hides and the logo shows.
        viewBinding.tvTitle.isVisible = teaserWidget.logo.isNullOrEmpty()
        viewBinding.ivLogo.isVisible = !viewBinding.tvTitle.isVisible
        // A null logo is passed as an empty string; the logo view is already hidden in that case.
        viewBinding.ivLogo.setImage(teaserWidget.logo ?: "")
    }
}
