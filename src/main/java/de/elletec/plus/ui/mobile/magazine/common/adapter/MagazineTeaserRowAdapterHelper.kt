package de.elletec.plus.ui.mobile.magazine.common.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.Disposable
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.extensions.context
import de.elletec.plus.ui.common.extensions.getColor
import de.elletec.plus.ui.common.extensions.getResizedImageUrl
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.common.extensions.isVisible
import de.elletec.plus.ui.common.extensions.setTextValue
import de.elletec.plus.ui.common.extensions.setTextWithLink
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.limitedLabel
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.coil.loadBrandLogo
import de.elletec.plus.ui.mobile.magazine.common.coil.loadBrandLogoWithOptions
import de.elletec.plus.ui.mobile.magazine.common.coil.loadImageDisposable
import de.elletec.plus.ui.mobile.magazine.common.coil.loadWithBrandLogoFallback
import de.elletec.plus.ui.mobile.magazine.common.utility.MagazineBrandLogoResource
import de.elletec.plus.ui.mobile.magazine.common.utility.buildArticleMetaText
import de.elletec.plus.ui.mobile.magazine.databinding.ItemArticleTeaserBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ItemBrandTeaserBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ItemIssueTeaserBinding

/**
 * Helper object that encapsulates shared logic for teaser row adapters
 * to handle the creation and binding of various teaser view types related to magazine content.
 *
 * This includes:
 * - Mapping [TeaserItem] subclasses to the correct layout resource.
 * - Creating and binding appropriate ViewHolder types
 *   (Article, Issue, Brand) for different [TeaserItem] instances.
 * - Providing a shared implementation of [ItemCallback] for use with [androidx.recyclerview.widget.DiffUtil]
 *   in RecyclerView Adapters.
 */
object MagazineTeaserRowAdapterHelper {
    /**
     * Object containing the shared logic for comparing [TeaserItem] instances in the magazine context
     * for efficient adapter updates.
     */
    object ItemCallback : DiffUtil.ItemCallback<TeaserItem>() {
        /**
         * True only when the two items are fully equal, so a change to any field counts as a
         * difference.
         */
        override fun areContentsTheSame(oldItem: TeaserItem, newItem: TeaserItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TeaserItem, newItem: TeaserItem): Boolean {
            // Compares rrn alone: two items that differ in other fields but share an rrn return
            // true here.
            return oldItem.rrn == newItem.rrn
        }
    }

    /**
     * Returns the layout resource ID corresponding to the given [TeaserItem] type.
     *
     * This is used by the adapter to determine which layout to inflate depending on the [teaserItem].
     *
     * @param teaserItem The teaser item instance.
     * @return Layout resource ID for the given item.
     * @throws NoWhenBranchMatchedException if none of the known types match.
     */
    fun getLayoutForItem(teaserItem: TeaserItem): Int =
        when (teaserItem) {
            is TeaserItem.Article -> R.layout.item_article_teaser
            is TeaserItem.Issue -> R.layout.item_issue_teaser
            is TeaserItem.Brand -> R.layout.item_brand_teaser
        }

