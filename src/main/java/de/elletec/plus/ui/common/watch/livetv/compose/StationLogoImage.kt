/*
 * Renders a station logo as a Compose Image. By default the theme follows the system dark mode.
 * StationLogoImage asks stationLogoPainter for a painter. In inspection mode that painter comes
 * from a bundled drawable chosen by getPreviewLogo. Otherwise it wraps the bitmap of the drawable
 * the logo loads at runtime. When no painter results, nothing is composed.
 */
package de.elletec.plus.ui.common.watch.livetv.compose

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import de.elletec.plus.ui.common.watch.livetv.R
import de.elletec.plus.ui.common.watch.livetv.logos.StationLogo

@Composable
internal fun StationLogoImage(
    logo: StationLogo,
    modifier: Modifier = Modifier,
    theme: StationLogo.Theme = if (isSystemInDarkTheme()) StationLogo.Theme.DARK else StationLogo.Theme.LIGHT,
    scaling: StationLogo.Scaling = StationLogo.Scaling.SCALED_FROM_CENTER,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
) {
    val context = LocalContext.current
    // A null painter makes the composable return early, so no Image is emitted and the modifier is
    // never applied.
    val painter = stationLogoPainter(context, logo, theme, scaling) ?: return
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Fit,
        colorFilter = colorFilter,
    )
}

@Composable
private fun stationLogoPainter(
    context: Context,
    logo: StationLogo,
    theme: StationLogo.Theme,
    scaling: StationLogo.Scaling
): Painter? {
    // LocalInspectionMode is true in tooling previews, where a fixed resource is shown instead of
    // calling loadDrawable.
    return if (LocalInspectionMode.current) {
        val previewLogo = getPreviewLogo(logo, theme, scaling)
        painterResource(id = previewLogo)
    } else {
        val drawable = logo.loadDrawable(context, theme, scaling)
        // Only a BitmapDrawable with a bitmap yields a painter; any other drawable type or a null
        // drawable leads to null.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
        bitmap?.asImageBitmap()?.let { BitmapPainter(it) }
    }
}

@Composable
@DrawableRes
private fun getPreviewLogo(
    logo: StationLogo,
    theme: StationLogo.Theme,
    scaling: StationLogo.Scaling
): Int {
    // Maps the name from buildResourceName to one of a few known drawables. Any unlisted
    // combination falls back to station_1_light_boxed_center, so a preview always shows some logo.
    return when (logo.buildResourceName(theme, scaling)) {
        "station_1_plain_boxed_center_left" -> R.drawable.station_1_plain_boxed_center_left
        "station_1_dark_boxed_top_left" -> R.drawable.station_1_dark_boxed_top_left
        "station_1_plain_boxed_center" -> R.drawable.station_1_plain_boxed_center
        "station_2_dark_boxed_top_left" -> R.drawable.station_2_dark_boxed_top_left
        "station_5_dark_boxed_top_left" -> R.drawable.station_5_dark_boxed_top_left
        "station_1_plain_boxed_top_left" -> R.drawable.station_1_plain_boxed_top_left
        "station_5_plain_boxed_top_left" -> R.drawable.station_5_plain_boxed_top_left
        else -> R.drawable.station_1_light_boxed_center
    }
}
