/*
 * Wraps a lifecycle scope's launchWhenStarted as a plain function value, so the launcher can be
 * passed around.
 */
package de.cyletra.vp2gen.audio

import androidx.lifecycle.LifecycleCoroutineScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class LaunchWhenStartedRef(private val receiver: LifecycleCoroutineScope) :
    (suspend CoroutineScope.() -> Unit) -> Job {
    override fun invoke(p1: suspend CoroutineScope.() -> Unit): Job =
        receiver.launchWhenStarted(p1)
}
