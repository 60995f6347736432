/*
 * Provides PluginEventManager as a () -> PluginEventManager function that asks the Koin scope of
 * callbacks for it when called.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import de.cyletra.vp2gen.PluginEventManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPluginEventManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PluginEventManager {
    override fun invoke(): PluginEventManager {
        val scope = callbacks.getKoinScope()
        // No result is stored, so each call repeats the lookup.
        return scope.get(PluginEventManager::class, qualifier, parameters)
    }
}
