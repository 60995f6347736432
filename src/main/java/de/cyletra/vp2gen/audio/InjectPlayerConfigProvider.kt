/*
 * Looks up PlayerConfigProvider in Koin whenever called, through the scope belonging to the given
 * ComponentCallbacks.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import de.cyletra.vp2gen.config.PlayerConfigProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPlayerConfigProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerConfigProvider {
    override fun invoke(): PlayerConfigProvider {
        val scope = callbacks.getKoinScope()
        // The parameters lambda is handed over as is and left for Koin to evaluate; it is not
        // called here.
        return scope.get(PlayerConfigProvider::class, qualifier, parameters)
    }
}
