/*
 * Supplies PlayerTimeProvider lazily as a function value, looked up in the Koin scope of callbacks
 * when invoked.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import de.cyletra.vp2gen.config.PlayerTimeProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPlayerTimeProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerTimeProvider {
    override fun invoke(): PlayerTimeProvider {
        // Koin must be started before the first invoke, because the scope is obtained here.
        val scope = callbacks.getKoinScope()
        return scope.get(PlayerTimeProvider::class, qualifier, parameters)
    }
}
