/*
 * Works as a function that fetches an AdController from Koin on every call, so callers can hold it
 * and resolve the dependency only when it is needed.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.config.AdController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AdControllerInjection(
    private val component : KoinComponent,
    private val qualifier : Qualifier?,
    private val parameters : ParametersDefinition?
) : () -> AdController {
    override fun invoke(): AdController {
        val scope = if (component is KoinScopeComponent) component.scope else
            component.getKoin().scopeRegistry.rootScope
        // Koin throws here when no matching definition is found.
        return scope.get(AdController::class, qualifier, parameters)
    }
}
