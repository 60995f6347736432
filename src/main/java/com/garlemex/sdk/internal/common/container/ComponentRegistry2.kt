package com.garlemex.sdk.internal.common.container

/**
 * A small registry by class: an instance registered as it is, or a provider run on the first
 * lookup (its instance is kept). A later registration under the same class replaces the earlier.
 */
internal class ComponentRegistry2 {
    private val instances = HashMap<Class<*>, Any>()
    private val providers = HashMap<Class<*>, () -> Any>()

    @Synchronized
    fun <T : Any> register(clazz: Class<T>, instance: T) {
        providers.remove(clazz)
        instances[clazz] = instance
    }

    @Synchronized
    fun <T : Any> provide(clazz: Class<T>, provider: () -> T) {
        instances.remove(clazz)
        providers[clazz] = provider
    }

    /** Throws IllegalStateException when nothing is registered under [clazz]. */
    @Synchronized
    fun <T : Any> get(clazz: Class<T>): T {
        val instance = instances[clazz]
            ?: providers.remove(clazz)?.invoke()?.also { instances[clazz] = it }
            ?: throw IllegalStateException("Nothing registered for ${clazz.name}")
        return clazz.cast(instance)
    }
}
