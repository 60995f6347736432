/*
 * Renders a square magazine teaser: a cropped cover image that reports taps with a ripple, an
 * optional logo over its bottom-start corner, an optional limited-availability label, then the
 * title and formatted metadata stacked beneath. MagazineTeaserComposable builds the layout and
 * passes the logo URL to MagazineTeaserLogo, which loads it with Coil. The cover is dimmed
 * whenever a non-empty logo URL is present.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.getLimitedLabel
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel
import de.elletec.plus.ui.mobile.common.extensions.formatMagazineMetadata
import de.elletec.plus.ui.mobile.common.teaser.MagazineTeaserData

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MagazineTeaserComposable(
    teaser: MagazineTeaserData,
    height: Dp,
    onTeaserClick: (MagazineTeaserData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same interaction source survives recomposition; combinedClickable feeds it
    // to the ripple indication.
    val clicked = remember { MutableInteractionSource() }
    val rippled = ripple()
    // Dims the cover only for a non-null, non-empty logo URL, e.g. "" gives 1f while any real URL
    // gives 0.6f.
    val alpha = if (teaser.logoUrl != null && teaser.logoUrl.isNotEmpty()) 0.6f else 1f

    // Width and height are both set to height, so the teaser is square.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.size(height),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(contentAlignment = Alignment.Center) {
                // Only the cover image is clickable; the label, title and metadata below do not
                // react to taps.
                TeaserImage(
                    imageUrl = teaser.magazineImage,
                    hidePremiumLabel = teaser.hasAccess,
                    modifier = Modifier
                        .alpha(alpha)
                        .combinedClickable(
                            interactionSource = clicked,
                            indication = rippled,
                        ) {
                            // Hands back the whole teaser object rather than an id, so the caller
                            // gets every field.
                            onTeaserClick(teaser)
                        },
                    imageWidth = height,
                    contentScale = ContentScale.Crop,
                )

                // This checks only for null, so an empty URL still reaches the logo composable
                // while the cover stays at full opacity.
                if (teaser.logoUrl != null) {
                    // Aligned inside the inner Box, so the logo overlaps the cover's bottom-start
                    // corner instead of sitting below it.
                    MagazineTeaserLogo(teaser.logoUrl, height, Modifier.align(Alignment.BottomStart))
                }
            }

            // label for limited magazines, shown only when it has text
            if (teaser.label is MagazineTeaserData.MagazineLabel.Limited) {
                // A null label becomes an empty string, which the next check then skips, so no
                // empty label is drawn.
                val text = teaser.label.publicationEndDate.getLimitedLabel(LocalContext.current) ?: ""

                if (text.isNotEmpty()) {
                    RtlTextLabel(
                        text = text,
                        modifier =
                        Modifier.padding(
                            top = dimensionResource(
                                R.dimen.teaser_row_divider_margin_top,
                            ),
                        ),
                    )
                }
            }

            // title
            TeaserWidgetTitle(
                teaser.title,
                Modifier.padding(top = dimensionResource(R.dimen.sizes8)),
            )

            // meta data
            WidgetMetaDataScope.showMetaData(
                teaser.metaData?.let {
                    // With null metaData the elvis below passes an empty string, so the metadata
                    // slot is still called.
                    it.formatMagazineMetadata(LocalContext.current)
                } ?: "",
            )
        }
    }
}

@Composable
private fun MagazineTeaserLogo(logoUrl: String, height: Dp, modifier: Modifier = Modifier) {
    // The request is rebuilt on each recomposition, while the painter is remembered across
    // recompositions.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(logoUrl)
            .build(),
    )
    // The logo is half the teaser height, e.g. a 120.dp teaser gets a 60.dp square logo.
    Image(
        painter = painter,
        contentDescription = "contentDescription",
        modifier = modifier
            .size(height / 2),
    )
}
