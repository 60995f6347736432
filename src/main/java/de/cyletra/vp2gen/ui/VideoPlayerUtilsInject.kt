/*
 * Provides a function that resolves VideoPlayerUtils from Koin on each call, using the given
 * qualifier and optional parameters.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.util.VideoPlayerUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defines how to inject a [VideoPlayerUtils] class for a given [KoinComponent] and [Qualifier].
 */
internal fun VideoPlayerUtilsInject(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): () -> VideoPlayerUtils = VideoPlayerUtilsInjector(component, qualifier, parameters)

/**
 * Stores the three arguments and caches no instance between calls.
 */
private class VideoPlayerUtilsInjector(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<VideoPlayerUtils> {
    override fun invoke(): VideoPlayerUtils {
        // Takes the component's own scope when it is a KoinScopeComponent, otherwise the root
        // scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Koin throws if nothing matches, and whether the same instance returns depends on its
        // registration.
        return scope.get(VideoPlayerUtils::class, qualifier, parameters)
    }
}
