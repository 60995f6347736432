/*
 * Reports a dependency cycle by listing the resolution chain as an indented tree below the name of
 * the requested class.
 */
package com.garlemex.sdk.runtime.exception

import kotlin.reflect.KClass

internal class DeezerCircularDependencyException(type: KClass<*>, chain: List<KClass<*>>) :
    DeezerDependenciesResolutionException(
        buildString {
            append("Circular dependency detected to provide an instance of class ${type.className()}")
            appendLine()
            chain.forEachIndexed { index, dependency ->
                repeat(index + 1) { append("  ") }
                append("|-> ${dependency.className()}")
                appendLine()
            }
        }
    )
