/*
 * Provides PlayerErrorReportingProvider through a function value that resolves it from Koin when
 * called. The component decides the scope, and the qualifier and parameter supplier given at
 * construction are passed through unchanged on every call.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectPlayerErrorReportingProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PlayerErrorReportingProvider {

    override fun invoke(): PlayerErrorReportingProvider {
        val scope: Scope
        val koinComponent = this.component
        // Resolves from the component's own scope if it has one, else from the root scope
        if (koinComponent is KoinScopeComponent) {
            scope = koinComponent.scope
        } else {
            scope = koinComponent.getKoin().scopeRegistry.rootScope
        }
        val clazz = PlayerErrorReportingProvider::class
        val qualifier = this.qualifier
        val function0 = this.parameters
        // A null parameters supplier means the definition gets no injected parameters, and a null
        // qualifier selects the default definition.
        return scope.get(clazz, qualifier, function0)
    }
}
