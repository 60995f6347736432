/*
 * Resolves a DeviceDetection from Koin each time this function value is invoked, using the stored
 * qualifier and parameters.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.util.DeviceDetection

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeviceDetectionProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DeviceDetection {

    override fun invoke(): DeviceDetection {
        // A scoped component resolves within its own scope; any other component falls back to the
        // root scope.
        val scope = (component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope

        return scope.get(DeviceDetection::class, qualifier, parameters)
    }
}
