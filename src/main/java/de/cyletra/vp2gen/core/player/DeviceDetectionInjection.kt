/*
 * Fetches a DeviceDetection from Koin each time it is invoked, passing the stored qualifier and
 * parameters on unchanged.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.util.DeviceDetection
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeviceDetectionInjection(
    private val component : KoinComponent,
    private val qualifier : Qualifier?,
    private val parameters : ParametersDefinition?
) : () -> DeviceDetection {
    override fun invoke(): DeviceDetection {
        // A scoped component resolves from its own scope, and any other component falls back to
        // the root scope of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else
            component.getKoin().scopeRegistry.rootScope
        return scope.get(DeviceDetection::class, qualifier, parameters)
    }
}
