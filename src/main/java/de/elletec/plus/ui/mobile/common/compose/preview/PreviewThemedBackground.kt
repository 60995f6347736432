/*
 * A composable with this annotation renders two previews, one light and one dark, each on a drawn
 * background.
 */
package de.elletec.plus.ui.mobile.common.compose.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Retention(AnnotationRetention.RUNTIME)
annotation class PreviewThemedBackground
