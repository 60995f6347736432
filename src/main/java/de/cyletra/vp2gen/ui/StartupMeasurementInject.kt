/*
 * Wraps a Koin lookup of PlayerStartupMeasurementController in a callable, so the dependency is
 * resolved lazily from a scope picked when it is called.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.config.PlayerStartupMeasurementController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defines how to inject a [PlayerStartupMeasurementController] class for a given [KoinComponent] and [Qualifier].
 */
fun PlayerStartupMeasurementInject(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): () -> PlayerStartupMeasurementController = StartupMeasurementInject(component, qualifier, parameters)

/**
 * Holds only the component, qualifier and optional parameters, without resolving anything at
 * creation.
 */
private class StartupMeasurementInject(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerStartupMeasurementController> {
    override fun invoke(): PlayerStartupMeasurementController {
        // Scope-aware components resolve from their own scope; others use the root scope of their
        // Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // A null parameters supplier means no parameters; a missing definition makes Koin throw.
        return scope.get(PlayerStartupMeasurementController::class, qualifier, parameters)
    }
}
