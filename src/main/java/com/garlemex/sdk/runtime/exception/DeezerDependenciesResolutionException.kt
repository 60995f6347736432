/*
 * Sealed base, so catching it covers the missing and circular cases.
 */
package com.garlemex.sdk.runtime.exception

internal sealed class DeezerDependenciesResolutionException(message: String) : Exception(message)
