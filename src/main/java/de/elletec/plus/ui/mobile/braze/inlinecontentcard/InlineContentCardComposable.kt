/*
 * Draws a card with a rounded background that can be dismissed. Its row holds a text column and an
 * optional image, and a close icon sits in the top-end corner. After its first layout the text
 * column writes its width once into a shared int state. That width goes to the image, whose custom
 * layout uses it as the height when it is larger than a fallback height that depends on the
 * breakpoint. The image width is that height times an aspect ratio that also depends on the
 * breakpoint. When the image loads or fails, callbacks switch the remembered content scale and
 * background colour, and the action button passes on the card's action URL only when one exists.
 */
package de.elletec.plus.ui.mobile.braze.inlinecontentcard

import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

import de.elletec.plus.functionality.core.braze.entities.BrazeInlineContentCard
import de.elletec.plus.ui.common.compose.theme.LocalRtlColors
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.dpToPx
import de.elletec.plus.ui.common.compose.util.imageRequest
import de.elletec.plus.ui.mobile.braze.R
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
fun InlineContentCardComposable(
    card: BrazeInlineContentCard,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onButtonClick: (String) -> Unit = {},
) {
    // Holds the text column's width in pixels, written once after the first layout pass. It is 0
    // until the column has first been positioned, so the first frame sizes the image from the
    // fallback height. That change recomposes the image with the new width.
    val measuredWidth = remember { mutableIntStateOf(0) }

    // The close button is placed after the Row inside this Box, so it is drawn on top of the text
    // and image at the top end.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.radiiSm)))
                .background(RtlTheme.colors.uiHighContrast),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With weight 1f the column takes whatever row width is left after the image has been
            // measured.
            Column(
                modifier =
                    Modifier.weight(weight = 1f)
                        .padding(horizontal = dimensionResource(R.dimen.sizes12))
                        .align(alignment = Alignment.CenterVertically)
                        .onGloballyPositioned { measuredWidth.updateMeasuredWidth(it) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Together with the matching spacer at the end of the column, this keeps at least
                // 24dp above and below the text, whichever optional parts are shown.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes24)))
                card.title?.let {
                    Text(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style =
                            LocalRtlTypography.current.title.copy(
                                color = RtlTheme.colors.onUiHighlightHighEmphasis,
                                fontSize = 24.sp,
                                lineHeight = 27.6.sp,
                            ),
                    )
                }
                // The spacer sits inside the let block, so when there is no description no gap is
                // left before the button.
                card.description?.let {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes4)))
                    Text(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style =
                            LocalRtlTypography.current.body.copy(
                                color = RtlTheme.colors.onUiHighlightHighEmphasis,
                                fontSize = 13.sp,
                                lineHeight = 18.2.sp,
                            ),
                    )
                }
                // The button appears only when there is button text, but the card's action URL may
                // still be null. In that case tapping the button does nothing.
                card.buttonText?.let {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes12)))
                    InlineContentCardActionButton(
                        text = it,
                        onClick = onButtonClick,
                        url = card.actionUrl,
                    )
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes24)))
            }
            // When there is no image URL, no image is composed and the weighted column fills the
            // whole row.
            card.imageUrl?.let {
                InlineContentCardImage(
                    measuredWidth = measuredWidth.getMeasuredWidth(),
                    imageUrl = it,
                )
            }
        }

        // Show close-btn
        IconButton(
            onClick = onDismiss,
            modifier =
                Modifier.size(dimensionResource(R.dimen.sizes40))
                    .align(alignment = Alignment.TopEnd),
            content = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close Icon",
                    tint = RtlTheme.colors.onUiHighlightHighEmphasis,
                )
            },
        )
    }
}

/**
 * Renders the card's action button and hands the URL to onClick only when a URL exists.
 */
