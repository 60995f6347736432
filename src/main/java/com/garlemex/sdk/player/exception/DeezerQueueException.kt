/*
 * Sealed root of queue errors; subclasses must share its package and module.
 */
package com.garlemex.sdk.player.exception

public sealed class DeezerQueueException : Exception()
