package com.garlemex.sdk.internal.di

import com.garlemex.sdk.internal.core.provider.Provider
import com.garlemex.sdk.runtime.exception.DeezerCircularDependencyException
import kotlin.reflect.KClass

/**
 * Default [ServiceRegistry] implementation
 *
 * Holds the services in a basic map. Every [register] call will override any previous
 * registration that grabbed the given [ServiceIdentifier], effectively overriding the
 * provider.
 *
 * It is a good idea to use installation lambdas instead of using the container directly
 * to keep things easy to maintain.
 *
 * @param installer an installer to initialize the container with
 */
internal class ServiceContainer(
    installer: ServiceInstaller = object : ServiceInstaller {
        override fun invoke(registry: ServiceRegistry) {}
    }
) : ServiceRegistry {
    // A null value is left by an unregister call; getOrNull treats it exactly like an absent key.
    private val registrations = mutableMapOf<ServiceIdentifier, Provider<Any>?>()

    // Kept apart from single registrations, so one id can hold both a single and a multi entry.
    private val multiRegistrations = mutableMapOf<ServiceIdentifier, List<Provider<Any>>>()

    /**
     * There is no problem with using thread locals here because the resolution stack will always be
     * emptied once the whole resolution is over. That means we never actually leak memory because of
     * this implementation.
     */
    private val resolutionStack = ThreadLocal<MutableList<ServiceIdentifier>>()

    // Runs during construction, so the installer always sees an empty registry.
    init {
        install(installer)
    }

    // The id is already on this thread's stack, so it is being resolved further up. For A needing
    // B needing A, the exception gets root A and path [B, A].
    private fun resolveWithCycleCheck(provider: Provider<Any>, id: ServiceIdentifier): Any {
        if (getResolutionStack().contains(id)) {
            throw DeezerCircularDependencyException(
                getResolutionStack()[0].clazz,
                (getResolutionStack().drop(1) + id).map { it.clazz }
            )
        }

        return resolveService(provider, id)
    }

    // A null tag and the explicit tag "DEFAULT" address the same registration.
    private fun normalizeTag(tag: String?): String {
        return tag ?: "DEFAULT"
    }

    // check throws IllegalStateException when a factory returns an object of the wrong type.
    private fun checkServiceType(instance: Any, clazz: KClass<*>) {
        check(clazz.isInstance(instance)) { "Resolved service $instance is not of type ${clazz.qualifiedName}" }
    }

    private fun resolveService(provider: Provider<Any>, id: ServiceIdentifier): Any {
        val instance = invokeFactory(provider, id)
        checkServiceType(instance, id.clazz)
        return instance
    }

    private fun getResolutionStack(): MutableList<ServiceIdentifier> {
        var stack = resolutionStack.get()
        if (stack == null) {
            stack = mutableListOf()
            resolutionStack.set(stack)
        }
        return stack
    }

    // The push and the pop in finally keep the stack balanced even when the provider throws.
    // Without that, later lookups on this thread would report false cycles.
    private fun invokeFactory(provider: Provider<Any>, id: ServiceIdentifier): Any {
        getResolutionStack().add(id)
        return try {
            provider.get()
        } finally {
            getResolutionStack().removeLast()
        }
    }

    override fun getOrNull(clazz: KClass<*>, tag: String?): Any? {
        val id = ServiceIdentifier(clazz, normalizeTag(tag))
        val provider = registrations[id] ?: return null
        return resolveWithCycleCheck(provider, id)
    }

    override fun register(clazz: KClass<*>, tag: String?, multi: Boolean, singleton: Boolean, factory: (() -> Any)?) {
        // KClass carries no type arguments, so List<A> and List<B> would share one id without a
        // tag.
        require(clazz.typeParameters.isEmpty() || tag != null) {
            val generics = clazz.typeParameters.joinToString { it.name }
            "Missing tag to register generic service $clazz<$generics>"
        }

        // Register the service by its class plus an optional tag if provided
        val id = ServiceIdentifier(clazz, normalizeTag(tag))

        if (!multi) {
            // We can write the provider directly as it will replace an existing one
            registrations[id] = factory?.let { createProvider(it, singleton) }
        } else {
            // A multi entry cannot be removed through register.
            if (factory == null) {
                // Can't register on a null factory, nothing to do here
                return
            }
            // We want to add a new provider to the current list if there
            val providers = multiRegistrations[id] ?: emptyList()
            // Appending to a fresh list keeps registration order for getAll.
            multiRegistrations[id] = providers + createProvider(factory, singleton)
        }
    }

    override fun getAll(clazz: KClass<*>, tag: String?): Collection<Any> {
        val id = ServiceIdentifier(clazz, normalizeTag(tag))
        val providers = multiRegistrations[id] ?: emptyList()
        // Each provider is pushed under an indexed tag such as DEFAULT_0 or DEFAULT_1. getAll runs
        // no cycle check itself, and returns an empty list when nothing is registered.
        return providers.mapIndexed { index: Int, provider: Provider<Any> ->
            resolveService(provider, id.copy(tag = "${id.tag}_$index"))
        }
    }
}
