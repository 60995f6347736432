package de.elletec.plus.ui.mobile.music.common

import com.airbnb.lottie.LottieAnimationView

/**
 * The equalizer of the track that is current in the player: it moves while the track plays and
 * stands still otherwise.
 */
fun LottieAnimationView.startPlayingAnimation() {
    playAnimation()
}

fun LottieAnimationView.stopPlayingAnimation() {
    pauseAnimation()
}
