/*
 * Fills the L0 search result row for a magazine issue from the issue model and forwards taps to a
 * callback. The teaserWidget model and the subtitle property are inherited from
 * SearchMagazineIssueItem, and this class supplies the layout id, the inflate and view holder
 * factories, and the bind step. A tap goes through onItemClick, which passes this item to onClick.
 * The poster is loaded with Coil, using a request builder whose only change is an error listener.
 */
package de.elletec.plus.ui.mobile.search.items.magazine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import coil.load
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineIssue
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.getLimitedLabel
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetMagazineIssueL0Binding

/**
 * The model and the binding class go to SearchMagazineIssueItem, and onClick receives this item
 * itself rather than its model.
 */
class SearchMagazineIssueL0Item(
    model: TeaserWidgetMagazineIssue,
    private val onClick: (SearchMagazineIssueL0Item) -> Unit,
) : SearchMagazineIssueItem<ItemSearchWidgetMagazineIssueL0Binding>(model, ItemSearchWidgetMagazineIssueL0Binding::class) {
    /**
     * The L12 item in this package uses the same id value.
     */
    override val layoutId: Int = R.id.teaser_item_magazine_issue
    override val bindingFactory: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> ItemSearchWidgetMagazineIssueL0Binding =
        ItemSearchWidgetMagazineIssueL0Binding::inflate
    override val viewHolderFactory: (ItemSearchWidgetMagazineIssueL0Binding) -> BindingViewHolder = ::BindingViewHolder

    /**
     * The click listener is set again on every bind, so a reused view holder reports the item it
     * now shows; position is not used.
     */
    override fun bind(viewBinding: ItemSearchWidgetMagazineIssueL0Binding, position: Int) {
        // Register item click listener
        viewBinding.root.setOnClickListener { view -> onItemClick(this, view) }

        viewBinding.tvTitle.text = teaserWidget.title
        // Special issues use their own subtitle string. Both variants format the publication date
        // as a dotted date. The text is kept in subtitle as well as shown.
        subtitle = if (teaserWidget.special) {
            viewBinding.getString(R.string.search_result_magazine_issue_special_metadata_type, with(DateTimeUtils) { teaserWidget.publicationDate.formatDottedDate() })
        } else {
            viewBinding.getString(R.string.search_result_magazine_issue_metadata_type, with(DateTimeUtils) { teaserWidget.publicationDate.formatDottedDate() })
        }
        viewBinding.tvSubtitle.text = subtitle

        // limited label
        teaserWidget.publicationEndDate?.getLimitedLabel(viewBinding.bindingContext)?.let { label ->
            viewBinding.viewLimitedTimeLabel.root.setVisible(true)
            // This runs only when publicationEndDate is non-null and getLimitedLabel returns a
            // label.
            viewBinding.viewLimitedTimeLabel.tvLimitedTimeLabelHint.text = label
        } ?: run {
            // Hiding the label here also clears a label left visible on a recycled view by an
            // earlier bind.
            viewBinding.viewLimitedTimeLabel.root.setVisible(false)
        }

        // The builder from createImageConfigurer is applied to the Coil request for
        // teaserWidget.image.
        viewBinding.ivPoster.load(teaserWidget.image, builder = createImageConfigurer(viewBinding))
    }

    /**
     * Handles a click on this item and notifies the callback.
     */
    private fun onItemClick(
        item: SearchMagazineIssueL0Item,
        @Suppress("UNUSED_PARAMETER") view: View?,
    ) {
        // Only the item is forwarded, and the clicked view is ignored.
        onClick.invoke(item)
    }

    /**
     * Wraps configureImageRequest in a builder lambda so it can be passed to load while keeping
     * this row's binding in scope.
     */
    private fun createImageConfigurer(binding: ItemSearchWidgetMagazineIssueL0Binding): ImageRequest.Builder.() -> Unit {
        return {
            configureImageRequest(binding)
        }
    }

    /**
     * Registers only an onError callback. When a load fails, the poster switches to FIT_CENTER,
     * which scales the shown content to fit inside the view and keeps its aspect ratio.
     */
    private fun ImageRequest.Builder.configureImageRequest(binding: ItemSearchWidgetMagazineIssueL0Binding) {
        listener(
            onError = { _, _ ->
                binding.ivPoster.scaleType = ImageView.ScaleType.FIT_CENTER
            },
        )
    }
}
