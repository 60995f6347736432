/*
 * Supplies the skip-ad API as a dependency: the live value is built from the collection's own
 * skip-ad provider, and the preview value has a skip that does nothing.
 */
package de.cyletra.player.ui.skip.ad

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import de.cyletra.player.ui.state.di.readWith

internal object PlayerSkipAdAvailableApiKey : PlayerDependencyKey<PlayerSkipAdApi> {
    override val liveValue: PlayerSkipAdApi
        get() = readWith { withDependencies -> createSkipAdApi(withDependencies) }

    override val previewValue: PlayerSkipAdApi
        get() = PlayerSkipAdApi(
            skip = {}
        )

    private fun createSkipAdApi(
        withDependencies: PlayerDependenciesCollection
    ): PlayerSkipAdApi {
        // The API shares the collection's provider instance.
        return PlayerSkipAdApiImpl.create(
            skipAdProvider = withDependencies.skipAdProvider
        )
    }
}
