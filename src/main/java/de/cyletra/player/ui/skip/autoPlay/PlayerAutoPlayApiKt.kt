/*
 * Exposes the PlayerAutoPlayApi registered under PlayerAutoPlayUseCaseKey in the dependency
 * collection.
 */
package de.cyletra.player.ui.skip.autoPlay

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection

val PlayerDependenciesCollection.autoPlayApi: PlayerAutoPlayApi
    get() = resolve(PlayerAutoPlayUseCaseKey)
