/*
 * Follows cause links recursively and returns the innermost throwable, which has no cause.
 */
package com.garlemex.sdk.internal.core.concurrent

fun Throwable.rootCause(): Throwable {
    val c = this.cause
    return when {
        c != null -> c.rootCause()
        else -> this
    }
}
