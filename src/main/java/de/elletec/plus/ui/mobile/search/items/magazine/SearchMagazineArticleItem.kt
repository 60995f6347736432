/*
 * Shared base for magazine article rows in search: a subclass inflates its own layout and passes
 * its views to bindArticle, which writes title, subtitle, brand logo, limited-time label, premium
 * icon and poster from the article. The subtitle is built during that bind and stored, so it is
 * null before the first bind. Equality combines the concrete class, the article and layoutId.
 */
package de.elletec.plus.ui.mobile.search.items.magazine

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.load
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineArticle
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.getLimitedLabel
import de.elletec.plus.ui.mobile.magazine.common.coil.loadBrandLogoWithOptions
import de.elletec.plus.ui.mobile.magazine.common.utility.MagazineBrandLogoResource
import de.elletec.plus.ui.mobile.magazine.databinding.ViewLimitedTimeLabelBinding
import de.elletec.plus.ui.mobile.search.R
import kotlin.reflect.KClass

/**
 * Base for article rows: title, "type · reading time" subtitle, brand logo, limited label, image.
 */
sealed class SearchMagazineArticleItem<VB : ViewBinding>(
    val article: TeaserWidgetMagazineArticle,
    type: KClass<VB>,
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchMagazineItem {

    override val teaserWidget: TeaserWidgetMagazineArticle
        get() = article

    override var subtitle: String? = null

    override val id: String
        get() = article.id

    override val title: String
        get() = article.title

    /**
     * Called from a subclass bind; binding serves only for string lookups and the context, while
     * the other views are the ones written.
     */
    protected fun bindArticle(
        binding: VB,
        titleView: android.widget.TextView,
        subtitleView: android.widget.TextView,
        poster: ImageView,
        brandLogo: ImageView,
        limitedLabel: ViewLimitedTimeLabelBinding,
        premiumIcon: android.view.View,
    ) {
        titleView.text = article.title
        // Joins the type text and the reading time in that order; a readingTimeInMinutes of 5 goes
        // into the reading-time format as the text "5".
        subtitle = listOf(
            binding.getString(R.string.search_result_magazine_article_metadata_type),
            binding.getString(R.string.magazine_article_reading_time, article.readingTimeInMinutes.toString()),
        ).joinToString(separator = binding.getString(R.string.details_separator))
        subtitleView.text = subtitle
        // Takes the dark-theme logo URL when the binding's context is in dark theme, otherwise the
        // light one.
        val logo = if (binding.bindingContext.isDarkTheme()) article.logoDarkUrl else article.logoLightUrl
        // The resource id is null when the brand name has no MagazineBrandLogoResource entry.
        brandLogo.loadBrandLogoWithOptions(
            brandName = article.brandName,
            brandLogoUrl = logo,
            brandLogoResId = MagazineBrandLogoResource.findByBrandName(article.brandName)?.logoResourceId(),
        )
        // Null when the article has no publication end date, which hides the label view on the
        // next line.
        val label = article.publicationEndDate?.getLimitedLabel(binding.bindingContext)
        limitedLabel.root.isVisible = label != null
        limitedLabel.tvLimitedTimeLabelHint.text = label
        premiumIcon.isVisible = !article.hasAccessToMedia
        poster.load(article.image)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check keeps an L0 and an L12 item of the same article unequal even before
        // layoutId is compared.
        if (javaClass != other?.javaClass) return false
        other as SearchMagazineArticleItem<*>
        return article == other.article && layoutId == other.layoutId
    }

    override fun hashCode(): Int = 31 * article.hashCode() + layoutId
}

/** The article is read in full (the user has access), not as a preview. */
internal fun TeaserWidgetMagazineArticle.isPaid(): Boolean = hasAccessToMedia
