/*
 * Shows a download state as a tinted Lottie animation inside a classic Android view. Each
 * composition turns the state into a teaser widget config and stores it in an updated-state
 * holder. The AndroidView update block reads that holder, loads the download animation resource,
 * passes the current config to the view and then installs a colour filter over all layers.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadState
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation
import de.elletec.plus.ui.mobile.common.utils.toTeaserWidgetConfig

@Composable
fun DownloadStateAndroidViewAnimation(
    downloadState: TeaserWidgetDownloadState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = RtlTheme.colors.onBackgroundHighEmphasis,
) {
    val inAppConfig = downloadState.toTeaserWidgetConfig()
    // The factory creates the view only once, so reading this holder inside update is how later
    // configs reach the existing view.
    val updatedConfig = rememberUpdatedState(inAppConfig)
    AndroidView(
        factory = { ctx ->
            DownloadAnimation(ctx)
        },
        modifier = modifier.fillMaxSize(),
        update = { view ->
            view.setAnimation(R.raw.lottie_download)
            view.enqueueConfig(updatedConfig.value)

            // Tints every layer of the animation with the given color
            view.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
                PorterDuffColorFilter(backgroundColor.toArgb(), PorterDuff.Mode.SRC_ATOP)
            }
        },
    )
}
