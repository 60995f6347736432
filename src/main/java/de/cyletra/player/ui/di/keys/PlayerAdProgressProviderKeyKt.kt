/*
 * Adds an adProgressProvider property to the dependency collection: assigning a flow stores it
 * under PlayerAdProgressProviderKey, and reading resolves it.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.vp2gen.interfaces.PlayerAdProgressProvider
import kotlinx.coroutines.flow.Flow

internal var PlayerDependenciesCollection.adProgressProvider: Flow<PlayerAdProgressProvider?>
    get() = resolve(PlayerAdProgressProviderKey)
    set(value) {
        put(PlayerAdProgressProviderKey, value)
    }
