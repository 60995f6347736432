/*
 * Exposes the skip-ad API by resolving it through PlayerSkipAdAvailableApiKey.
 */
package de.cyletra.player.ui.skip.ad

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection

val PlayerDependenciesCollection.skipAdApi: PlayerSkipAdApi
    get() = resolve(PlayerSkipAdAvailableApiKey)
