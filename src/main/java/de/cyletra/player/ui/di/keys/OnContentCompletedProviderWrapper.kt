/*
 * Wraps an OnContentCompletedProvider in a data class holding a suspend function, so callers can
 * send the content-finished signal with the autoplay flag.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.skip.autoPlay.AutoplayEnabled
import de.cyletra.player.ui.skip.autoPlay.OnContentCompletedProvider

data class OnContentCompletedProviderWrapper(
    val sendContentFinished: suspend (AutoplayEnabled) -> Unit,
) {
    constructor(fromContentProvider: OnContentCompletedProvider) :
        this(
            sendContentFinished = { autoplayEnabled ->
                fromContentProvider.sendContentFinished(autoplayEnabled)
            },
        )
}
