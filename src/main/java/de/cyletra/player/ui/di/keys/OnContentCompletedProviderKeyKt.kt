/*
 * Exposes the autoplay provider as a property of the dependency collection, reading and writing
 * through OnContentCompletedProviderKey.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.skip.autoPlay.OnContentCompletedProvider
import de.cyletra.player.ui.state.di.PlayerDependenciesCollection

internal var PlayerDependenciesCollection.contentCompletedProvider: OnContentCompletedProvider
    get() = resolve(OnContentCompletedProviderKey)
    set(value) {
        put(OnContentCompletedProviderKey, value)
    }
