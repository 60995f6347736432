package com.garlemex.sdk.internal.di

import com.garlemex.sdk.runtime.exception.DeezerMissingDependencyException
import kotlin.reflect.KClass

/**
 * Main service container interface
 *
 * It grants the ability to register services by storing various factories, and the ability to instantiate
 * them using explicit methods.
 */
internal interface ServiceRegistry {
    /**
     * Installs a new module in the current container
     *
     * @param installer the installer to use
     */
    fun install(installer: ServiceInstaller) = installer.invoke(this)

    /**
     * Returns a service registered for [clazz]
     *
     * @param clazz the type of the service to look for
     * @param tag an option tag to distinct the service from others
     * @return an instance of [clazz]
     * @throws DeezerMissingDependencyException if no service matches the given tag and class
     * @see register to register new services in the container
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getRequired(clazz: KClass<T>, tag: String? = null): T {
        // Throws for an unknown id and also for an id unregistered with a null factory. A
        // registered provider never yields null here, since Provider<Any>.get returns a non-null
        // value.
        return (getOrNull(clazz, tag) ?: throw DeezerMissingDependencyException(clazz)) as T
    }

    /**
     * Returns a service registered for [clazz] or null if no matching service was found, using [tag]
     * to distinct from others
     *
     * @param clazz the type of the service to look for
     * @param tag an option tag to distinct the service from others
     * @return a registered instance of [clazz] if available, null if nothing can be built
     */
    fun getOrNull(clazz: KClass<*>, tag: String? = null): Any?

    /**
     * Returns a service registered for [clazz], using [tag] to distinct from others, sorted
     * in the order they have been registered in the container
     *
     * @param clazz the type of the service to look for
     * @param tag an option tag to distinct services from others
     * @return all registered instances of [clazz]
     */
    fun getAll(clazz: KClass<*>, tag: String? = null): Collection<Any>

    /**
     * Registers a new service to the container.
     *
     * Depending on arguments given to the method and the state of the container, different results
     * will be achieved.
     *
     * If [multi] is set to false (default), then the new service will override the preceding one
     * if [clazz] matches the current registration.
     *
     * Otherwise, the new service will be appended to the list of modules kept by the container.
     *
     * If [factory] is null and [multi] is false, then the service will be unregistered from the container.
     *
     * @param clazz the class to register [factory] with
     * @param factory the factory used to build the given service.
     */
    fun register(
        clazz: KClass<*>,
        tag: String? = null,
        multi: Boolean = false,
        singleton: Boolean = true,
        factory: (() -> Any)?
    )
}
