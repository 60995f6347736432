package com.garlemex.sdk.internal.di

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
