/*
 * Returns a function that looks up PlayerNonLinearAdAllowedController through Koin each time it is
 * invoked, using the given qualifier and optional parameters.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defines how to inject a [PlayerNonLinearAdAllowedController] class for a given [KoinComponent] and [Qualifier].
 */
fun PlayerNonLinearAdAllowedInject(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): () -> PlayerNonLinearAdAllowedController = NonLinearAdAllowedInject(component, qualifier, parameters)

/**
 * Caches no instance; the captured component decides the scope at call time.
 */
private class NonLinearAdAllowedInject(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerNonLinearAdAllowedController> {
    override fun invoke(): PlayerNonLinearAdAllowedController {
        // Checked on every call, so a scoped component reaches scoped definitions, while a plain
        // component only sees the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // A null parameters supplier means the lookup passes no parameters.
        return scope.get(PlayerNonLinearAdAllowedController::class, qualifier, parameters)
    }
}
