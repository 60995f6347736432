/*
 * Resolves the JobCenter through Koin on each call; whether the same object comes back depends on
 * how JobCenter is declared in Koin, as single or as factory.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.core.JobCenter
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class JobCenterInjection(
    private val component : KoinComponent,
    private val qualifier : Qualifier?,
    private val parameters : ParametersDefinition?
) : () -> JobCenter {
    override fun invoke(): JobCenter {
        val scope = if (component is KoinScopeComponent) component.scope else
            component.getKoin().scopeRegistry.rootScope
        // A null qualifier selects the unqualified definition.
        return scope.get(JobCenter::class, qualifier, parameters)
    }
}
