/*
 * Looks up a BugsnagCallback through Koin on every invoke; the opt-in permits access to the
 * internal-marked scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.model.meta.BugsnagCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectBugsnagCallback(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): BugsnagCallback {
        // Scope components resolve from their own scope, others from the global root scope, with
        // the given qualifier and parameters.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            BugsnagCallback::class, qualifier, function
        )
    }
}
