/*
 * Declares an empty internal interface that ExecutorDispatcher implements.
 */
package com.garlemex.sdk.internal.dispatch

internal interface Dispatcher2
