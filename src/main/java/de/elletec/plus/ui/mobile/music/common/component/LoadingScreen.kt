/*
 * Shows a full-width loading screen with a centered, theme-colored message above a looping Lottie
 * animation. The animation resource is chosen from the system dark-theme setting and loaded with
 * rememberLottieComposition. Until the composition has loaded, it is null and the animation draws
 * nothing.
 */
package de.elletec.plus.ui.mobile.music.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.music.common.R

/**
 * Loading screen showing a text above a looping animation.
 * @param modifier Modifier
 */
@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier,
) {
    // The light animation is shown on the dark theme and vice versa
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            if (isSystemInDarkTheme()) {
                // The dark theme uses the light-colored animation so it contrasts with the dark
                // background.
                de.elletec.plus.ui.mobile.music.common.R.raw.loading_light
            } else {
                de.elletec.plus.ui.mobile.music.common.R.raw.loading_dark
            },
        ),
    )

    // The caller's modifier is extended rather than replaced, so the caller's constraints are
    // applied before the background and padding.
    Column(
        modifier.run {
            // The background comes before the padding, so the 24dp horizontal margins are filled
            // with the background color too.
            background(RtlTheme.colors.background)
                .fillMaxWidth()
                .padding(
                    horizontal = 24.dp,
                )
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.loading_screen_onboarding_text),
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            style = LocalRtlTypography.current.body,
            textAlign = TextAlign.Center,
        )

        // The padding on an empty spacer adds 32dp above and 32dp below, which gives a 64dp gap
        // between the text and the animation.
        Spacer(modifier = Modifier.padding(vertical = 32.dp))

        // The animation loops for as long as this composable stays in the composition.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(240.dp),
            iterations = LottieConstants.IterateForever,
        )
    }
}
