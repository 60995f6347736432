package de.elletec.plus.ui.mobile.search.items.magazine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineIssue
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.limitedLabel
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListVerticalBinding

/**
 * Recent-search row for a magazine issue: it opens the issue on tap and removes just this entry
 * from recent searches via the delete button.
 */
class SearchMagazineIssueRecentSearchItem(
    override val teaserWidget: TeaserWidgetMagazineIssue,
    private val onItemClicked: (SearchMagazineIssueRecentSearchItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (SearchMagazineIssueRecentSearchItem) -> Unit,
) : SearchMagazineIssueItem<ItemSearchListVerticalBinding>(
        teaserWidget,
        ItemSearchListVerticalBinding::class,
    ) {
    override val viewId: Int = R.id.list_search_vertical
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListVerticalBinding = ItemSearchListVerticalBinding::inflate
    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchListVerticalBinding,
        position: Int,
    ) {
        // Listeners are set again on every bind so a recycled view reports this item, not the one
        // it showed before.
        viewBinding.root.setOnClickListener {
            onItemClicked.invoke(this)
        }
        viewBinding.btnDeleteItem.setOnClickListener {
            onSingleDeleteRecentSearchesClicked.invoke(this)
        }
        // Brand and issue title share one line, e.g. "Brand" and "Issue 5" become "Brand Issue 5".
        viewBinding.tvTitle.text = "${teaserWidget.brandName} ${teaserWidget.title}"
        // Subtitle is stored before it is shown. Special issues use their own template, and both
        // templates take the short publication date.
        subtitle =
            viewBinding.getString(
                if (teaserWidget.isSpecial) {
                    R.string.search_result_magazine_issue_special_metadata_type
                } else {
                    R.string.search_result_magazine_issue_metadata_type
                },
                DateTimeUtils.formatShortDate(teaserWidget.publicationDate),
            )
        viewBinding.tvSubtitle.text = subtitle
        // The label is hidden both when there is no end date and when limitedLabel gives null, so
        // a recycled row never keeps a stale label.
        teaserWidget.publicationEndDate?.let {
            it.limitedLabel(viewBinding.bindingContext)?.let { label ->
                viewBinding.viewLimitedTimeLabel.setVisible(true)
                viewBinding.viewLimitedTimeLabel.hint.text = label
                viewBinding.viewLimitedTimeLabel.hint.setTextAppearance(
                    viewBinding.bindingContext,
                    R.style.TextAppearance_Rtl_Footnote_Title,
                )
            } ?: viewBinding.viewLimitedTimeLabel.setVisible(false)
        } ?: viewBinding.viewLimitedTimeLabel.setVisible(false)
        viewBinding.ivPoster.apply {
            val request =
                ImageRequest
                    .Builder(context)
                    .data(teaserWidget.image)
                    .target(this)
                    .build()
            // Loading runs asynchronously; the request targets this poster view.
            Coil.imageLoader(context).enqueue(request)
        }
    }
}
