/*
 * Resolves a PlayerCoreErrorListener from Koin per invocation, via the scope of the callbacks
 * object, with optional qualifier and parameters.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPlayerCoreErrorListener(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerCoreErrorListener {
    override fun invoke(): PlayerCoreErrorListener {
        // Nothing is cached, so each call repeats both the scope lookup and the get.
        val scope = callbacks.getKoinScope()
        return scope.get(PlayerCoreErrorListener::class, qualifier, parameters)
    }
}
