/*
 * Extension functions fill the article stage views from a MagazineArticle and switch the follow
 * button between two looks. bindArticleStage sets the text views and hands the brand area to
 * bindBrandLogo, with a theme-dependent logo from selectLogoUri. It builds the metadata line
 * through buildMetaDataItems and MetadataSpannableBuilder. It only attaches the issue, brand and
 * follow callbacks it receives. bindArticleStage never sets the follow button's icon or text;
 * showFavoritedState and showUnfavoritedState do that separately through setFavoriteButton.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view.bindings

import android.content.Context
import android.text.method.LinkMovementMethod
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.common.extensions.setTextOrGone
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.getLimitedLabel
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.coil.loadImageDisposable
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleStageBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleStageBrandlogoBinding
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MetaDataItem
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MetadataSpannableBuilder

fun ViewArticleStageBinding.bindArticleStage(
    article: MagazineArticle,
    hideUpgradeHint: Boolean,
    onClickIssue: () -> (Unit),
    onClickBrand: () -> (Unit),
    onFollowButtonClicked: () -> (Unit),
) {
    tvBrandMetadata.setTextOrGone(null)
    // LinkMovementMethod makes clickable spans inside this text react to taps.
    tvBrandMetadata.movementMethod = LinkMovementMethod.getInstance()
    tvStandfirst.setTextOrGone(article.standfirst)
    tvTitle.setTextOrGone(article.title)
    tvSubhead.setTextOrGone(article.subhead)
    tvLead.setTextOrGone(article.lead)
    tvAuthor.setTextOrGone(article.author)
    // The metadata line comes from buildMetaDataItems, joined with dot separators, and
    // onClickIssue travels into the issue-name item.
    tvMetaData.setTextOrGone(article.buildMetadataText(bindingContext, onClickIssue))
    // Without this movement method, any clickable span in the metadata text, such as one carrying
    // onClickIssue, would render but ignore touches.
    tvMetaData.movementMethod = LinkMovementMethod.getInstance()

    brandLogoBinding.bindBrandLogo(
        brandTitle = article.brandName,
        logoUri = article.selectLogoUri(bindingContext),
        onClickBrand = onClickBrand,
    )

    // A null label becomes an empty string, so the visibility check below hides the whole label
    // view rather than showing an empty one.
    val limitedLabel = article.publicationEndDate.getLimitedLabel(bindingContext) ?: ""
    limitedTimeLabelBinding.root.isVisible = limitedLabel.isNotBlank()
    limitedTimeLabelBinding.tvLimitedTimeLabelHint.text = limitedLabel

    upgradeHint.root.isVisible = !hideUpgradeHint

    // Setting the listener on each bind replaces any earlier one, so a reused view never calls a
    // previous article's callback.
    btnFollow.setOnClickListener { onFollowButtonClicked() }
}

/**
 * Shows the logo when a logo URI exists and otherwise the brand title as text, and both views send
 * taps to onClickBrand.
 */
fun ViewArticleStageBrandlogoBinding.bindBrandLogo(
    brandTitle: String?,
    logoUri: String?,
    onClickBrand: () -> (Unit),
) {
    // The container is visible only when both logo URI and brand title are non-blank; the inner
    // views below get their own visibility regardless.
    container.isVisible = logoUri.isNullOrBlank().not() && brandTitle.isNullOrBlank().not()

    ivBrandLogo.isVisible = logoUri.isNullOrBlank().not()

    if (logoUri.isNullOrBlank().not()) {
        // The !! holds because this branch runs only for a non-blank, hence non-null, URI.
        ivBrandLogo.loadImageDisposable(logoUri!!)
    } else {
        // Clears any image left over from an earlier bind of this view.
        ivBrandLogo.setImageDrawable(null)
    }

    ivBrandLogo.setOnClickListener { onClickBrand() }

    // This reads the logo visibility set above, so it must stay after that line; the fallback text
    // shows exactly when the logo URI is null or blank.
    tvBrandFallbackText.isVisible = !ivBrandLogo.isVisible
    tvBrandFallbackText.text = brandTitle
    tvBrandFallbackText.setOnClickListener { onClickBrand() }
}

/**
 * A null receiver yields null; a dark theme picks brandLogoDark, otherwise brandLogoLight.
 */
fun MagazineArticle?.selectLogoUri(context: Context): String? = when {
    context.isDarkTheme() -> this?.brandLogoDark
    else -> this?.brandLogoLight
}

/**
 * Insertion order is display order: issue name, section, publication date and reading time, plus
 * the end date only when publicationEndDate is non-null, giving four or five items.
 */
fun MagazineArticle.buildMetaDataItems(onClickIssue: () -> Unit) = buildList<MetaDataItem> {
    add(MetaDataItem.ArticleMedaData.IssueName(article = this@buildMetaDataItems, onClick = onClickIssue))
    add(MetaDataItem.ArticleMedaData.Section(this@buildMetaDataItems))
    add(MetaDataItem.ArticleMedaData.PublicationDate(this@buildMetaDataItems))
    add(MetaDataItem.ArticleMedaData.ReadingTime(this@buildMetaDataItems))
    if (publicationEndDate != null) add(MetaDataItem.ArticleMedaData.PublicationEndDate(this@buildMetaDataItems))
}

private fun MagazineArticle.buildMetadataText(
    context: Context,
    onClickIssue: () -> Unit,
) = MetadataSpannableBuilder(items = buildMetaDataItems(onClickIssue))
    .build(context, MetaDataItem.SeparatorItem.DotSeparator)

fun ViewArticleStageBinding.showFavoritedState() =
    setFavoriteButton(R.drawable.ic_star_filled, R.string.remove_favorite)

fun ViewArticleStageBinding.showUnfavoritedState() =
    setFavoriteButton(R.drawable.ic_star, R.string.save_favorite)

/**
 * The label string is resolved through the button's own context.
 */
fun ViewArticleStageBinding.setFavoriteButton(@DrawableRes drawableId: Int, @StringRes stringId: Int) {
    btnFollow.apply {
        setIconResource(drawableId)
        text = context.getString(stringId)
    }
}
