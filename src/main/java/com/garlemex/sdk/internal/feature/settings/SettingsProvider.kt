package com.garlemex.sdk.internal.feature.settings

import com.garlemex.sdk.internal.identity.Identified

/**
 * The user the analytics events are sent for, and the offer id when a supplier is given.
 */
internal class SettingsProvider(
    private val client: Identified,
    private val appIdSupplier: (() -> String)? = null,
) {
    fun userId(): Identified = client

    fun appIdSupplier(): (() -> String)? = appIdSupplier
}
