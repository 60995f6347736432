/*
 * Plays a looping Lottie animation from a raw resource. The composition is remembered under a
 * fixed cache key, so all instances can reuse one parsed copy. Progress loops for Int.MAX_VALUE
 * iterations and is passed as a lambda, so it is read only at draw time.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import de.elletec.plus.ui.mobile.common.R

@Composable
fun LiveDotAnimation(
    modifier: Modifier = Modifier,
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_live_dot),
        cacheKey = "sharedLiveDotComposition",
    )
    val progress by
        animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            iterations = Int.MAX_VALUE,
        )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
    )
}
