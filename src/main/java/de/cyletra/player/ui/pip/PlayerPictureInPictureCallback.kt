/*
 * Lets picture-in-picture code check whether it may enter and apply its params.
 */
package de.cyletra.player.ui.pip

import android.app.PictureInPictureParams

interface PlayerPictureInPictureCallback {

    fun isEnterAllowed(params: PictureInPictureParams): Boolean

    fun applyParams(params: PictureInPictureParams)
}
