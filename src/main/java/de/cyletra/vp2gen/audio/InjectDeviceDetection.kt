/*
 * Supplies DeviceDetection as a no-argument function, fetching it from the Koin scope of the
 * callbacks object whenever invoked.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import de.cyletra.vp2gen.util.DeviceDetection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectDeviceDetection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeviceDetection {
    override fun invoke(): DeviceDetection {
        val scope = callbacks.getKoinScope()
        // Qualifier and parameters pass through untouched; a null qualifier selects the
        // unqualified definition.
        return scope.get(DeviceDetection::class, qualifier, parameters)
    }
}
