package de.cyletra.player.ui.config

import android.app.PictureInPictureParams

/**
 * Makes the builder for the picture-in-picture parameters (a fresh one for every use).
 */
internal object PipBuilderFactory {
    fun instance(): PictureInPictureParams.Builder = PictureInPictureParams.Builder()
}
