/*
 * Resolves the URL controller from Koin each time the property is read.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.core.PlayerUrlController
import org.koin.core.component.get

@Suppress("unused")
internal val PlayerFragment.playerUrlController: PlayerUrlController
        get() = get()
