/*
 * Resolves the skip-ad provider from Koin on every read of the property.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.skip.ad.PlayerSkipAdProvider
import org.koin.core.component.get

internal val PlayerFragment.skipAdProvider: PlayerSkipAdProvider
        get() = get()
