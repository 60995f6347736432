package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.AsyncImageModel
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLockLabel
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio

/**
 * A Composable that renders a locked teaser image uniformly for use across a wide range of features.
 * It can be defined at the caller by what size it is.
 * The image of this composable draws a lock icon over it symbolizing the content itself is locked.
 *
 * The ratio is determined by the aspectRatioRes parameter passed.
 * Images will have the Aspect ratio handed over as parameter.
 *
 * @param imageUrl The String URL of the image
 * @param contentDescription The content description text
 * @param hideOverlay Should the lock icon hide
 * @param modifier The Modifier object
 * @param aspectRatioRes parseAspectRatio String representation of the ratio (e.g. R.string.dimension_ratio_standard)
 */
@Composable
public fun ScalableTeaserImageWithLockAndPlay(
    imageUrl: String,
    hideOverlay: Boolean,
    modifier: Modifier = Modifier,
    clip: Boolean = false,
    @StringRes aspectRatioRes: Int = R.string.dimension_ratio_square,
    showPlayIcon: Boolean = false,
    contentScale: ContentScale = ContentScale.FillWidth,
    fallbackPainter: Painter = painterResource(id = R.drawable.img_cover_fallback_translucent),
    contentDescription: String = stringResource(id = R.string.shared_image_view),
    padding: Dp = dimensionResource(id = R.dimen.premium_icon_margin),
) {
    val aspectRatio = parseAspectRatio(aspectRatioDefinition = stringResource(id = aspectRatioRes))

    // Clip to the teaser shape only when requested
    val clipModifierValue = if (clip) {
        Modifier.clip(shape = RtlShapes.medium)
    } else {
        Modifier
    }

    // The background comes after the clip, so it takes the teaser shape when clip is true. It
    // shows wherever a Fit image leaves the area uncovered.
    Box(
        modifier = modifier.then(clipModifierValue).background(
            color = RtlTheme.colors.uiLowContrast,
        ),
    ) {
        // Remembered without a key, so a changed contentScale argument is ignored after the first
        // composition. The placeholder is drawn with this initial scale. A loaded image then
        // switches to Crop and a failed load to Fit, so the fallback is shown whole.
        val contentScaleState = remember { mutableStateOf(contentScale) }
        // Width fills the box and height follows the aspect ratio, so the image alone sets the box
        // size. For example, a ratio of 1.5 at 300dp width gives 200dp height.
        AsyncImage(
            model = AsyncImageModel(
                context = LocalContext.current,
                url = imageUrl,
            ),
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
            placeholder = fallbackPainter,
            onSuccess = {
                contentScaleState.value = ContentScale.Crop
            },
            onError = {
                contentScaleState.value = ContentScale.Fit
            },
            contentScale = contentScaleState.value,
        )

        // Both paddings apply. The label sits padding from the end and padding plus
        // premium_icon_padding from the top.
        RtlLockLabel(
            // We do this to make sure the component keeps its size but to hide it from the user.
            modifier = Modifier
                .alpha(
                    alpha = if (hideOverlay) {
                        0f
                    } else {
                        1f
                    },
                )
                .padding(padding)
                .align(Alignment.TopEnd)
                .padding(
                    vertical = dimensionResource(
                        id = R.dimen.premium_icon_padding,
                    ),
                ),
        )

        // Drawn last, so the icon lies above the image and the lock label. Its null description
        // marks it as decorative.
        if (showPlayIcon) {
            Image(
                painter = painterResource(id = R.drawable.ic_play_filled),
                contentDescription = null,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.sizes8))
                    .align(Alignment.BottomStart)
                    .size(dimensionResource(R.dimen.play_button_size)),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(RtlTheme.colors.specialAlwaysWhite),
            )
        }
    }
}
