/*
 * Wraps a Koin lookup of Gson in a () -> Gson, so it fits a lazy initializer.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectGson(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Gson {
    override fun invoke(): Gson {
        // The scope is fetched anew on each call, not held.
        val scope = callbacks.getKoinScope()
        return scope.get(Gson::class, qualifier, parameters)
    }
}