@Composable
private fun InlineContentCardActionButton(
    text: String,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    url: String? = null,
) {
    // The same interaction source goes to both the Button and the indication modifier, so the
    // custom ripple colour reacts to the button's own press events.
    val interactionSource = remember { MutableInteractionSource() }

    // With a null URL the tap is dropped, yet the button keeps its enabled look.
    Button(
        onClick = { if (url != null) onClick.invoke(url) },
        modifier =
            modifier
                .heightIn(
                    min = dimensionResource(R.dimen.sizes32),
                )
                .indication(
                    interactionSource = interactionSource,
                    indication =
                        ripple(
                            color = RtlTheme.colors.onUiHighlightHighEmphasis,
                        ),
                ),
        interactionSource = interactionSource,
        shape = RtlShapes.medium,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = RtlTheme.colors.uiLowContrast,
                disabledBackgroundColor = RtlTheme.colors.uiLowContrast,
            ),
    ) {
        Text(
            text = text,
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            color = RtlTheme.colors.onUiHighEmphasis,
            maxLines = integerResource(R.integer.button_max_lines_default),
            style =
                LocalRtlTypography.current.buttons.copy(
                    color = RtlTheme.colors.onUiHighEmphasis,
                    fontSize = 13.sp,
                    lineHeight = 18.2.sp,
                ),
        )
    }
}

private fun MutableIntState.getMeasuredWidth(): Int = intValue

private fun MutableIntState.setMeasuredWidth(newValue: Int) {
    intValue = newValue
}

/**
 * This runs on every placement of the column. Once a width other than zero is stored, later calls
 * do nothing; for example, a first width of 600 stays even if the column later measures 400.
 */
private fun MutableIntState.updateMeasuredWidth(coordinates: LayoutCoordinates) {
    // Only the first positioned width is kept, as later column widths depend on the image size.
    if (getMeasuredWidth() == 0) setMeasuredWidth(coordinates.size.width)
}

private fun MutableState<Color>.getColorValue(): Color = value

private fun MutableState<Color>.setColorValue(newValue: Color) {
    value = newValue
}

private fun MutableState<ContentScale>.getContentScale(): ContentScale = value

private fun MutableState<ContentScale>.setContentScale(newValue: ContentScale) {
    value = newValue
}

/**
 * Once the image has loaded it is cropped to fill the fixed box, and the background is cleared so
 * the placeholder colour no longer shows around it.
 */
private fun MutableState<ContentScale>.onImageSuccess(
    colourState: MutableState<Color>,
    @Suppress("UNUSED_PARAMETER") state: AsyncImagePainter.State.Success,
) {
    setContentScale(newValue = ContentScale.Crop)
    colourState.setColorValue(newValue = Color.Transparent)
}

/**
 * After a load failure the box goes back to Fit scaling and to the current placeholder colour as
 * its background.
 */
private fun MutableState<ContentScale>.onImageError(
    placeHolderColor: Color,
    colourState: MutableState<Color>,
    @Suppress("UNUSED_PARAMETER") state: AsyncImagePainter.State.Error,
) {
    setContentScale(newValue = ContentScale.Fit)
    colourState.setColorValue(newValue = placeHolderColor)
}

/**
 * Returns the ratio of width to height for the current breakpoint. At xxs the value .716 gives an
 * image narrower than it is tall, while sm and xl give wide images.
 */
@Composable
private fun calculateImageAspectRatio(): Float =
    with(DesignTokenBreakpoint) {
        localBreakpoint.current.breakpoint.pickByBreakpoint(xxs = .716f, sm = 1.77f, xl = 3.55f)
    }

/**
 * Returns the smallest image height for the current breakpoint. The image uses it until the
 * measured column width is larger.
 */
@Composable
private fun calculateImageHeight(): Dp =
    with(DesignTokenBreakpoint) {
        localBreakpoint
            .current
            .breakpoint
            .pickByBreakpoint(xxs = 167.dp, sm = 143.dp, xl = 191.dp)
    }

/**
 * Sets the image to an exact size: the height is the larger of the column width and the fallback,
 * and the width is that height times the aspect ratio.
 */
