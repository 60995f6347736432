/*
 * Turns a Koin lookup of PlayerErrorReportingProvider into a () -> PlayerErrorReportingProvider
 * function, resolved from the callbacks object's scope.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPlayerErrorReportingProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerErrorReportingProvider {
    override fun invoke(): PlayerErrorReportingProvider {
        val scope = callbacks.getKoinScope()
        // The qualifier picks among several definitions of this type, and null selects the one
        // declared without a qualifier.
        return scope.get(PlayerErrorReportingProvider::class, qualifier, parameters)
    }
}
