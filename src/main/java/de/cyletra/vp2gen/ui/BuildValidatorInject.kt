/*
 * Wraps a Koin lookup of PlayerBuildValidator in a function, so resolution happens only when that
 * function is called, not when it is created.
 */
package de.cyletra.vp2gen.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defines how to inject a [PlayerBuildValidator] class for a given [KoinComponent] and [Qualifier].
 */
internal fun PlayerBuildValidatorInject(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): () -> PlayerBuildValidator = BuildValidatorInject(component, qualifier, parameters)

/**
 * Stores only the three arguments and caches nothing, so each call goes back to Koin.
 */
private class BuildValidatorInject(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerBuildValidator> {
    override fun invoke(): PlayerBuildValidator {
        // A component with its own scope resolves from it; any other component falls back to the
        // root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(PlayerBuildValidator::class, qualifier, parameters)
    }
}
