/*
 * Builds a SyncException from a message and cause, always passing 0 as the third argument.
 */
package com.garlemex.sdk.internal.errors

internal class ProviderException(message: String, cause: Throwable?) : SyncException(message, cause, 0)
