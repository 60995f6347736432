package de.cyletra.player.ui.pip

/**
 * Interface to make the API between Pip and Player global.
 */
interface PipApi {

    /**
     * Interface method to hand over events on the state of the pip mode.
     *
     * @param inPictureInPictureMode boolean to indicate the pip mode.
     */
    fun onPictureInPictureModeChanged(inPictureInPictureMode: Boolean)

    /**
     * Interface method to force pip.
     */
    fun minimize()
}
