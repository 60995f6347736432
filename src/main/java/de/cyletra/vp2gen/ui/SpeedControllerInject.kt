/*
 * Captures what is needed to look up PlayerSpeedController in Koin and performs that lookup only
 * when the returned function runs.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.speed.PlayerSpeedController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defines how to inject a [PlayerSpeedController] class for a given [KoinComponent] and [Qualifier].
 */
fun PlayerSpeedControllerInject(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): () -> PlayerSpeedController = SpeedControllerInject(component, qualifier, parameters)

/**
 * Keeps no reference to a resolved controller, so each call resolves again.
 */
private class SpeedControllerInject(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerSpeedController> {
    override fun invoke(): PlayerSpeedController {
        // Scope choice happens per call: the component's own scope if it has one, otherwise the
        // root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Throws if Koin has no definition for this class and qualifier.
        return scope.get(PlayerSpeedController::class, qualifier, parameters)
    }
}
