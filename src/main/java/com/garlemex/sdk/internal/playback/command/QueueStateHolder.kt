/*
 * Shared mutable slot; reading queueState before any assignment throws
 * UninitializedPropertyAccessException.
 */
package com.garlemex.sdk.internal.playback.command

internal class QueueStateHolder {
    lateinit var queueState: QueueState
}
