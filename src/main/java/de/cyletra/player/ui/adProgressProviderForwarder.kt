/*
 * Resolves the forwarder from Koin anew on every read of the property.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.di.keys.PlayerAdProgressProviderForwarder
import org.koin.core.component.get

internal val PlayerFragment.adProgressProviderForwarder: PlayerAdProgressProviderForwarder
        get() = get()
