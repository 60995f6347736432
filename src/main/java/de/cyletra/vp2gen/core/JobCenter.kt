/*
 * Registers components and hands out the startup or release deferred jobs of those currently
 * enabled, as read-only lists in registration order.
 */
package de.cyletra.vp2gen.core

import kotlinx.coroutines.Deferred
import okhttp3.internal.toImmutableList

class JobCenter {

    interface Component {
        val startupJob: Deferred<*>
        val releaseJob: Deferred<*>

        suspend fun isEnabled(): Boolean
    }

    private val allComponents = mutableListOf<Component>()

    /**
     * Calls the suspend isEnabled check on each component anew per call, so results may change
     * between calls.
     */
    private suspend fun getEnabledComponents(): List<Component> {
        return allComponents.filter {
            it.isEnabled()
        }
    }

    fun addComponent(component: Component) {
        allComponents.add(component)
    }

    internal suspend fun releaseJobs(): List<Deferred<*>> {
        return getEnabledComponents().map {
            it.releaseJob
        }.toImmutableList()
    }

    internal suspend fun startupJobs(): List<Deferred<*>> {
        return getEnabledComponents().map {
            it.startupJob
        }.toImmutableList()
    }
}