private fun measureScaledImage(
    measuredWidth: Int,
    fallbackHeight: Int,
    aspectRatio: Float,
    measureScope: MeasureScope,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
    // On the first pass measuredWidth is still 0, so the fallback is used. For example, 167dp at
    // density 3 gives 501px, and with ratio .716 the width is 358.
    val calculatedHeight =
        if (measuredWidth > 0 && measuredWidth > fallbackHeight) {
            measuredWidth
        } else {
            fallbackHeight
        }
    // toInt truncates the fraction. For example, a column width of 600 against a fallback of 429
    // at ratio 1.77 gives a height of 600 and a width of 1062.
    val calculatedWidth = (calculatedHeight * aspectRatio).toInt()
    // Minimum and maximum are set equal for each dimension, so the child is measured at exactly
    // the calculated size.
    val placeable =
        measurable.measure(
            constraints.copy(
                minWidth = calculatedWidth,
                maxWidth = calculatedWidth,
                minHeight = calculatedHeight,
                maxHeight = calculatedHeight,
            ),
        )
    // The layout reports the placeable's own size, so the Row allots the image exactly the
    // calculated box.
    return measureScope.layout(
        width = placeable.width,
        height = placeable.height,
    ) {
        placeable.placeImage(this)
    }
}

/**
 * placeRelative at the origin mirrors the position in right-to-left layouts.
 */
private fun Placeable.placeImage(placementScope: Placeable.PlacementScope) {
    with(placementScope) {
        placeRelative(x = 0, y = 0)
    }
}

/**
 * Loads the remote image into a box whose size depends on the breakpoint and the column width. Its
 * scale and background colour change with the result of the load.
 */
@Composable
private fun InlineContentCardImage(
    measuredWidth: Int,
    imageUrl: String,
) {
    val placeholderColor = LocalRtlColors.current.backgroundVariant
    // The state is remembered without a key, so a later change of theme colour does not reset it
    // once a load has set the colour.
    val colorState = remember { mutableStateOf(placeholderColor) }
    // The image starts with Fit scaling, so the placeholder drawable is not cropped while loading.
    // It switches to Crop only on success.
    val contentScale = remember { mutableStateOf(ContentScale.Fit) }

    val imageAspectRatio = calculateImageAspectRatio()

    val fallbackHeight = calculateImageHeight()

    // The fallback height is converted to pixels because the measure lambda compares it with the
    // column width, which is in pixels.
    val fallbackHeightPx = dpToPx(fallbackHeight)

    // The success callback only touches remembered state objects, so it is created once. The error
    // callback is keyed on the placeholder colour so that it writes the current one.
    val imageSuccess: (AsyncImagePainter.State.Success) -> Unit =
        remember { { contentScale.onImageSuccess(colorState, it) } }
    val imageError: (AsyncImagePainter.State.Error) -> Unit =
        remember(placeholderColor) { { contentScale.onImageError(placeholderColor, colorState, it) } }

    // The lambda is rebuilt when any of its three inputs changes. The column width that arrives
    // after the first layout therefore produces a new lambda and a new measure at the larger size.
    val measureImage: MeasureScope.(Measurable, Constraints) -> MeasureResult =
        remember(fallbackHeightPx, measuredWidth, imageAspectRatio) {
            { measurable, constraints ->
                measureScaledImage(
                    measuredWidth,
                    fallbackHeightPx,
                    imageAspectRatio,
                    this,
                    measurable,
                    constraints,
                )
            }
        }

    // layout comes before background, so the background colour fills the exact size set by
    // measureScaledImage.
    val painterState =
        Modifier
            .layout(measureImage)
            .background(colorState.getColorValue())

    // The content scale is read from state on each composition, so the switch to Crop on success
    // takes effect when this recomposes. Crossfade is turned off for the request.
    AsyncImage(
        model = imageRequest(context = LocalContext.current, url = imageUrl, crossfade = false),
        contentDescription = null,
        modifier = painterState,
        placeholder = painterResource(R.drawable.img_cover_fallback_translucent),
        onSuccess = imageSuccess,
        onError = imageError,
        contentScale = contentScale.getContentScale(),
    )
}
