/*
 * Renders the navigation footer of a magazine article: links to the previous and next article,
 * plus a link to the current issue with the article's position in it.
 * MagazineArticleNavigationItem derives a NavigationTexts and three click handlers from a
 * MagazineNavigationItem. It then picks a phone layout, with the issue block stacked below the
 * previous/next row, or a tablet layout, with the issue block between the two links in one row.
 * Both layouts hide each part whose text is null or empty and build their pieces from the shared
 * ArticleView and IssueArticlesView. Nothing is remembered between compositions, so texts,
 * handlers and the layout choice are recomputed each time.
 */
package de.elletec.plus.ui.mobile.magazine.common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.magazine.entities.MagazineNavigationItem
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.common.compose.theme.LocalRtlColors
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.compose.models.NavigationTexts
import de.elletec.plus.ui.mobile.magazine.common.compose.models.getArticlePositionText
import de.elletec.plus.ui.mobile.magazine.common.compose.models.getCurrentIssue
import de.elletec.plus.ui.mobile.magazine.common.compose.models.getIssueNumberText
import de.elletec.plus.ui.mobile.magazine.common.compose.models.getNextArticle
import de.elletec.plus.ui.mobile.magazine.common.compose.models.getNextArticleId
import de.elletec.plus.ui.mobile.magazine.common.compose.models.getPreviousArticle
import de.elletec.plus.ui.mobile.magazine.common.compose.models.getPreviousArticleId

/**
 * Sample data for the preview at the end of the file, whose only read of it is previousTitle.
 */
private val previewTexts = NavigationTexts(
    "Ihr Beruf: Grundschullehrerin Ihr Hobby",
    "Die Stimme der Gekrümmten",
    "Ausgabe 26 / 2023",
    "Artikel 1 von 32"
)

/**
 * Entry point that turns a navigation item into display texts and click handlers and hands both to
 * the phone or tablet layout.
 */
@Composable
fun MagazineArticleNavigationItem(
    articleNavigationItem: MagazineNavigationItem,
    navigateTo: (TeaserItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The context serves both the device check and the resource-based texts for the issue number
    // and article position.
    val context = LocalContext.current
    // Not wrapped in remember, so the device check runs again on every recomposition.
    val tabletDevice = DeviceUtils.isTabletDevice(context)
    // The four values are passed positionally; the layouts read them back as previousTitle,
    // nextTitle, issueNumber and articleCount.
    val texts = NavigationTexts(
        articleNavigationItem.getPreviousArticleId(),
        articleNavigationItem.getNextArticleId(),
        articleNavigationItem.getIssueNumberText(context),
        articleNavigationItem.getArticlePositionText(context)
    )
    // Each handler resolves its target only at click time, and when the lookup returns null the
    // click does nothing and navigateTo is not called.
    val onBackClick: () -> Unit = { articleNavigationItem.getPreviousArticle()?.let(navigateTo) }
    val onNextClick: () -> Unit = { articleNavigationItem.getNextArticle()?.let(navigateTo) }
    val onIssueClick: () -> Unit = { articleNavigationItem.getCurrentIssue()?.let(navigateTo) }
    // Both layouts receive the same texts, handlers and modifier, so only the arrangement differs
    // between devices.
    if (tabletDevice) {
        ArticleNavigationTabletItem(texts, onBackClick, onNextClick, onIssueClick, modifier)
    } else {
        ArticleNavigationItem(texts, onBackClick, onNextClick, onIssueClick, modifier)
    }
}

/**
 * Phone layout: a full-width column with the previous/next row on top and the issue block centred
 * beneath it.
 */
@Composable
fun ArticleNavigationItem(
    navigationTexts: NavigationTexts,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onIssueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.sizes8),
                bottom = dimensionResource(R.dimen.sizes56)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The previous link appears only for a non-null, non-empty title; otherwise the row
            // holds just the next link.
            navigationTexts.previousTitle?.takeIf { it.isNotEmpty() }?.let { title ->
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = onBackClick),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Sits on the outer left edge, before the label, matching the Start alignment
                    // of the text.
                    Icon(
                        painter = painterResource(R.drawable.ic_previous),
                        contentDescription = "Icon back",
                        tint = LocalRtlColors.current.onUiLowEmphasis
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.sizes4)))
                    // Weighting the text lets it take only the width left after the icon and
                    // spacer, so a long title wraps or ellipsizes instead of pushing the icon out.
                    ArticleView(
                        stringResource(R.string.magazine_previous_article),
                        title,
                        Alignment.Start,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
            // Mirror of the previous link: text first and icon on the outer right, both aligned to
            // End.
            navigationTexts.nextTitle?.takeIf { it.isNotEmpty() }?.let { title ->
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = onNextClick),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ArticleView(
                        stringResource(R.string.magazine_next_article),
                        title,
                        Alignment.End,
                        modifier = Modifier.weight(1f)
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.sizes4)))
                    Icon(
                        painter = painterResource(R.drawable.ic_forward),
                        contentDescription = "Icon forward",
                        tint = LocalRtlColors.current.onUiLowEmphasis
                    )
                }
            }
        }
        // This spacer is added even when the issue block below is hidden.
        Spacer(Modifier.height(dimensionResource(R.dimen.sizes24)))
        // The issue block is shown only for a non-empty issue number; the article count text is
        // then always shown with it, even if empty.
        navigationTexts.issueNumber?.takeIf { it.isNotEmpty() }?.let {
            IssueArticlesView(it, navigationTexts.articleCount, onIssueClick)
        }
    }
}

