/*
 * Resolves PlayerVideoConfigProvider through Koin on each invocation, reading the scope from
 * callbacks and forwarding qualifier and parameters.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPlayerVideoConfigProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerVideoConfigProvider {
    override fun invoke(): PlayerVideoConfigProvider {
        // Holding callbacks instead of a scope keeps resolution deferred until invoke is called.
        val scope = callbacks.getKoinScope()
        return scope.get(PlayerVideoConfigProvider::class, qualifier, parameters)
    }
}
