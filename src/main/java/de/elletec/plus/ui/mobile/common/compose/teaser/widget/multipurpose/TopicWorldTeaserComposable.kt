/*
 * Renders a clickable topic-world teaser: a square image tile, optionally inside a box sized by a
 * vertical ratio, followed by a title and an optional description. The height parameter sets the
 * width of the column and of the images in it. If the teaser has a logo, the logo is drawn centred
 * over the image; if not, the title text is laid over it. The column and the image tile both call
 * onTeaserClick with the same teaser and share one interaction source, but only the tile shows a
 * ripple. Two previews render the teaser with and without a logo inside Breakpoints.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.theme.Breakpoints
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.teaser.TopicWorldTeaserData
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio

@Composable
fun TopicWorldTeaserComposable(
    teaser: TopicWorldTeaserData,
    height: Dp,
    onTeaserClick: (TopicWorldTeaserData) -> Unit,
    modifier: Modifier = Modifier,
    useVerticalRatio: Boolean = false
) {
    // One remembered source is shared by both clickable modifiers, so presses on the column and on
    // the tile go through the same source, and it survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // The column is as wide as the given height. For example, a height of 150.dp gives a column
    // 150.dp wide, and the square tile inside it is then 150.dp on each side.
    Column(
        modifier = modifier
            .width(height)
            .clickable(
                interactionSource = interactionSource,
                indication = null, // no ripple on the entire teaser
                onClick = { onTeaserClick(teaser) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With useVerticalRatio, this outer box is as wide as height and takes its shape from the
        // vertical ratio resource, and the square tile sits at its bottom centre. Without
        // useVerticalRatio, the box only wraps the tile.
        Box(
            modifier = if (useVerticalRatio) {
                Modifier
                    .width(height)
                    .aspectRatio(parseAspectRatio(stringResource(R.string.dimension_ratio_vertical)))
            } else {
                Modifier
            },
        ) {
            // The square ratio resource keeps this tile square. Its own clickable fires the same
            // callback as the column, so a tap here calls onTeaserClick with a ripple.
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(), // ripple only on the image, not on the parent Column
                        onClick = { onTeaserClick(teaser) }
                    )
                    .align(Alignment.BottomCenter)
                    .aspectRatio(parseAspectRatio(stringResource(R.string.dimension_ratio_square))),
            ) {
                TeaserImage(
                    imageUrl = teaser.imageUrl,
                    hidePremiumLabel = true,
                    imageWidth = height,
                    verticalRatioRes = R.string.dimension_ratio_square,
                    widescreenRatioRes = R.string.dimension_ratio_square,
                )
                // The let block ends in a composable call that returns Unit, not null. So the run
                // branch runs only when logoUrl is null, never both branches.
                teaser.logoUrl?.let {
                    // The logo fills 70% of the tile's width and height, is centred, and is
                    // clipped to the medium shape from RtlShapes.
                    TeaserImage(
                        imageUrl = teaser.logoUrl,
                        hidePremiumLabel = true,
                        modifier = Modifier
                            .fillMaxWidth(0.7f)
                            .fillMaxHeight(0.7f)
                            .align(Alignment.Center),
                        imageWidth = height,
                        verticalRatioRes = R.string.dimension_ratio_square,
                        widescreenRatioRes = R.string.dimension_ratio_square,
                        shape = RtlShapes.medium,
                    )
                } ?: run {
                    // When there is no logo, the title is drawn on the image instead. It gets
                    // 16.dp of side padding, at most four lines, and an ellipsis when it
                    // overflows.
                    Text(
                        text = teaser.title,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .align(Alignment.Center),
                        color = RtlTheme.colors.onBackgroundHighEmphasis,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        style = LocalRtlTypography.current.body
                    )
                }
            }
        }

        // The title always appears below the tile, whether or not a logo was shown, with the
        // sizes8 dimension as the gap above it.
        TeaserWidgetTitle(
            title = teaser.title,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.sizes8))
        )

        // The description is shown only when it is non-null. Its width is set to height so it
        // matches the column.
        teaser.description?.let { description ->
            WidgetMetaDataScope.showMetaData(
                metaData = description,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .width(height)
            )
        }
    }
}

/**
 * Preview with both image and logo set at a height of 150.dp, so the centred logo branch renders.
 */
@Composable
private fun TopicWorldTeaserComposablePreview(useVerticalRatio: Boolean) {
    Breakpoints {
        val teaser = TopicWorldTeaserData(
            id = "id",
            title = "Title",
            description = "Description",
            imageUrl = "image",
            logoUrl = "logo",
            path = "path"
        )
        val height = 150.dp
        TopicWorldTeaserComposable(
            teaser = teaser,
            height = height,
            onTeaserClick = {},
            useVerticalRatio = useVerticalRatio
        )
    }
}

/**
 * Same preview but with logoUrl null, so the title overlay branch renders instead of the logo.
 */
@Composable
private fun TopicWorldTeaserNoLogoComposablePreview(useVerticalRatio: Boolean) {
    Breakpoints {
        val teaser = TopicWorldTeaserData(
            id = "id",
            title = "Title",
            description = "Description",
            imageUrl = "image",
            logoUrl = null,
            path = "path"
        )
        val height = 150.dp
        TopicWorldTeaserComposable(
            teaser = teaser,
            height = height,
            onTeaserClick = {},
            useVerticalRatio = useVerticalRatio
        )
    }
}
