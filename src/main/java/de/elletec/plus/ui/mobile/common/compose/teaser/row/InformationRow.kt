/*
 * Renders a music information teaser as a vertical column holding an optional image, an optional
 * title, a description and an optional button. InformationRow chooses between a header variant and
 * a standard variant based on the widget's layout type. Both variants take the same widget, title
 * and click callback, and they forward only the button click to onItemClick. The header variant
 * sets its image source, spacing, aspect ratio, text width and typography from the current
 * breakpoint. It also lets the loaded image reset the box's aspect ratio through remembered state.
 * The standard variant centres everything and gives the image a fixed share of the screen height.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.size.Scale
import coil.size.Size
import de.elletec.plus.functionality.shared.teaser.entities.LayoutType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicInformation
import de.elletec.plus.ui.common.compose.util.imageRequest
import de.elletec.plus.ui.common.compose.util.imageRequestBuilder
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlPrimaryButton

@Composable
internal fun InformationRow(
    widget: TeaserWidgetMusicInformation,
    title: String?,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only HEADER gets the header variant, and every other layout value falls through to the
    // standard variant.
    if (widget.layout == LayoutType.HEADER) {
        InformationRowHeader(widget, title, onItemClick, modifier)
    } else {
        InformationRowStandard(widget, title, onItemClick, modifier)
    }
}

@Composable
internal fun InformationRowHeader(
    widget: TeaserWidgetMusicInformation,
    title: String?,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The four vals declared without initialisers must be assigned in every branch of the when
    // below, so a newly added branch has to set all of them.
    val breakpoint: DesignTokenBreakpoint = localBreakpoint.current.breakpoint
    // These two values are the defaults kept by the else branch. XS and XXS replace the URL with
    // the small thumbnail, so on those breakpoints a missing small thumbnail hides the image even
    // when the regular thumbnail exists.
    var imageUrl: String? = widget.thumbnailUrl?.medium
    var imageSpacing = dimensionResource(R.dimen.sizes24)
    val aspectRatio: Float
    val titleTypography: TextStyle
    val descriptionTypography: TextStyle
    val elementMaxWidthPercentage: Float
    when (breakpoint) {
        DesignTokenBreakpoint.XS,
        DesignTokenBreakpoint.XXS -> {
            imageUrl = widget.thumbnailUrlSmall?.medium
            imageSpacing = dimensionResource(R.dimen.sizes12)
            // A ratio of 16/9 is about 1.78, against about 3.56 for 32/9. Small screens therefore
            // get an image box twice as tall relative to its width.
            aspectRatio = 16.0f / 9.0f
            elementMaxWidthPercentage = 1.0f
            titleTypography = LocalRtlTypography.current.titleSmall
            descriptionTypography =
                LocalRtlTypography.current.caption.copy(lineHeight = 18.2.sp)
        }

        DesignTokenBreakpoint.SM -> {
            imageSpacing = dimensionResource(R.dimen.sizes12)
            aspectRatio = 32.0f / 9.0f
            // From SM upwards, title and description are limited to 66% of the column width, while
            // the image still spans the full width.
            elementMaxWidthPercentage = 0.66f
            titleTypography = LocalRtlTypography.current.titleMedium
            descriptionTypography = LocalRtlTypography.current.body
        }

        else -> {
            aspectRatio = 32.0f / 9.0f
            elementMaxWidthPercentage = 0.66f
            titleTypography = LocalRtlTypography.current.titleLarge
            descriptionTypography = LocalRtlTypography.current.bodyLarge
        }
    }
    // remember has no keys, so the ratio picked at first composition is kept even if the
    // breakpoint later changes. Only a successful image load overwrites it.
    var boxAspectRatio by remember { mutableFloatStateOf(aspectRatio) }
    // The scale starts as Crop so the placeholder fills the box. onSuccess switches it to Fit,
    // which, together with the recomputed ratio, shows the whole image without cropping.
    var contentScale by remember { mutableStateOf<ContentScale>(ContentScale.Crop) }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // A null or blank URL drops the entire box, including its bottom spacing.
        if (!imageUrl.isNullOrBlank()) {
            // The padding comes after aspectRatio, so it sits inside the box. The image area ends
            // up shorter than the ratio by imageSpacing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(boxAspectRatio)
                    .padding(bottom = imageSpacing)
            ) {
                // Size.ORIGINAL makes Coil load the image at its source dimensions, so the
                // drawable's intrinsic size matches the image itself. onSuccess divides width by
                // height as floats, for example 1200 by 675 gives about 1.78. That result replaces
                // boxAspectRatio and triggers recomposition with the new box height.
                AsyncImage(
                    model = imageRequestBuilder(LocalContext.current, imageUrl)
                        .size(Size.ORIGINAL)
                        .scale(Scale.FIT)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = RtlTheme.colors.backgroundVariant)
                        .align(Alignment.Center),
                    placeholder = painterResource(R.drawable.img_cover_fallback_translucent),
                    error = painterResource(R.drawable.img_cover_fallback_translucent),
                    onLoading = { contentScale = ContentScale.Crop },
                    onSuccess = {
                        // Adopt the loaded image's own aspect ratio
                        contentScale = ContentScale.Fit
                        val drawable = it.result.drawable
                        boxAspectRatio = drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat()
                    },
                    onError = { contentScale = ContentScale.Crop },
                    alignment = Alignment.Center,
                    contentScale = contentScale
                )
            }
        }

        // The header title is hidden only when it is null or empty, so a whitespace-only title
        // still takes up space and padding here.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth(elementMaxWidthPercentage)
                    .padding(bottom = dimensionResource(R.dimen.sizes8)),
                color = RtlTheme.colors.onBackgroundHighEmphasis,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = titleTypography
            )
        }

        // The description is always rendered in the header variant, even when blank. It is limited
        // to four lines and ellipsised.
        Text(
            text = widget.description,
            modifier = Modifier.fillMaxWidth(elementMaxWidthPercentage),
            color = RtlTheme.colors.onBackgroundMediumEmphasis,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = descriptionTypography
        )

        // The button is only shown when both its text and its link are present
        val buttonText = widget.buttonText.takeIf {
            // takeIf returns buttonText only when both checks pass and returns null otherwise, so
            // the non-null check below is enough to smart-cast it to String.
            !widget.buttonText.isNullOrBlank() && !widget.universalLink.isNullOrBlank()
        }
        if (buttonText != null) {
            // Only the click itself is passed on, with no link or button text.
            RtlPrimaryButton(
                text = buttonText,
                onClick = { onItemClick() },
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes24)),
            )
        }
    }
}

@Composable
internal fun InformationRowStandard(
    widget: TeaserWidgetMusicInformation,
    title: String?,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        val imageUrl = widget.thumbnailUrl?.medium
        // The image box height is a third of the screen height in dp, for example 800dp gives
        // about 266.7dp. The 24dp bottom padding is taken from inside that height.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp
        if (!imageUrl.isNullOrBlank()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(screenHeight / 3f)
                    .padding(bottom = dimensionResource(R.dimen.sizes24))
            ) {
                // FillBounds stretches the image to the box in both directions without keeping its
                // own aspect ratio.
                AsyncImage(
                    model = imageRequest(LocalContext.current, imageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    placeholder = painterResource(R.drawable.img_cover_fallback_translucent),
                    error = painterResource(R.drawable.img_cover_fallback_translucent),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        // Unlike the header variant, a whitespace-only title is hidden here.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.sizes12)),
                color = RtlTheme.colors.onBackgroundHighEmphasis,
                textAlign = TextAlign.Center,
                style = LocalRtlTypography.current.titleLarge.copy(lineHeight = 36.8.sp)
            )
        }

        // A blank description is skipped in this variant, and the text has no line limit.
        if (widget.description.isNotBlank()) {
            Text(
                text = widget.description,
                color = RtlTheme.colors.onBackgroundMediumEmphasis,
                textAlign = TextAlign.Center,
                style = LocalRtlTypography.current.bodyLarge.copy(lineHeight = 23.8.sp)
            )
        }

        // The button is only shown when both its text and its link are present
        val buttonText = widget.buttonText.takeIf {
            !widget.buttonText.isNullOrBlank() && !widget.universalLink.isNullOrBlank()
        }
        if (buttonText != null) {
            // The same button rule and click forwarding apply as in the header variant, with 24dp
            // of spacing above.
            RtlPrimaryButton(
                text = buttonText,
                onClick = { onItemClick() },
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes24)),
            )
        }
    }
}
