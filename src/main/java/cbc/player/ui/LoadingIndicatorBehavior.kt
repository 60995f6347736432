package cbc.player.ui

/**
 * Lets the Player show or hide its loading state without knowing which view is used.
 */
interface LoadingIndicatorBehavior {

    /**
     * Start the animation that represents the "Loading" state of the Player.
     */
    fun start()

    /**
     * Hide the animation that represents the "Loading" state of the Player.
     */
    fun hide()
}