/**
 * Tablet layout: one row with previous link, issue block and next link side by side, using
 * different padding resources from the phone layout.
 */
@Composable
fun ArticleNavigationTabletItem(
    navigationTexts: NavigationTexts,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onIssueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.sizes16),
                bottom = dimensionResource(R.dimen.sizes72)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same visibility rule as the phone layout: null or empty titles remove the whole
        // clickable link.
        navigationTexts.previousTitle?.takeIf { it.isNotEmpty() }?.let { title ->
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onBackClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_previous),
                    contentDescription = "Icon back",
                    tint = LocalRtlColors.current.onUiLowEmphasis
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.sizes4)))
                // Unlike the phone layout, ArticleView gets no weight here, so it is measured in
                // whatever width the weighted row leaves after the icon.
                ArticleView(
                    stringResource(R.string.magazine_previous_article),
                    title,
                    Alignment.Start
                )
            }
        }
        // Weight 1f on the issue block, like on both links, splits the row into equal shares among
        // the parts present; a hidden part gives up its share.
        navigationTexts.issueNumber?.takeIf { it.isNotEmpty() }?.let {
            IssueArticlesView(it, navigationTexts.articleCount, onIssueClick, Modifier.weight(1f))
        }
        navigationTexts.nextTitle?.takeIf { it.isNotEmpty() }?.let { title ->
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onNextClick),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ArticleView(
                    stringResource(R.string.magazine_next_article),
                    title,
                    Alignment.End
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.sizes4)))
                Icon(
                    painter = painterResource(R.drawable.ic_forward),
                    contentDescription = "Icon forward",
                    tint = LocalRtlColors.current.onUiLowEmphasis
                )
            }
        }
    }
}

/**
 * Two stacked texts, a small label and the article title, whose column alignment is chosen by the
 * caller.
 */
@Composable
fun ArticleView(
    navigationTitle: String,
    title: String,
    horizontal: Alignment.Horizontal,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontal
    ) {
        // The label uses the title style in the low-emphasis colour, so it reads as secondary to
        // the article title below.
        Text(navigationTitle, style = LocalRtlTypography.current.title.copy(color = LocalRtlColors.current.onUiLowEmphasis))
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes8)))
        // The title is capped at two lines and ends with an ellipsis when longer, as the long
        // sample title may.
        Text(
            title,
            textAlign = if (horizontal == Alignment.End) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalRtlTypography.current.body.copy(color = LocalRtlColors.current.onUiHighEmphasis)
        )
    }
}

/**
 * Issue block: a clickable icon with the issue text, and a plain line with the article count
 * below.
 */
@Composable
fun IssueArticlesView(
    issueText: String,
    articleCountText: String,
    onIssueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Only this row reacts to clicks; the article count text below it is not clickable.
        Row(
            modifier = Modifier.clickable { onIssueClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_issue),
                contentDescription = "IssueIcon",
                tint = LocalRtlColors.current.onUiLowEmphasis
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.sizes8)))
            // The underline is the only visual hint that the issue text acts as a link.
            Text(
                issueText,
                style = LocalRtlTypography.current.title.copy(
                    color = LocalRtlColors.current.onUiLowEmphasis,
                    textDecoration = TextDecoration.Underline
                )
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes8)))
        Text(
            articleCountText,
            style = LocalRtlTypography.current.body.copy(color = LocalRtlColors.current.onUiHighEmphasis)
        )
    }
}

// Shows an ArticleView with the sample texts for the given alignment
@Composable
private fun ArticleViewPreview(horizontal: Alignment.Horizontal) {
    // Falls back to an empty string because previousTitle is nullable.
    ArticleView("Vorheriger Artikel", previewTexts.previousTitle ?: "", horizontal)
}
