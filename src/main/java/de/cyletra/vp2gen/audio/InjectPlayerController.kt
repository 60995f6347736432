/*
 * Provides PlayerController on demand by asking the Koin scope of callbacks for it each time
 * invoke runs.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import de.cyletra.vp2gen.core.player.PlayerController
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPlayerController(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerController {
    override fun invoke(): PlayerController {
        val scope = callbacks.getKoinScope()
        // An absent definition for this type and qualifier makes get throw instead of returning
        // null.
        return scope.get(PlayerController::class, qualifier, parameters)
    }
}
