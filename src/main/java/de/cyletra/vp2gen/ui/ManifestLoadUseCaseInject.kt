/*
 * Produces a lazy resolver for PlayerManifestLoadUseCase: creating it captures the component,
 * qualifier and parameter supplier, and each invocation asks Koin again.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.stus.PlayerManifestLoadUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defines how to inject a [PlayerManifestLoadUseCase] class for a given [KoinComponent] and [Qualifier].
 */
fun PlayerManifestLoadUseCaseInject(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): () -> PlayerManifestLoadUseCase = ManifestLoadUseCaseInject(component, qualifier, parameters)

private class ManifestLoadUseCaseInject(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerManifestLoadUseCase> {
    // Whether repeated calls return the same instance depends on how the definition is registered,
    // not on this class.
    override fun invoke(): PlayerManifestLoadUseCase {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Koin throws if no definition matches this class and qualifier in the chosen scope.
        return scope.get(PlayerManifestLoadUseCase::class, qualifier, parameters)
    }
}
