/*
 * Supplies a PlayerController by looking it up in Koin on every invocation, passing the stored
 * qualifier and parameters through.
 */
package de.cyletra.vp2gen.core.player

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerControllerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PlayerController {

    override fun invoke(): PlayerController {
        // Scope components resolve within their own scope; plain components use the root scope.
        val scope = (component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope

        return scope.get(PlayerController::class, qualifier, parameters)
    }
}
