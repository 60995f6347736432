/*
 * Gives the same light and dark preview pair as the default-device themed annotation, but both
 * previews use the tablet device preset.
 */
package de.elletec.plus.ui.mobile.common.compose.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Retention is RUNTIME, as on the other themed variant.
 */
@Preview(name = "Light", device = Devices.TABLET, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", device = Devices.TABLET, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Retention(AnnotationRetention.RUNTIME)
annotation class PreviewThemedLargeScreenBackground
