/*
 * Declares an internal class whose body is empty and whose constructor takes nothing.
 */
package com.garlemex.sdk.internal.fetch.invoker

internal class Invoker {
}
