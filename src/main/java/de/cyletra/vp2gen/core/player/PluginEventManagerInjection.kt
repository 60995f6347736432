/*
 * Resolves the PluginEventManager from Koin when invoked, using a scoped component's own scope or
 * else the root scope.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.PluginEventManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PluginEventManagerInjection(
    private val component : KoinComponent,
    private val qualifier : Qualifier?,
    private val parameters : ParametersDefinition?
) : () -> PluginEventManager {
    override fun invoke(): PluginEventManager {
        val scope = if (component is KoinScopeComponent) component.scope else
            component.getKoin().scopeRegistry.rootScope
        // A missing definition shows up here as a Koin exception at call time, not at
        // construction.
        return scope.get(PluginEventManager::class, qualifier, parameters)
    }
}
