/*
 * Holds fixed composable lambdas that each draw one button widget with sample text and an empty
 * click handler. Together they cover the outlined download, primary, outlined, text, play and
 * bookmark buttons, plus the icon-and-text content, some in both enabled and disabled states. As
 * properties of an object, each lambda is built once when the object initialises, and the same
 * instance is handed to every caller. The lambdas share no state.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.utils.LottieAnimationConfig

internal object ComposableSingletonsButtonKt {
    /**
     * Passes OfflineState.StartDownload as the animation config, so the button is drawn with that
     * state.
     */
    val lambda1: @Composable () -> Unit = {
        val text = "Download Button"
        outlinedDownloadButton(
            text = text,
            downloadAnimationConfig =
                LottieAnimationConfig.OfflineState.StartDownload,
            onClick = {},
        )
    }
    val lambda2: @Composable () -> Unit = {
        val text = "Primary Button"
        primaryButton(text = text, onClick = {})
    }
    /**
     * Same as lambda2 except enabled = false, giving the disabled variant.
     */
    val lambda3: @Composable () -> Unit = {
        val text = "Primary Button"
        primaryButton(
            text = text,
            onClick = {},
            enabled = false,
        )
    }
    val lambda4: @Composable () -> Unit = {
        val text = "Outlined Button"
        outlinedButton(text = text, onClick = {})
    }
    val lambda5: @Composable () -> Unit = {
        val text = "Text Button"
        textButton(text = text, onClick = {})
    }
    val lambda6: @Composable () -> Unit = {
        val text = "Play Button"
        playButton(text = text, onClick = {})
    }
    /**
     * Differs from lambda6 only by enabled = false.
     */
    val lambda7: @Composable () -> Unit = {
        val text = "Play Button"
        playButton(
            text = text,
            onClick = {},
            enabled = false,
        )
    }
    /**
     * Only a disabled bookmark button is given, and it takes no text.
     */
    val lambda8: @Composable () -> Unit = {
        bookmarkButton(enabled = false, onClick = {})
    }
    /**
     * Calls iconAndTextContent directly, so the background colour and the enabled flag are passed
     * separately and must be kept matching by hand; here the primary background goes with enabled
     * = true.
     */
    val lambda9: @Composable () -> Unit = {
        val text = "Primary button"
        iconAndTextContent(
            text = text,
            backgroundModifier =
                Modifier.background(
                    color = RtlTheme.colors.primaryButtonBackground,
                ),
            icon = painterResource(id = R.drawable.ic_play),
            enabled = true,
        )
    }
    /**
     * Mirrors lambda9 but pairs the disabled background colour with enabled = false.
     */
    val lambda10: @Composable () -> Unit = {
        val text = "Primary button"
        iconAndTextContent(
            text = text,
            backgroundModifier =
                Modifier.background(
                    color = RtlTheme.colors.disabledButtonBackground,
                ),
            icon = painterResource(id = R.drawable.ic_play),
            enabled = false,
        )
    }
}
