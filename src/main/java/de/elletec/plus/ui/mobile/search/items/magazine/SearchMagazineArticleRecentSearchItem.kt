/*
 * Shows an article as a recent-search row: a tap on the row goes to onClick, while the delete
 * button reports the article id to onSingleDeleteRecentSearchesClicked. It fills its views itself
 * instead of calling bindArticle, so no brand logo is loaded.
 */
package de.elletec.plus.ui.mobile.search.items.magazine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineArticle
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.getLimitedLabel
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListVerticalBinding

/**
 * Recent-search row for an article: opens it on tap, the delete button removes just this entry.
 */
class SearchMagazineArticleRecentSearchItem(
    model: TeaserWidgetMagazineArticle,
    private val onClick: (SearchMagazineArticleRecentSearchItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,
) : SearchMagazineArticleItem<ItemSearchListVerticalBinding>(model, ItemSearchListVerticalBinding::class) {

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListVerticalBinding =
        ItemSearchListVerticalBinding::inflate

    override val viewHolderFactory: (ItemSearchListVerticalBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchListVerticalBinding, position: Int) {
        viewBinding.root.setOnClickListener { onClick(this) }
        // id resolves to article.id through the base class.
        viewBinding.btnDeleteItem.setOnClickListener { onSingleDeleteRecentSearchesClicked(id) }
        viewBinding.tvTitle.text = article.title
        // Same order as bindArticle: type text, then reading time, joined by the details separator
        // and stored in subtitle.
        subtitle = listOf(
            viewBinding.getString(R.string.search_result_magazine_article_metadata_type),
            viewBinding.getString(R.string.magazine_article_reading_time, article.readingTimeInMinutes.toString()),
        ).joinToString(separator = viewBinding.getString(R.string.details_separator))
        viewBinding.tvSubtitle.text = subtitle
        val label = article.publicationEndDate?.getLimitedLabel(viewBinding.bindingContext)
        // The limited label is shown only when an end date yields a non-null label.
        viewBinding.viewLimitedTimeLabelBinding.root.isVisible = label != null
        viewBinding.viewLimitedTimeLabelBinding.tvLimitedTimeLabelHint.text = label
        // The premium icon appears when the user has no access to the media.
        viewBinding.premiumLabelBinding.icon.isVisible = !article.hasAccessToMedia
        viewBinding.ivPoster.load(article.image)
    }
}