    /**
     * Binds a [TeaserItem] to its respective ViewHolder, according to the item type.
     *
     * @param holder The [TeaserViewHolder] to bind data into.
     * @param teaserItem The item containing display data.
     */
    fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        teaserItem: TeaserItem,
    ) {
        // The cast assumes the item matches the holder's type (for example an Article item for an
        // ArticleViewHolder); a mismatch throws ClassCastException. Holders of any other type are
        // left unbound without an error.
        when (holder) {
            is TeaserViewHolder.ArticleViewHolder -> holder.bind(teaserItem as TeaserItem.Article)
            is TeaserViewHolder.IssueViewHolder -> holder.bind(teaserItem as TeaserItem.Issue)
            is TeaserViewHolder.BrandViewHolder -> holder.bind(teaserItem as TeaserItem.Brand)
        }
    }

    /**
     * Creates a new [TeaserViewHolder] instance for the given [viewType].
     *
     * Supported view types:
     * - [R.layout.item_article_teaser]
     * - [R.layout.item_issue_teaser]
     * - [R.layout.item_brand_teaser]
     *
     * @param parent The parent [android.view.ViewGroup] where the view will be attached.
     * @param viewType Layout resource ID representing the type of view to create.
     * @param onTeaserItemClickListener Optional listener for [TeaserItem.Brand] item clicks.
     * @param onTeaserClicked Callback triggered when a [TeaserItem] is clicked.
     * @return A new [TeaserViewHolder] instance.
     * @throws IllegalStateException if the provided [viewType] does not match any known teaser type.
     */
    @Suppress("CyclomaticComplexMethod")
    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        onTeaserItemClickListener: ((TeaserItem.Brand) -> Unit)?,
        onTeaserClicked: ((Int, TeaserItem) -> Unit),
    ): TeaserViewHolder {
        // viewType must be one of the layout IDs returned by getLayoutForItem; any other value
        // throws IllegalStateException.
        return when (viewType) {
            R.layout.item_article_teaser -> {
                val binding = ItemArticleTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TeaserViewHolder.ArticleViewHolder(binding, onTeaserClicked)
            }

            R.layout.item_issue_teaser -> {
                val binding = ItemIssueTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Only issue teasers receive the brand listener, because only they render a
                // tappable brand name.
                TeaserViewHolder.IssueViewHolder(binding, onTeaserClicked, onTeaserItemClickListener)
            }

            R.layout.item_brand_teaser -> {
                val binding = ItemBrandTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TeaserViewHolder.BrandViewHolder(binding, onTeaserClicked)
            }

            else -> error("unknown viewType")
        }
    }

    /**
     * Sealed class representing different types of [RecyclerView.ViewHolder]s
     * used by the magazine teaser adapters.
     *
     * Each subclass handles the specific rendering and behavior for
     * its associated [TeaserItem] type.
     */
    sealed class TeaserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * ViewHolder for displaying [TeaserItem.Article] items.
         *
         * @param binding View binding for `item_article_teaser.xml`.
         * @param onTrackableTeaserClicked Callback triggered when this article is clicked.
         */
        data class ArticleViewHolder(
            private val binding: ItemArticleTeaserBinding,
            private val onTrackableTeaserClicked: ((Int, TeaserItem) -> Unit),
        ) : TeaserViewHolder(binding.root) {
            /** Binds title, subtitle, and poster URL. */
            fun bind(article: TeaserItem.Article) {
                // The listener is replaced on every bind so that a recycled holder reports the
                // item it currently shows.
                binding.root.setOnClickListener { handleClick(article) }

                binding.tvTitle.text = article.title
                // Only a null description falls back to the generated meta text; an empty
                // description is shown as it is.
                binding.tvSubtitle.text = article.description ?: buildArticleMetaText(article, binding.root.context)
                // Falls back to the unresized image URL when resources are unavailable or resizing
                // yields null. The target width comes from the item's dimension resource.
                val swiffyUrl = binding.context.resources?.let { resources ->
                    resources.getDimensionPixelSize(R.dimen.magazine_list_item_article_image_width).let { width ->
                        article.image?.getResizedImageUrl(
                            width = width,
                            multiplier = 0.707f,
                        ) ?: article.image
                    }
                } ?: article.image
                binding.ivPoster.load(swiffyUrl)
                binding.ivLogo.loadBrandLogo(article.brandName, article.brandLogoDark)
                // Set in both directions because a recycled holder may still show the label from a
                // previous item.
                binding.viewIconPremium.ivPremiumLabel.visibility = if (article.isPreview) View.VISIBLE else View.GONE
                // A null label becomes an empty string, so a missing or blank label hides the
                // view.
                val limitedTimeLabelString = article.publicationEndDate.limitedLabel(binding.context) ?: ""
                binding.viewLimitedTimeLabel.isVisible = limitedTimeLabelString.isNotBlank()
                binding.viewLimitedTimeLabel.hint.text = limitedTimeLabelString
            }

            /** Handles click events and triggers tracking callback. */
            private fun handleClick(article: TeaserItem.Article) = onTrackableTeaserClicked(absoluteAdapterPosition, article)
        }

        /**
         * ViewHolder for displaying [TeaserItem.Issue] items.
         *
         * @param binding View binding for `item_issue_teaser.xml`.
         * @param onTrackableTeaserClicked Callback triggered when this issue is clicked.
         * @param onBrandClickListener Optional listener triggered when a brand name inside the issue teaser is clicked.
         */
        data class IssueViewHolder(
            private val binding: ItemIssueTeaserBinding,
            private val onTrackableTeaserClicked: ((Int, TeaserItem) -> Unit),
            private val onBrandClickListener: ((TeaserItem.Brand) -> Unit)?,
        ) : TeaserViewHolder(binding.root) {
            /** Binds issue title, clickable brand name, and poster URL. */
            fun bind(issue: TeaserItem.Issue) {
                // The listener is replaced on every bind so that recycled holders report the
                // current issue.
                binding.root.setOnClickListener { handleClick(issue) }

                // toTrackableTeaser builds the same "publication title" text, so the shown title
                // and the tracked title match.
                binding.tvTitle.setTextValue("${issue.publication} ${issue.title}")
                val brandName = issue.brandName
                // A subtitle appears only when there is a brand name to link. Without one it is
                // hidden.
                if (brandName != null) {
                    val date = issue.publicationDate
                        .let { DateTimeUtils.formatShortDate(it) }

                    val subtitleRaw = binding.context.getString(R.string.magazine_from, date)
                    val subtitle = StringUtils.joinArrayWithSeparator(
                        binding.context,
                        arrayOf(brandName, subtitleRaw),
                    )
                    // If joining yields null, the subtitle is hidden instead of showing stale
                    // text.
                    subtitle?.let {
                        // Visibility is restored because a previous bind of this recycled holder
                        // may have hidden it.
                        binding.tvSubtitle.visibility = View.VISIBLE
                        // The brand name inside the text becomes a link that reports a Brand built
                        // from this issue.
                        binding.tvSubtitle.setTextWithLink(
                            it,
                            false,
                            true,
                            brandName to { notifyBrandClicked(issue) },
                        )
                    } ?: binding.tvSubtitle.hideSubtitle()
                } else {
                    binding.tvSubtitle.hideSubtitle()
                }

                val limitedTimeLabelString = issue.publicationEndDate.limitedLabel(binding.context) ?: ""
                binding.viewLimitedTimeLabel.isVisible = limitedTimeLabelString.isNotBlank()
                binding.viewLimitedTimeLabel.hint.text = limitedTimeLabelString

                Log.e(
                    "IssueImageUrls",
                    "logoUrl: ${issue.brandLogoDark} ${issue.brandLogoLight}, image: ${issue.image}",
                )

                // The brand logo matching the current theme is passed with the image so the view
                // can fall back to it.
                binding.ivPoster.loadWithBrandLogoFallback(
                    brandName = issue.brandName,
                    logoUrl = if (binding.context.isDarkTheme) issue.brandLogoDark else issue.brandLogoLight,
                    imageUrl = issue.image,
                    aspectRatio = 0.707f,
                )
            }

            /** Handles click events and triggers tracking callback. */
            private fun handleClick(issue: TeaserItem.Issue) = onTrackableTeaserClicked(absoluteAdapterPosition, issue)
            /**
             * Does nothing when no brand listener was supplied.
             */
            private fun notifyBrandClicked(issue: TeaserItem.Issue) {
                onBrandClickListener?.invoke(TeaserItem.Brand(issue))
            }
            private fun View.hideSubtitle() = apply { visibility = View.GONE }
        }

        /**
         * ViewHolder for displaying [TeaserItem.Brand] items.
         *
         * @param binding View binding for `item_brand_teaser.xml`.
         * @param onTrackableTeaserClicked Callback triggered when this brand is clicked.
         */
        data class BrandViewHolder(
            private val binding: ItemBrandTeaserBinding,
            private val onTrackableTeaserClicked: ((Int, TeaserItem) -> Unit),
        ) : TeaserViewHolder(binding.root) {
            /** Binds brand name, category metadata, logo, and poster URL. */
            fun bind(brand: TeaserItem.Brand): Disposable {
                // The logo variant is chosen to match the current light or dark theme.
                val logoUrl = when {
                    binding.context.isDarkTheme -> brand.logoDark
                    else -> brand.logoLight
                }
                binding.root.setOnClickListener { handleClick(brand) }

                // Kotlin's uppercase() is locale-invariant, so the result does not depend on the
                // device language.
                binding.tvTitle.text = brand.name.uppercase()
                // The type label always comes first, followed by each category. With no
                // categories, only the type label is shown.
                binding.tvSubtitle.text =
                    (listOf(binding.getString(R.string.search_result_magazine_brand_metadata_type)) + brand.categories)
                        .joinToString(separator = binding.getString(R.string.details_separator))
                // May be null for unknown brands, in which case no local fallback logo is given.
                val brandResource = MagazineBrandLogoResource.findByBrandName(brand.name)
                binding.ivBrandLogo.loadBrandLogoWithOptions(
                    brandName = brand.name,
                    logoUrl = logoUrl,
                    fallbackResId = brandResource?.logoResourceId(),
                    fallbackTint = binding.context.getColor(R.color.onBackgroundHighlightHighEmphasis),
                )
                // Only the poster request is returned; the logo load started above is not part of
                // this Disposable. bindViewHolder does not keep it.
                return binding.ivPoster.loadImageDisposable(
                    brand.visualPortrait,
                )
            }

            /** Handles click events and triggers tracking callback. */
            private fun handleClick(brand: TeaserItem.Brand) = onTrackableTeaserClicked(absoluteAdapterPosition, brand)
        }
    }
}
