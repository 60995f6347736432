/*
 * Binds a single magazine article teaser: it shows the title, subtitle, poster, brand logo,
 * premium icon and a limited-time label. Taps anywhere on the card are passed to a callback
 * together with the article. The poster URL is resized to the configured teaser width when
 * resources are available. Identity and equality come from the article itself, so unchanged
 * articles can be matched across list updates.
 */
package de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.load
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getResizedImageUrl
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.getLimitedLabel
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.coil.loadBrandLogoForArticle
import de.elletec.plus.ui.mobile.magazine.common.utility.buildArticleMetaText
import de.elletec.plus.ui.mobile.magazine.databinding.ItemArticleTeaserBinding

internal class TeaserArticleItem(
    private val article: TeaserItem.Article,
    private val context: Context?,
    private val onTrackableTeaserClicked: (TeaserItem.Article) -> Unit,
) : AbsBindableTeaserItem<BindingViewHolder, ItemArticleTeaserBinding>(ItemArticleTeaserBinding::class) {

    override val layoutId: Int = R.id.teaser_item_magazine_article

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemArticleTeaserBinding =
        ItemArticleTeaserBinding::inflate

    override val viewHolderFactory: (ItemArticleTeaserBinding) -> BindingViewHolder = { BindingViewHolder(it) }

    /**
     * The tapped view is ignored; the callback always receives the article this item was built
     * with.
     */
    private fun onArticleClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onTrackableTeaserClicked(article)
    }

    override fun bind(viewBinding: ItemArticleTeaserBinding, position: Int) {
        viewBinding.root.setOnClickListener { onArticleClicked(it) }
        viewBinding.tvTitle.text = article.title
        // An article description takes precedence; meta text is only built from the article when
        // no description is present.
        viewBinding.tvSubtitle.text =
            article.description ?: buildArticleMetaText(article, viewBinding.root.context)
        // If resources are unavailable the chain yields null and the raw image URL is used; if
        // resizing returns null, the unresized URL is kept as well.
        val imageUrl =
            viewBinding.bindingContext
                .resources
                ?.getDimensionPixelSize(R.dimen.magazine_discover_teaser_article_image_width)
                ?.let { width ->
                    val aspectRatio = 0.707f
                    // A null image stays null here, and the elvis fallback then gives null again,
                    // so the poster is loaded with no URL.
                    article.image?.let { image ->
                        image.getResizedImageUrl(width, aspectRatio) ?: image
                    }
                }
                ?: article.image

        viewBinding.ivPoster.run {
            load(imageUrl)
        }

        viewBinding.ivLogo.loadBrandLogoForArticle(
            brandName = article.brandName,
            brandLogoUrl = article.brandLogoDark,
        )

        // The premium icon marks preview articles only.
        viewBinding.viewIconPremium.icon.isVisible = article.isPreview
        // Blank label text hides the whole label view, so articles with no limited-time label show
        // no empty badge.
        val labelText = article.publicationEndDate.getLimitedLabel(viewBinding.bindingContext).orEmpty()
        viewBinding.viewLimitedTimeLabel.root.setVisible(labelText.isNotBlank())
        viewBinding.viewLimitedTimeLabel.tvLimitedTimeLabelHint.text = labelText
    }

    /**
     * Unlike bind, this uses the constructor context, so with no description and a null context
     * the subtitle is null.
     */
    override val subtitle: String?
        get() = article.description ?: context?.let { buildArticleMetaText(article, it) }

    override val title: String
        get() = article.title

    /**
     * The article's rrn serves as the stable id, so the same article keeps its id even when other
     * fields change.
     */
    override val id: String
        get() = article.rrn

    /**
     * Two items match only when their articles are equal and their layout ids match; the click
     * callback and context are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (when {
                other?.javaClass != TeaserArticleItem::class.java -> true
                article != (other as TeaserArticleItem).article -> true
                layoutId != other.layoutId -> true
                else -> false
            }
        ) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = article.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
