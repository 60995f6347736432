/*
 * Gets PlayerPreferences from the Koin scope belonging to callbacks, deferring the lookup until
 * the function is invoked.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import de.cyletra.vp2gen.core.player.PlayerPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPlayerPreferences(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerPreferences {
    override fun invoke(): PlayerPreferences {
        // Every invoke repeats this lookup, and the instance returned is whatever the Koin
        // definition yields.
        val scope = callbacks.getKoinScope()
        return scope.get(PlayerPreferences::class, qualifier, parameters)
    }
}
