/*
 * Defers the lookup of a PlayerController to call time, using the component's scope if it is a
 * KoinScopeComponent and the root scope otherwise.
 */
package de.cyletra.vp2gen.core.player

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerControllerInjection(
    private val component : KoinComponent,
    private val qualifier : Qualifier?,
    private val parameters : ParametersDefinition?
) : () -> PlayerController {
    override fun invoke(): PlayerController {
        val scope = if (component is KoinScopeComponent) component.scope else
            component.getKoin().scopeRegistry.rootScope
        // The parameters lambda, if any, is handed to Koin for this lookup.
        return scope.get(PlayerController::class, qualifier, parameters)
    }
}
