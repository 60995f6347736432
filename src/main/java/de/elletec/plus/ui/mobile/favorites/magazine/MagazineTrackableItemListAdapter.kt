/*
 * Shows a list of magazine article teasers and reports each tap along with the row's position. The
 * adapter inflates one ItemArticleTeaserBinding per holder. For the tracking base class, it maps
 * each article to a TrackableTeaser. It passes each bound item to ArticleViewHolder.bind, which
 * fills in the title, metadata line, poster, premium icon, brand logo and limited-time label.
 * Clicks travel from the row back out through the constructor callback.
 */
package de.elletec.plus.ui.mobile.favorites.magazine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.adapter.TeaserRowTrackingAdapter
import de.elletec.plus.ui.common.extensions.contextOf
import de.elletec.plus.ui.common.extensions.getResizedImageUrl
import de.elletec.plus.ui.common.extensions.resolveFormattedString
import de.elletec.plus.ui.common.extensions.resolveString
import de.elletec.plus.ui.common.extensions.setVisibleOrGone
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.limitedLabel
import de.elletec.plus.ui.mobile.magazine.common.coil.loadBrandLogo
import de.elletec.plus.ui.mobile.magazine.databinding.ItemArticleTeaserBinding
import de.elletec.plus.ui.mobile.magazine.R as MagazineR

class MagazineTrackableItemListAdapter protected constructor(
    private val onArticleClicked: (TeaserItem.Article, Int) -> Unit,
) : TeaserRowTrackingAdapter<TeaserItem.Article, RecyclerView.ViewHolder>() {

    /**
     * Every view type gets an ArticleViewHolder. The holder's callback takes (position, article),
     * so this lambda swaps the arguments to match the (article, position) order of
     * onArticleClicked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArticleViewHolder(
            binding = ItemArticleTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onTrackableTeaserClicked = { position, article ->
                onArticleClicked(article, position)
            },
        )
    }

    /**
     * Delegates to toTrackableTeaser so the tracking base class can describe this article at its
     * row position.
     */
    override fun createTrackableTeaser(data: TeaserItem.Article, teaserSet: TrackableTeaserSet, position: Int): TrackableTeaser =
        data.toTrackableTeaser(teaserSet, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val article = getItem(position)
        (holder as ArticleViewHolder).bind(article!!)
    }

    data class ArticleViewHolder(
        private val binding: ItemArticleTeaserBinding,
        private val onTrackableTeaserClicked: (Int, TeaserItem.Article) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(article: TeaserItem.Article) {
            with(binding) {
                // absoluteAdapterPosition is read when the click happens, not when the row is
                // bound, so a row that moved after binding reports its current position.
                root.setOnClickListener { onTrackableTeaserClicked(absoluteAdapterPosition, article) }

                tvTitle.text = article.title
                // Builds one line from the metadata type label and the formatted reading minutes,
                // joined by the details separator string.
                tvSubtitle.text = listOf(
                    resolveString(MagazineR.string.search_result_magazine_article_metadata_type),
                    resolveFormattedString(MagazineR.string.magazine_article_reading_time, article.readingTimeInMinutes),
                ).joinToString(resolveString(MagazineR.string.details_separator))

                val imageWidthPx = binding.contextOf().resources
                    ?.getDimensionPixelSize(
                        R.dimen.magazine_list_item_article_image_width,
                    )

                // Falls back to the unresized article.image when no resources are available or
                // getResizedImageUrl returns null, so the poster still loads from its original
                // URL.
                val requestedImageUrl = imageWidthPx?.let {
                    article.image?.getResizedImageUrl(
                        it,
                        0.707f,
                    ) ?: article.image
                } ?: article.image
                Coil.imageLoader(ivPoster.context).enqueue(
                    ImageRequest.Builder(ivPoster.context).data(requestedImageUrl).target(ivPoster).build(),
                )
                viewIconPremium.ivPremiumLabel.visibility = if (article.isPreview) View.VISIBLE else View.GONE
                ivLogo.loadBrandLogo(
                    logoUrl = article.brandName,
                    brandLogo = article.brandLogoDark,
                )

                // A null result from limitedLabel becomes an empty string, which hides the label
                // view and clears its hint text.
                val limitedLabelText = article.publicationEndDate.limitedLabel(binding.contextOf()) ?: ""
                viewLimitedTimeLabel.setVisibleOrGone(limitedLabelText.isNotBlank())
                viewLimitedTimeLabel.hint.text = limitedLabelText
            }
        }
    }
}
