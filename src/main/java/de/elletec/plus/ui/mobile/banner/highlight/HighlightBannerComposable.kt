/*
 * Renders a promotional highlight banner from a HighlightBannerContent and picks its layout from
 * the current breakpoint. The public composable wraps everything in TrackingBox, which is handed
 * onVisibleToUser, and reads localBreakpoint. At XXS or XS it stacks the image above the text
 * content in one column; at any other breakpoint it places content and image side by side. Both
 * layouts share the same content column (logo, labels, title, metadata, description and a primary
 * button wired to onClick) and the same 16:9 image panel. The panel changes its scaling and
 * backdrop depending on whether the image loaded, and shows a lock label when the user has no
 * access.
 */
package de.elletec.plus.ui.mobile.banner.highlight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.common.compose.theme.LocalRtlColors
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.asyncImageModel
import de.elletec.plus.ui.common.extensions.parseHexColor
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint.Companion.pickByBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.component.TrackingBox
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelLiveDynamicAlwaysLightOverlayHigh
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLockLabel
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlPrimaryButton
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel
import de.elletec.plus.ui.mobile.common.R

@Composable
private fun HighlightBannerSingleColumn(
    content: HighlightBannerContent,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // parseHexColor can yield null, and in that case the banner background falls back to
    // transparent instead of failing.
    val bgColor = content.backgroundColor.parseHexColor()
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(bgColor ?: Color.Transparent)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.sizes24),
                    vertical = dimensionResource(id = R.dimen.sizes48),
                ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.sizes12)),
        horizontalAlignment = Alignment.Start,
    ) {
        HighlightBannerImage(
            content = content,
            modifier = Modifier.fillMaxWidth(),
        )
        // This spacer sits inside a column that already uses spacedBy(sizes12), so the gap between
        // image and content becomes three times sizes12: one gap before the spacer, the spacer
        // itself and one gap after it.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.sizes12)))
        HighlightBannerContent(
            content = content,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The modifier is applied to the TrackingBox only. The inner layouts always get a default
 * Modifier, so a caller's size or padding constrains the box and not the banner's own background
 * area.
 */
@Composable
fun HighlightBannerComposable(
    highlightBannerContent: HighlightBannerContent,
    onClick: () -> Unit,
    onVisibleToUser: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TrackingBox(
        onVisibleToUser = onVisibleToUser,
        modifier = modifier,
    ) {
        val breakpoint = localBreakpoint.current.breakpoint
        // Only the two smallest breakpoints get the stacked layout, so every other breakpoint
        // falls through to the side-by-side row.
        if (breakpoint in listOf(DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS)) {
            HighlightBannerSingleColumn(highlightBannerContent, onClick)
        } else {
            HighlightBannerDoubleColumn(highlightBannerContent, onClick)
        }
    }
}

@Composable
private fun HighlightBannerContent(
    content: HighlightBannerContent,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The logo is hidden once it fails to load.
    var imageLoaded by remember { mutableStateOf(true) }
    // logo is copied into a local so the null check below can smart-cast it for asyncImageModel.
    val logo = content.logo
    // pickByBreakpoint gets only xxs and sm values here. At the xxs value labels are 20.dp tall
    // with caption text, and at the sm value they are 28.dp with body text.
    val labelSize = with(DesignTokenBreakpoint) {
        localBreakpoint.current.breakpoint.pickByBreakpoint(
            xxs = 20.dp,
            sm = 28.dp,
        )
    }
    val labelStyle = with(DesignTokenBreakpoint) {
        localBreakpoint.current.breakpoint.pickByBreakpoint(
            xxs = LocalRtlTypography.current.caption,
            sm = LocalRtlTypography.current.body,
        )
    }
    // At the xxs value the button stretches to the column's width; at the sm value it keeps its
    // intrinsic width.
    val buttonModifier = with(DesignTokenBreakpoint) {
        localBreakpoint.current.breakpoint.pickByBreakpoint(
            xxs = Modifier.fillMaxWidth(),
            sm = Modifier,
        )
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.sizes12)),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // imageLoaded starts true so the logo is attempted at least once. After onError sets it to
        // false, the AsyncImage leaves composition and its onSuccess can no longer run, so the
        // logo stays hidden while this state is remembered.
        if (imageLoaded && logo != null) {
            AsyncImage(
                model = asyncImageModel(LocalContext.current, logo, false),
                contentDescription = content.imageDescription,
                modifier = Modifier
                    .height(ImageHeight)
                    .aspectRatio(1f),
                contentScale = ContentScale.FillBounds,
                onSuccess = { imageLoaded = true },
                onError = { imageLoaded = false },
            )
        }
        // When broadcastState is present the live label comes first, followed by one label per
        // entry in labels. All of them use the same breakpoint-dependent height and style, so they
        // line up in the row.
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.sizes4)),
            verticalAlignment = Alignment.Top,
        ) {
            val broadcastState = content.broadcastState
            if (broadcastState != null) {
                RtlLabelLiveDynamicAlwaysLightOverlayHigh(
                    broadcastState = broadcastState,
                    modifier = Modifier.height(labelSize),
                    style = labelStyle,
                )
            }

            content.labels.forEach { label ->
                RtlTextLabel(
                    text = label,
                    modifier = Modifier.height(labelSize),
                    background = LocalRtlColors.current.specialAlwaysLightOverlayHigh,
                    textColor = LocalRtlColors.current.specialAlwaysWhite,
                    style = labelStyle,
                )
            }
        }

        // The title is capped at two lines and truncated with an ellipsis, so long titles cannot
        // push the button down indefinitely.
        Text(
            text = content.title,
            color = LocalRtlColors.current.specialAlwaysWhite,
            style = LocalRtlTypography.current.headline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The line is skipped entirely when there are no metadata labels. If joinListWithSeparator
        // returns null, an empty string is shown instead.
        if (content.metadataLabels.isNotEmpty()) {
            Text(
                text = StringUtils.joinListWithSeparator(
                    LocalContext.current, content.metadataLabels, usePrefix = false,
                ) ?: "",
                color = LocalRtlColors.current.specialAlwaysWhite,
                style = LocalRtlTypography.current.body,
            )
        }
        // The description appears only when it is non-null. When no metadata line sits above it,
        // it gets an extra 4.dp on top of the column's sizes12 spacing.
        content.description?.let {
            Text(
                text = it,
                modifier = if (content.metadataLabels.isEmpty()) {
                    Modifier.padding(top = 4.dp)
                } else {
                    Modifier
                },
                color = LocalRtlColors.current.specialAlwaysWhite,
                style = LocalRtlTypography.current.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // The space above the button is sizes20 plus the column's two sizes12 gaps around this
        // spacer.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.sizes20)))
        // ButtonDefaults.elevation takes five values: default, pressed, disabled, hovered and
        // focused. Setting all of them to zero keeps the white button flat in every state.
        RtlPrimaryButton(
            onClick = onClick,
            modifier = buttonModifier,
            backgroundColor = LocalRtlColors.current.specialAlwaysWhite,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        ) {
            Text(
                text = content.buttonText,
                color = LocalRtlColors.current.onAlwaysWhiteHighEmphasis,
                style = LocalRtlTypography.current.buttons,
            )
        }
    }
}

/**
 * Each child gets weight 1f, so content and image split the width left after the sizes32 gap
 * equally. The content sits on the start side, and both are centered vertically.
 */
@Composable
private fun HighlightBannerDoubleColumn(
    content: HighlightBannerContent,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val bgColor = content.backgroundColor.parseHexColor()
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(bgColor ?: Color.Transparent)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.sizes24),
                    vertical = dimensionResource(id = R.dimen.sizes48),
                ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.sizes32)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HighlightBannerContent(
            content = content,
            onClick = onClick,
            modifier = Modifier.weight(1f),
        )
        HighlightBannerImage(
            content = content,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun HighlightBannerImage(
    content: HighlightBannerContent,
    modifier: Modifier = Modifier,
) {
    // scale and bgColor start in the "not loaded" state: Fit with the backgroundVariant color, so
    // the placeholder shows on a filled tile. onSuccess switches to FillBounds on a transparent
    // background, and onError restores the initial pair.
    var scale by remember { mutableStateOf(ContentScale.Fit) }

    val bgVariant = LocalRtlColors.current.backgroundVariant
    var bgColor by remember { mutableStateOf(bgVariant) }
    // The box and the image both keep a 16:9 ratio. For example, a 320.dp wide panel is 180.dp
    // tall, and the image clipped to RtlShapes.large fills it exactly.
    Box(
        modifier.aspectRatio(16f / 9f),
        contentAlignment = Alignment.TopStart,
    ) {
        AsyncImage(
            model = asyncImageModel(LocalContext.current, content.image, false),
            contentDescription = content.imageDescription,
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .clip(RtlShapes.large)
                .background(bgColor),
            placeholder = painterResource(R.drawable.img_cover_fallback_translucent),
            contentScale = scale,
            onSuccess = { _ ->
                scale = ContentScale.FillBounds
                bgColor = Color.Transparent
            },
            onError = { _ ->
                scale = ContentScale.Fit
                bgColor = bgVariant
            },
        )
        // When hasAccess is false, a lock label is overlaid at the top end corner, inset by
        // sizes8.
        if (!content.hasAccess) {
            RtlLockLabel(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(dimensionResource(id = R.dimen.sizes8)),
            )
        }
    }
}

/**
 * Used for the logo together with aspectRatio(1f), so the logo is drawn as a 135.dp by 135.dp
 * square with FillBounds.
 */
private val ImageHeight = 135.dp
