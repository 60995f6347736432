/*
 * Builds a PlayerSkipAdApi whose skip forwards to the provider's skip.
 */
package de.cyletra.player.ui.skip.ad

internal object PlayerSkipAdApiImpl {
    fun create(
        skipAdProvider: PlayerSkipAdProvider
    ): PlayerSkipAdApi {
        return PlayerSkipAdApi(
            skip = skipAdProvider::skip
        )
    }
}
