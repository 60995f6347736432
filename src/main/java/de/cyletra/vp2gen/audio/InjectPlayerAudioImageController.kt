/*
 * Fetches PlayerAudioImageController from the callbacks object's Koin scope on each invoke,
 * passing the optional qualifier and parameters straight to get.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPlayerAudioImageController(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerAudioImageController {
    override fun invoke(): PlayerAudioImageController {
        val scope = callbacks.getKoinScope()
        // Whether repeated calls share one instance depends on the Koin definition, not on this
        // class.
        return scope.get(PlayerAudioImageController::class, qualifier, parameters)
    }
}
