package com.garlemex.sdk.internal.di

import kotlin.reflect.KClass

/**
 * The typed form with [lazy] and [override] that the gating module calls. The registry builds
 * nothing at registration, so a non-lazy binding is kept as one instance made on first use; with
 * [override] it replaces the entry under the same key, otherwise it joins getAll's entries.
 */
@Suppress("UNUSED_PARAMETER")
internal inline fun <reified T : Any> ServiceRegistry.register(
    key: String? = null,
    noinline factory: () -> T,
    lazy: Boolean,
    override: Boolean,
) = register(T::class, key, !override, true, factory)

/**
 * The same by class, as the di2 modules call it (`register(X::class, null, lazy = false,
 * override = true)`): one instance made on first use; with [override] it replaces the entry under
 * [key], otherwise it joins getAll's entries.
 */
@Suppress("UNUSED_PARAMETER")
internal fun <T : Any, C : KClass<in T>> ServiceRegistry.register(
    clazz: C,
    key: String?,
    lazy: Boolean,
    override: Boolean,
    factory: () -> T,
) = register(clazz, key, !override, true, factory)

/**
 * The same with the names the repository registrars use ([lazyMode], [replace]).
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("registerReplacing")
internal fun <T : Any> ServiceRegistry.register(
    clazz: KClass<in T>,
    key: String?,
    lazyMode: Boolean,
    replace: Boolean,
    factory: () -> T?,
) = register(clazz, key, !replace, true) { factory() as Any }
