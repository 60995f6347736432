@file:JvmName("UnleashModuleKt")

package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.di

import kotlin.time.Duration.Companion.minutes

/**
 * Interval for polling toggle updates from the Unleash server.
 */
internal val pollingInterval = 10.minutes
