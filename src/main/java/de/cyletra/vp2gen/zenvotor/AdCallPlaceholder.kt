/*
 * Brace-wrapped placeholder tokens for the ad server and player width and height.
 */
package de.cyletra.vp2gen.zenvotor

object AdCallPlaceholder {
    const val AD_SERVER = "{AD_SERVER}"

    const val PLAYER_WIDTH = "{PLAYER_WIDTH}"
    const val PLAYER_HEIGHT = "{PLAYER_HEIGHT}"
}
