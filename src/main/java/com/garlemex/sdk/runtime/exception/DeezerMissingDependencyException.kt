/*
 * Signals that no instance of the requested class could be located.
 */
package com.garlemex.sdk.runtime.exception

import kotlin.reflect.KClass

internal class DeezerMissingDependencyException(type: KClass<*>) : DeezerDependenciesResolutionException(
    "Unable to locate an instance of class ${type.className()}"
) {
    companion object
}
