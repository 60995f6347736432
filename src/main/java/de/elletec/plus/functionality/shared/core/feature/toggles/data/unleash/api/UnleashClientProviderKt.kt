@file:JvmName("UnleashClientProviderKt")

package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api

import de.elletec.plus.environment.Environment

import io.getunleash.android.data.UnleashContext

/**
 * Builds a Unleash SDK compatible context with additional properties like `appVersion`.
 */
fun createUnleashContext(userId: String?, environment: Environment): UnleashContext = UnleashContext(
    userId = userId,
    properties = mapOf(
        "appVersion" to environment.appVersionName
    )
)
