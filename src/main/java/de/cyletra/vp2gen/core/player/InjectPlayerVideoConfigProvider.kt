/*
 * Gives a deferred Koin lookup for PlayerVideoConfigProvider behind a no-argument function type.
 * On each call it selects the component's scope, then fetches the type using the stored qualifier
 * and parameter supplier, returning whatever Koin resolves.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectPlayerVideoConfigProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PlayerVideoConfigProvider {

    override fun invoke(): PlayerVideoConfigProvider {
        val scope: Scope
        val koinComponent = this.component
        // Resolves from the component's own scope if it has one, else from the root scope
        if (koinComponent is KoinScopeComponent) {
            scope = koinComponent.scope
        } else {
            scope = koinComponent.getKoin().scopeRegistry.rootScope
        }
        val clazz = PlayerVideoConfigProvider::class
        val qualifier = this.qualifier
        val function0 = this.parameters
        // A null qualifier picks the unqualified definition, and with no matching definition Koin
        // throws instead of returning null.
        return scope.get(clazz, qualifier, function0)
    }
}
