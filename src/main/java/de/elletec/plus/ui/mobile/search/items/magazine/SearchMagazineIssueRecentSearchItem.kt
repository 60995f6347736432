/*
 * Binds one magazine issue from the recent-searches list into a vertical search row. bind sends a
 * row click to onClick with the item itself and a delete-button click to
 * onSingleDeleteRecentSearchesClicked with the item's id. It then fills the title, a date
 * subtitle, an optional limited-time label and the poster. The subtitle is stored in the inherited
 * subtitle property before it is shown, so that property is only set once bind has run.
 */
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
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.getLimitedLabel
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListVerticalBinding

class SearchMagazineIssueRecentSearchItem(
    model: TeaserWidgetMagazineIssue,
    private val onClick: (SearchMagazineIssueRecentSearchItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,
) : SearchMagazineIssueItem<ItemSearchListVerticalBinding>(
        model,
        ItemSearchListVerticalBinding::class,
    ) {
    override val layoutId: Int = R.id.list_search_vertical
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListVerticalBinding = ItemSearchListVerticalBinding::inflate
    override val viewHolderFactory: (ItemSearchListVerticalBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchListVerticalBinding,
        position: Int,
    ) {
        // A click anywhere on the row reports the whole item, while the delete button below
        // reports only the id, so the caller can remove a single entry.
        viewBinding.root.setOnClickListener {
            onClick.invoke(this)
        }
        viewBinding.btnDeleteItem.setOnClickListener {
            onSingleDeleteRecentSearchesClicked.invoke(id)
        }
        // Brand and title are joined with one space, so brand "A" and title "B" show as "A B".
        viewBinding.tvTitle.text = "${teaserWidget.brandName} ${teaserWidget.title}"
        // The special flag picks the format string, and both strings receive the publication date
        // formatted by DateTimeUtils.formatShortDate.
        subtitle =
            viewBinding.getString(
                if (teaserWidget.special) {
                    R.string.search_result_magazine_issue_special_metadata_type
                } else {
                    R.string.search_result_magazine_issue_metadata_type
                },
                with(DateTimeUtils) { teaserWidget.publicationDate.formatShortDate() },
            )
        viewBinding.tvSubtitle.text = subtitle
        // The label is shown only when there is an end date and getLimitedLabel returns text for
        // it. Each of the two null cases hides it explicitly, so every bind sets its visibility.
        teaserWidget.publicationEndDate?.let {
            it.getLimitedLabel(viewBinding.bindingContext)?.let { label ->
                viewBinding.viewLimitedTimeLabelBinding.root.setVisible(true)
                viewBinding.viewLimitedTimeLabelBinding.tvLimitedTimeLabelHint.text = label
                viewBinding.viewLimitedTimeLabelBinding.tvLimitedTimeLabelHint.setTextAppearance(
                    viewBinding.bindingContext,
                    R.style.TextAppearance_Rtl_Footnote_Title,
                )
            } ?: viewBinding.viewLimitedTimeLabelBinding.root.setVisible(false)
        } ?: viewBinding.viewLimitedTimeLabelBinding.root.setVisible(false)
        // Coil loads teaserWidget.image into the poster asynchronously, and bind returns as soon
        // as the request is queued.
        viewBinding.ivPoster.apply {
            val request =
                ImageRequest
                    .Builder(context)
                    .data(teaserWidget.image)
                    .target(this)
                    .build()
            Coil.imageLoader(context).enqueue(request)
        }
    }
}
