/*
 * Resolves a PlayerNpawAnalyticsController from Koin each time it is invoked, so the instance is
 * looked up when it is used rather than when this object is built.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.npaw.PlayerNpawAnalyticsController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerNpawAnalyticsControllerInjection(
    private val component : KoinComponent,
    private val qualifier : Qualifier?,
    private val parameters : ParametersDefinition?
) : () -> PlayerNpawAnalyticsController {
    override fun invoke(): PlayerNpawAnalyticsController {
        // Because the scope is chosen per call, a scoped component gets its scoped definitions,
        // not the root ones.
        val scope = if (component is KoinScopeComponent) component.scope else
            component.getKoin().scopeRegistry.rootScope
        return scope.get(PlayerNpawAnalyticsController::class, qualifier, parameters)
    }
}
