/*
 * Shows an issue's articles as a table of contents list, one row layout per article, and feeds
 * each row into the teaser tracking of the base adapter. The base adapter asks buildTeaser for a
 * trackable teaser per position. A row tap travels from the row's listener through the lambda
 * created in onBindViewHolder to handleArticleClick. That method first reports the tap to the base
 * adapter's tracking, then passes the article to the screen's onClick.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.toTeaserArticle
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.adapter.TeaserRowTrackingAdapter
import de.elletec.plus.ui.common.extensions.getResizedImageUrl
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.common.extensions.setTextOrHide
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.getLimitedLabel
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.adapter.toTrackableTeaser
import de.elletec.plus.ui.mobile.magazine.common.coil.loadWithBrandLogoFallback
import de.elletec.plus.ui.mobile.magazine.databinding.ItemIssueTocArticleBinding

public class IssueTocAdapter(
    teaserSetId: String,
    teaserSetPosition: Int,
    teaserRowTitle: String,
    fragmentLifecycleOwner: LifecycleOwner,
    private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val onClick: (MagazineArticle) -> Unit
) : TeaserRowTrackingAdapter<MagazineArticle, IssueTocAdapter.ViewHolder>(
    teaserRowTitle,
    fragmentLifecycleOwner,
    onTrackableTeaserEventListener,
    teaserSetId,
    teaserSetPosition,
    ItemCallback
) {
    /**
     * Tracking is notified before the screen callback, so the click is recorded even if onClick
     * navigates away.
     */
    private fun handleArticleClick(adapter: IssueTocAdapter, position: Int, article: MagazineArticle) {
        adapter.onTeaserClick(position)
        adapter.onClick(article)
    }

    /**
     * Converts the item at position into a teaser article, then into a trackable teaser placed in
     * teaserSet at that same position.
     */
    public override fun buildTeaser(data: MagazineArticle, teaserSet: TrackableTeaserSet, position: Int): TrackableTeaser =
        getItem(position).toTeaserArticle().toTrackableTeaser(
            teaserSet,
            position,
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.ArticleViewHolder -> getItem(position).let {
                // The position is captured when the row is bound, so a tap reports the index the
                // row had at its last bind.
                holder.bind(it) { handleArticleClick(this, position, it) }
            }
        }
    }

    /**
     * viewType is not read because getItemViewType returns the same value for every position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder.ArticleViewHolder(
            binding = ItemIssueTocArticleBinding.inflate(layoutInflater, parent, false),
            onClick = onClick,
        )
    }

    /**
     * Returns the row layout's resource id, so every row shares one view type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_issue_toc_article

    /**
     * A null list is dropped without calling super, so the rows already shown stay as they are.
     */
    override fun submitList(list: List<MagazineArticle>?) {
        if (list != null) {
            super.submitList(list)
        }
    }

    // Items are never treated as the same, so every list update rebinds all rows.
    private object ItemCallback : DiffUtil.ItemCallback<MagazineArticle>() {
        override fun areItemsTheSame(oldItem: MagazineArticle, newItem: MagazineArticle): Boolean = false

        override fun areContentsTheSame(oldItem: MagazineArticle, newItem: MagazineArticle): Boolean = false
    }

    public sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        public data class ArticleViewHolder(
            private val binding: ItemIssueTocArticleBinding,
            private val onClick: (MagazineArticle) -> Unit,
        ) : ViewHolder(binding.root) {

            /**
             * Holds the rrn of the article bound most recently, replaced on each bind.
             */
            private var articleId: String? = null

            private fun invokeClickListener(onClickListener: (() -> Unit)?, it: View) {
                onClickListener?.invoke()
            }

            public fun bind(
                item: MagazineArticle,
                onClickListener: () -> Unit,
            ): Unit = with(binding) {
                // Row image width in pixels; if resources are null this is null and the unresized
                // image URL is used.
                val imageTeaserSize = bindingContext.resources?.getDimensionPixelSize(R.dimen.magazine_list_item_article_image_width)
                articleId = item.rrn
                title.setTextOrHide(item.title)
                description.setTextOrHide(item.teaserText)
                // The image URL is resized to the row width at a fixed ratio; if either the size
                // or the image is null, item.image is passed as is.
                preview.loadWithBrandLogoFallback(
                    brandName = item.brandName,
                    brandLogoUrl = if (bindingContext.isDarkTheme()) {
                        item.brandLogoDark
                    } else {
                        item.brandLogoLight
                    },
                    data = imageTeaserSize?.let { size -> item.image?.getResizedImageUrl(size, 1.7777778f) }
                        ?: item.image,
                )
                // The lock icon is visible only for preview articles.
                lockIcon.root.setVisible(item.preview)
                // Replaced on every bind, so a recycled row never triggers the previous article's
                // click.
                root.setOnClickListener {
                    invokeClickListener(onClickListener, it)
                }

                // A null label becomes an empty string, which hides the label view; the text is
                // still set, so no old label remains.
                val endLabel = item.publicationEndDate.getLimitedLabel(bindingContext) ?: ""
                limitedTimeLabel.root.setVisible(endLabel.isNotBlank())
                limitedTimeLabel.tvLimitedTimeLabelHint.setText(endLabel)
            }
        }
    }
}
