/*
 * Resolves a CoroutineScope from Koin each time it is invoked, using the scope tied to the given
 * callbacks object.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectCoroutineScope(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // The result is looked up on every call rather than cached, and a missing definition makes
        // Koin's get throw.
        val scope = callbacks.getKoinScope()
        return scope.get(CoroutineScope::class, qualifier, parameters)
    }
}
