/*
 * Gets or replaces the collection's skip-ad provider, both through PlayerSkipAdProviderKey.
 */
package de.cyletra.player.ui.skip.ad

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection

var PlayerDependenciesCollection.skipAdProvider: PlayerSkipAdProvider
    get() = resolve(PlayerSkipAdProviderKey)
    set(value) = put(PlayerSkipAdProviderKey, value)
