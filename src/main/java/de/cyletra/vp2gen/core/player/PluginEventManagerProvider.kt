/*
 * Supplies the PluginEventManager from Koin on every invocation, passing the stored qualifier and
 * parameters through to the lookup.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.PluginEventManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PluginEventManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PluginEventManager {

    override fun invoke(): PluginEventManager {
        // The lookup goes to the component's own scope when it is a KoinScopeComponent, and
        // otherwise to the Koin root scope.
        val scope = (component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope

        return scope.get(PluginEventManager::class, qualifier, parameters)
    }
}
