/*
 * Read-only accessor: the URL controller is resolved from the collection, with no setter to
 * replace it.
 */
@file:JvmName("PlayerURLControllerKeyKt")

package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.core.PlayerUrlController
import de.cyletra.player.ui.state.di.PlayerDependenciesCollection

val PlayerDependenciesCollection.urlController: PlayerUrlController
    get() =
        resolve(PlayerURLControllerKey)
