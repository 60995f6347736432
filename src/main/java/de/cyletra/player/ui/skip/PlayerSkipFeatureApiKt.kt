/*
 * Gives access to the skip API by resolving its key from the dependency collection.
 */
package de.cyletra.player.ui.skip

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection

internal val PlayerDependenciesCollection.skipFeatureApi: PlayerSkipFeatureApi
    get() = resolve(PlayerSkipFeatureApiKey)
