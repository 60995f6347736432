/*
 * Each time it is invoked, this class fetches a PlayerNpawAnalyticsController from Koin, so it can
 * serve as a deferred provider function. The qualifier and parameters given at construction are
 * passed on unchanged.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.npaw.PlayerNpawAnalyticsController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class CBCVideoPlayerNpawLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override fun invoke(): Any {
        // Scope components resolve in their own scope, and any other component falls back to the
        // root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = PlayerNpawAnalyticsController::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
