/*
 * Declares an empty internal marker interface that ExecutorDispatcher takes as its source.
 */
package com.garlemex.sdk.internal.dispatch

internal interface DispatchSource
